/*
 * Wraps KeyModule's fixed class-name string in a Dagger Factory<String>. Both get() and the static
 * provide() delegate to KeyModule.provide().
 */
package com.brivovik.views.notice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoticeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(NoticeListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create() call, so one shared instance is built lazily
   * without locking.
   */
  private static final class InstanceHolder {
    private static final NoticeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
