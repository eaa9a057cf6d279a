/*
 * Builds ProjectErrorCallBackViewModel instances for Dagger from a ProjectRepository provider and
 * an Application provider, both stored at construction. Each get() draws one value from each
 * provider and hands them to newInstance, which calls the constructor directly.
 */
package com.brivovik.views.project;

import android.app.Application;

import com.my.data.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectErrorCallBackViewModel_Factory implements Factory<ProjectErrorCallBackViewModel> {
  private final Provider<ProjectRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ProjectErrorCallBackViewModel_Factory(Provider<ProjectRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProjectErrorCallBackViewModel get() {
    // Both providers are read on every call, so each get() returns a new ViewModel. Whether the
    // repository is shared depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ProjectErrorCallBackViewModel_Factory create(
      Provider<ProjectRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new ProjectErrorCallBackViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * The argument order mirrors the constructor: repository first, then application.
   */
  public static ProjectErrorCallBackViewModel newInstance(ProjectRepository repository,
      Application application) {
    return new ProjectErrorCallBackViewModel(repository, application);
  }
}
