/*
 * Registers TeamAccountOrderListViewModel with Dagger multibindings in two halves. KeyModule
 * contributes the class-name string to a set of strings, and BindsModule binds the injected view
 * model as a ViewModel into a map under the identical string, so each name in the set has a
 * matching map entry.
 */
package com.brivovik.views.team.account.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamAccountOrderListViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private TeamAccountOrderListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivovik.views.team.account.order.TeamAccountOrderListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.team.account.order.TeamAccountOrderListViewModel")
    public abstract ViewModel binds(TeamAccountOrderListViewModel vm);
  }
}
