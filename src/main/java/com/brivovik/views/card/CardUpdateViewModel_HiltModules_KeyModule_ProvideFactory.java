/*
 * Wraps KeyModule.provide as a Dagger Factory of String, so the class-name key can be requested
 * like any other binding.
 */
package com.brivovik.views.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on first use; sharing works
    // because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CardUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
