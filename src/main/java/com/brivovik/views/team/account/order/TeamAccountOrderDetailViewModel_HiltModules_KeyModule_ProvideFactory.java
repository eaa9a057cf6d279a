/*
 * Hands KeyModule's class-name string to Dagger as a Factory<String>. create() returns one shared
 * instance, which InstanceHolder creates the first time it is used. Both get() and provide() fetch
 * the string from KeyModule and check that it is non-null before returning it.
 */
package com.brivovik.views.team.account.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamAccountOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamAccountOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamAccountOrderDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamAccountOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamAccountOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
