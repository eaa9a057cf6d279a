/*
 * Builds ProjectFragmentViewModel instances for Dagger from a ProjectRepository provider and an
 * Application provider, both stored at construction. Each get() draws one value from each provider
 * and hands them to newInstance, which calls the constructor directly.
 */
package com.brivovik.views.project;

import android.app.Application;

import com.my.data.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectFragmentViewModel_Factory implements Factory<ProjectFragmentViewModel> {
  private final Provider<ProjectRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ProjectFragmentViewModel_Factory(Provider<ProjectRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectFragmentViewModel get() {
    // Both providers are read on every call, so each get() yields a new ViewModel. Sharing of the
    // repository depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ProjectFragmentViewModel_Factory create(
      Provider<ProjectRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new ProjectFragmentViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * The argument order mirrors the constructor: repository first, then application.
   */
  public static ProjectFragmentViewModel newInstance(ProjectRepository repository,
      Application application) {
    return new ProjectFragmentViewModel(repository, application);
  }
}
