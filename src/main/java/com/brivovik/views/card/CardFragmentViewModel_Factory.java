/*
 * Dagger factory that builds CardFragmentViewModel from four providers: the card, common and team
 * account repositories, then the Application. create only stores them. Each get call resolves all
 * four in that order and hands the values to newInstance, which calls the constructor directly.
 */
package com.brivovik.views.card;

import android.app.Application;

import com.my.data.repository.CardRepository;
import com.my.data.repository.CommonRepository;
import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardFragmentViewModel_Factory implements Factory<CardFragmentViewModel> {
  /**
   * Supplies the CardRepository passed as the constructor's first argument, repository.
   */
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CardFragmentViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardFragmentViewModel get() {
    // Each call re-resolves every provider, so no view model or dependency is cached here.
    return newInstance(repositoryProvider.get(), commonRepositoryProvider.get(), teamAccountRepositoryProvider.get(), applicationProvider.get());
  }

  public static CardFragmentViewModel_Factory create(Provider<CardRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CardFragmentViewModel_Factory(repositoryProvider, commonRepositoryProvider, teamAccountRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from existing dependencies, bypassing providers.
   */
  public static CardFragmentViewModel newInstance(CardRepository repository,
      CommonRepository commonRepository, TeamAccountRepository teamAccountRepository,
      Application application) {
    return new CardFragmentViewModel(repository, commonRepository, teamAccountRepository, application);
  }
}
