/*
 * Registers CardFragmentViewModel with Hilt. BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.brivovik.views.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardFragmentViewModel_HiltModules {
  private CardFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.card.CardFragmentViewModel")
    public abstract ViewModel binds(CardFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the map key above so the key set and the map agree.
      return "com.brivovik.views.card.CardFragmentViewModel";
    }
  }
}
