/*
 * Produces TeamAccountRechargeViewModel objects from two injected sources: a TeamAccountRepository
 * provider and an Application provider. create stores both providers in a new factory. get reads a
 * value from each on every request and passes them to newInstance, which calls the constructor.
 * Code that already holds both dependencies can call newInstance without building a factory.
 */
package com.brivovik.views.team.account;

import android.app.Application;

import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAccountRechargeViewModel_Factory implements Factory<TeamAccountRechargeViewModel> {
  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public TeamAccountRechargeViewModel_Factory(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamAccountRechargeViewModel get() {
    // The repository is requested before the application, matching the constructor's parameter
    // order in newInstance; each call yields a distinct view model.
    return newInstance(teamAccountRepositoryProvider.get(), applicationProvider.get());
  }

  public static TeamAccountRechargeViewModel_Factory create(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new TeamAccountRechargeViewModel_Factory(teamAccountRepositoryProvider, applicationProvider);
  }

  public static TeamAccountRechargeViewModel newInstance(
      TeamAccountRepository teamAccountRepository, Application application) {
    return new TeamAccountRechargeViewModel(teamAccountRepository, application);
  }
}
