/*
 * Builds a CardTradeDetailViewModel from a card repository and the Application, each taken from a
 * provider. create stores the two providers. get resolves both on each call and hands them,
 * repository first, to newInstance, which calls the constructor.
 */
package com.brivovik.views.card;

import android.app.Application;

import com.my.data.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardTradeDetailViewModel_Factory implements Factory<CardTradeDetailViewModel> {
  // Resolved lazily; nothing is fetched until get runs.
  private final Provider<CardRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CardTradeDetailViewModel_Factory(Provider<CardRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardTradeDetailViewModel get() {
    // Both providers are asked again on every call, so each get yields a new view model.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CardTradeDetailViewModel_Factory create(
      Provider<CardRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new CardTradeDetailViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static CardTradeDetailViewModel newInstance(CardRepository repository,
      Application application) {
    return new CardTradeDetailViewModel(repository, application);
  }
}
