/*
 * Supplies ProjectTradeRecordViewModel objects by taking a ProjectRepository and the Application
 * from two providers each time one is requested. Callers get a factory from create and then call
 * get whenever they need an instance. newInstance does the actual construction and can also be
 * called directly with arguments that are already at hand.
 */
package com.brivovik.views.project;

import android.app.Application;

import com.my.data.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTradeRecordViewModel_Factory implements Factory<ProjectTradeRecordViewModel> {
  private final Provider<ProjectRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ProjectTradeRecordViewModel_Factory(Provider<ProjectRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectTradeRecordViewModel get() {
    // Both providers are queried again on every call, so each call returns a new view model.
    // Whether the repository is shared between calls depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ProjectTradeRecordViewModel_Factory create(
      Provider<ProjectRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new ProjectTradeRecordViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ProjectTradeRecordViewModel newInstance(ProjectRepository repository,
      Application application) {
    return new ProjectTradeRecordViewModel(repository, application);
  }
}
