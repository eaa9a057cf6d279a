/*
 * Builds TeamAccountBillDetailViewModel instances for Dagger. The factory keeps two Provider
 * fields from construction, and each get() asks them for a repository and an Application and
 * passes both to newInstance. create() is the static entry point that wraps the providers.
 * newInstance can be called directly when both dependencies are already at hand.
 */
package com.brivovik.views.team.account.bill;

import android.app.Application;

import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAccountBillDetailViewModel_Factory implements Factory<TeamAccountBillDetailViewModel> {
  private final Provider<TeamAccountRepository> teamAccountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public TeamAccountBillDetailViewModel_Factory(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.teamAccountRepositoryProvider = teamAccountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamAccountBillDetailViewModel get() {
    // The providers are asked on every call, so whether the repository or Application is shared
    // between view models depends on how those providers are scoped, not on this factory.
    return newInstance(teamAccountRepositoryProvider.get(), applicationProvider.get());
  }

  public static TeamAccountBillDetailViewModel_Factory create(
      Provider<TeamAccountRepository> teamAccountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new TeamAccountBillDetailViewModel_Factory(teamAccountRepositoryProvider, applicationProvider);
  }

  public static TeamAccountBillDetailViewModel newInstance(TeamAccountRepository teamAccountRepository,
      Application application) {
    return new TeamAccountBillDetailViewModel(teamAccountRepository, application);
  }
}
