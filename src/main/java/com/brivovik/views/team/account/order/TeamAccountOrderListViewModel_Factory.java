/*
 * Builds TeamAccountOrderListViewModel instances for Dagger. The factory holds a repository
 * provider and an Application provider from construction, and each get() asks both and forwards
 * the results to newInstance. create() wraps the providers in a new factory. newInstance
 * constructs the view model directly when its dependencies are already at hand.
 */
package com.brivovik.views.team.account.order;

import android.app.Application;

import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAccountOrderListViewModel_Factory implements Factory<TeamAccountOrderListViewModel> {
  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public TeamAccountOrderListViewModel_Factory(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamAccountOrderListViewModel get() {
    // Each call asks the providers again, so any sharing of the repository or Application between
    // view models comes from the providers' scoping, not from this factory.
    return newInstance(teamAccountRepositoryProvider.get(), applicationProvider.get());
  }

  public static TeamAccountOrderListViewModel_Factory create(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new TeamAccountOrderListViewModel_Factory(teamAccountRepositoryProvider, applicationProvider);
  }

  public static TeamAccountOrderListViewModel newInstance(TeamAccountRepository teamAccountRepository,
      Application application) {
    return new TeamAccountOrderListViewModel(teamAccountRepository, application);
  }
}
