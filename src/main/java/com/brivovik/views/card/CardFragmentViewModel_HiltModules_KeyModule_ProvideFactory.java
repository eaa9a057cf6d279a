/*
 * Dagger factory for the CardFragmentViewModel key string. get and provide both return
 * KeyModule.provide, and checkNotNullFromProvides rejects a null result.
 */
package com.brivovik.views.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on first access to the holder class, so create always returns this single
   * instance.
   */
  private static final class InstanceHolder {
    private static final CardFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
