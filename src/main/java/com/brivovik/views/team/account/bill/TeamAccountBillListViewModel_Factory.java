/*
 * Builds TeamAccountBillListViewModel instances for Dagger. The two Provider fields are stored
 * once at construction, and each get() asks them for a repository and an Application and forwards
 * both to newInstance. create() wraps the providers in a new factory. newInstance builds the view
 * model directly from dependencies already in hand.
 */
package com.brivovik.views.team.account.bill;

import android.app.Application;

import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAccountBillListViewModel_Factory implements Factory<TeamAccountBillListViewModel> {
  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public TeamAccountBillListViewModel_Factory(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamAccountBillListViewModel get() {
    // Both providers are asked on every call, so any sharing of the repository or Application
    // comes from their own scoping, not from this factory.
    return newInstance(teamAccountRepositoryProvider.get(), applicationProvider.get());
  }

  public static TeamAccountBillListViewModel_Factory create(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new TeamAccountBillListViewModel_Factory(teamAccountRepositoryProvider, applicationProvider);
  }

  public static TeamAccountBillListViewModel newInstance(TeamAccountRepository teamAccountRepository,
      Application application) {
    return new TeamAccountBillListViewModel(teamAccountRepository, application);
  }
}
