/*
 * Builds a CardRechargeViewModel for Dagger from four providers: a card repository, a common
 * repository, a team-account repository and the Application. create stores the providers. Each get
 * call then asks every provider for a value and passes the four results, in that order, to
 * newInstance, which calls the view model's constructor. newInstance can also be called directly
 * with instances already in hand.
 */
package com.brivovik.views.card;

import android.app.Application;

import com.my.data.repository.CardRepository;
import com.my.data.repository.CommonRepository;
import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardRechargeViewModel_Factory implements Factory<CardRechargeViewModel> {
  // Holds providers rather than instances, so no dependency is resolved until get is called.
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CardRechargeViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardRechargeViewModel get() {
    // The providers are resolved again on every call, so each get returns a new view model;
    // whether the repositories are shared depends on how their own providers are scoped.
    return newInstance(repositoryProvider.get(), commonRepositoryProvider.get(), teamAccountRepositoryProvider.get(), applicationProvider.get());
  }

  public static CardRechargeViewModel_Factory create(
      Provider<CardRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CardRechargeViewModel_Factory(repositoryProvider, commonRepositoryProvider, teamAccountRepositoryProvider, applicationProvider);
  }

  public static CardRechargeViewModel newInstance(CardRepository repository,
      CommonRepository commonRepository, TeamAccountRepository teamAccountRepository,
      Application application) {
    return new CardRechargeViewModel(repository, commonRepository, teamAccountRepository, application);
  }
}
