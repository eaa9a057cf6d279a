/*
 * Registers TeamAccountBillListViewModel with Dagger multibindings. KeyModule contributes the
 * class-name string to a set of strings. BindsModule binds the injected view model as a ViewModel
 * into a map under the identical string, so each name in the set has a matching map entry.
 */
package com.brivovik.views.team.account.bill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamAccountBillListViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private TeamAccountBillListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivovik.views.team.account.bill.TeamAccountBillListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.team.account.bill.TeamAccountBillListViewModel")
    public abstract ViewModel binds(TeamAccountBillListViewModel vm);
  }
}
