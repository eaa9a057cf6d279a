/*
 * Wraps KeyModule's fixed class-name string in a Dagger Factory<String>. Both get() and the static
 * provide() delegate to KeyModule.provide().
 */
package com.brivovik.views.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectTradeRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProjectTradeRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(ProjectTradeRecordDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create() call, so one shared instance is built lazily
   * without any locking.
   */
  private static final class InstanceHolder {
    private static final ProjectTradeRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectTradeRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
