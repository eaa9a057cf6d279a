/*
 * Creates TeamAccountViewModel objects from a TeamAccountRepository provider and an Application
 * provider. create binds the providers into a factory, and get pulls current values from both and
 * hands them to newInstance, the one place the constructor is called. newInstance can also be
 * called directly when the dependencies are already resolved.
 */
package com.brivovik.views.team.account;

import android.app.Application;

import com.my.data.repository.TeamAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAccountViewModel_Factory implements Factory<TeamAccountViewModel> {
  private final Provider<TeamAccountRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public TeamAccountViewModel_Factory(Provider<TeamAccountRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamAccountViewModel get() {
    // Every call builds a separate view model, because newInstance always calls the constructor.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static TeamAccountViewModel_Factory create(
      Provider<TeamAccountRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new TeamAccountViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static TeamAccountViewModel newInstance(TeamAccountRepository repository,
      Application application) {
    return new TeamAccountViewModel(repository, application);
  }
}
