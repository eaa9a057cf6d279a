/*
 * Dagger factory that builds CardCreateViewModel from five providers: the card, common and team
 * account repositories, the wallet repository and the Application. create only stores the
 * providers. Each get call pulls a value from every provider, in that order, and passes the values
 * to newInstance, which calls the constructor directly. Whether a provider returns a shared or a
 * new object depends on its binding, not on this class.
 */
package com.brivovik.views.card;

import android.app.Application;

import com.my.data.repository.CardRepository;
import com.my.data.repository.CommonRepository;
import com.my.data.repository.TeamAccountRepository;
import com.my.data.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardCreateViewModel_Factory implements Factory<CardCreateViewModel> {
  /**
   * Supplies the CardRepository passed as the constructor's first argument, repository.
   */
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CardCreateViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardCreateViewModel get() {
    // Every call resolves all five providers again, so the factory itself caches nothing.
    return newInstance(repositoryProvider.get(), commonRepositoryProvider.get(), teamAccountRepositoryProvider.get(), walletRepositoryProvider.get(), applicationProvider.get());
  }

  public static CardCreateViewModel_Factory create(
      Provider<CardRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CardCreateViewModel_Factory(repositoryProvider, commonRepositoryProvider, teamAccountRepositoryProvider, walletRepositoryProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers.
   */
  public static CardCreateViewModel newInstance(CardRepository repository,
      CommonRepository commonRepository, TeamAccountRepository teamAccountRepository,
      WalletRepository walletRepository, Application application) {
    return new CardCreateViewModel(repository, commonRepository, teamAccountRepository, walletRepository, application);
  }
}
