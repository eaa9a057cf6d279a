/*
 * Builds NoticeClassifyViewModel instances for Dagger from three providers: a NoticeRepository, a
 * CommonRepository and the Application. The providers are stored at construction and are not
 * resolved until later. Each get() call draws one value from each provider and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.brivovik.views.notice;

import android.app.Application;

import com.my.data.repository.CommonRepository;
import com.my.data.repository.NoticeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeClassifyViewModel_Factory implements Factory<NoticeClassifyViewModel> {
  /**
   * The providers are kept rather than resolved here, so each get() draws its values at call time.
   */
  private final Provider<NoticeRepository> repositoryProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public NoticeClassifyViewModel_Factory(Provider<NoticeRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeClassifyViewModel get() {
    // All three providers are read on every call, so each get() returns a new ViewModel. Whether
    // the repositories are shared depends on how their providers are scoped.
    return newInstance(repositoryProvider.get(), commonRepositoryProvider.get(), applicationProvider.get());
  }

  public static NoticeClassifyViewModel_Factory create(
      Provider<NoticeRepository> repositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new NoticeClassifyViewModel_Factory(repositoryProvider, commonRepositoryProvider, applicationProvider);
  }

  /**
   * The argument order matches the constructor: repository, then commonRepository, then
   * application.
   */
  public static NoticeClassifyViewModel newInstance(NoticeRepository repository,
      CommonRepository commonRepository, Application application) {
    return new NoticeClassifyViewModel(repository, commonRepository, application);
  }
}
