/*
 * Hands KeyModule's class-name string to Dagger as a Factory<String>. create() returns one shared
 * instance, which InstanceHolder builds the first time it is touched. Both get() and provide()
 * reach the string through KeyModule and check that it is non-null before returning it.
 */
package com.brivovik.views.team.account.bill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamAccountBillDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamAccountBillDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamAccountBillDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamAccountBillDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamAccountBillDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
