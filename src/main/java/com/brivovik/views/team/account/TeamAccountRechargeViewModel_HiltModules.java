/*
 * Registers TeamAccountRechargeViewModel with Hilt's view-model lookup. BindsModule places the
 * instance in a ViewModel map under its fully qualified class name. KeyModule adds the identical
 * string to a string set, so the set and the map's keys name the same class.
 */
package com.brivovik.views.team.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamAccountRechargeViewModel_HiltModules {
  private TeamAccountRechargeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds merely aliases the injectable class as ViewModel, so no extra construction logic runs
     * here.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.team.account.TeamAccountRechargeViewModel")
    public abstract ViewModel binds(TeamAccountRechargeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivovik.views.team.account.TeamAccountRechargeViewModel";
    }
  }
}
