/*
 * Supplies ProjectTransDetailViewModel objects from a ProjectRepository provider and an
 * Application provider. create wraps the two providers in a factory, and get takes fresh values
 * from both and passes them to newInstance. newInstance is the single construction path and can be
 * used directly when both dependencies are already available.
 */
package com.brivovik.views.project;

import android.app.Application;

import com.my.data.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTransDetailViewModel_Factory implements Factory<ProjectTransDetailViewModel> {
  private final Provider<ProjectRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ProjectTransDetailViewModel_Factory(Provider<ProjectRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectTransDetailViewModel get() {
    // Each call constructs a separate view model. Providers are read at call time, not when the
    // factory is built, so creating the factory does not trigger dependency creation.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ProjectTransDetailViewModel_Factory create(
      Provider<ProjectRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new ProjectTransDetailViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ProjectTransDetailViewModel newInstance(ProjectRepository repository,
      Application application) {
    return new ProjectTransDetailViewModel(repository, application);
  }
}
