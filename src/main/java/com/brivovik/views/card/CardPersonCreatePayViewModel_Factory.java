/*
 * Dagger factory that builds CardPersonCreatePayViewModel from four providers. Unlike the other
 * card factories, the wallet repository comes second, before the common repository, followed by
 * the Application. create only stores the providers. get resolves them in that order and passes
 * the values to newInstance, which calls the constructor directly.
 */
package com.brivovik.views.card;

import android.app.Application;

import com.my.data.repository.CardRepository;
import com.my.data.repository.CommonRepository;
import com.my.data.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPersonCreatePayViewModel_Factory implements Factory<CardPersonCreatePayViewModel> {
  /**
   * Supplies the CardRepository passed as the constructor's first argument, repository.
   */
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CardPersonCreatePayViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardPersonCreatePayViewModel get() {
    // Every call resolves all providers again, so the factory caches nothing.
    return newInstance(repositoryProvider.get(), walletRepositoryProvider.get(), commonRepositoryProvider.get(), applicationProvider.get());
  }

  public static CardPersonCreatePayViewModel_Factory create(
      Provider<CardRepository> repositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CardPersonCreatePayViewModel_Factory(repositoryProvider, walletRepositoryProvider, commonRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds.
   */
  public static CardPersonCreatePayViewModel newInstance(CardRepository repository,
      WalletRepository walletRepository, CommonRepository commonRepository,
      Application application) {
    return new CardPersonCreatePayViewModel(repository, walletRepository, commonRepository, application);
  }
}
