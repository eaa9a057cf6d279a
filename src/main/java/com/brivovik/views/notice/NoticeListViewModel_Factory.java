/*
 * Builds NoticeListViewModel instances for Dagger from a NoticeRepository provider and an
 * Application provider, both stored at construction. Each get() draws one value from each provider
 * and hands them to newInstance, which calls the constructor directly.
 */
package com.brivovik.views.notice;

import android.app.Application;

import com.my.data.repository.NoticeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListViewModel_Factory implements Factory<NoticeListViewModel> {
  private final Provider<NoticeRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListViewModel_Factory(Provider<NoticeRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeListViewModel get() {
    // Both providers are read on every call, so each get() yields a new ViewModel. Sharing of the
    // repository depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static NoticeListViewModel_Factory create(Provider<NoticeRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new NoticeListViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * The argument order mirrors the constructor: repository first, then application.
   */
  public static NoticeListViewModel newInstance(NoticeRepository repository,
      Application application) {
    return new NoticeListViewModel(repository, application);
  }
}
