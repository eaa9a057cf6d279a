/*
 * Lists CardRechargeViewModel in two Dagger multibindings: BindsModule maps its class name to the
 * view model as a ViewModel, and KeyModule adds that same name to a set of strings.
 */
package com.brivovik.views.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardRechargeViewModel_HiltModules {
  private CardRechargeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.card.CardRechargeViewModel")
    public abstract ViewModel binds(CardRechargeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds, since both name the same entry.
      return "com.brivovik.views.card.CardRechargeViewModel";
    }
  }
}
