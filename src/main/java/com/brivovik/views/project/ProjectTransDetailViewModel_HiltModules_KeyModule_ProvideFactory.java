/*
 * Exposes KeyModule's class-name key as a Factory of String. One lazily created instance, held in
 * InstanceHolder, serves every create call, and provide checks that the returned key is not null.
 */
package com.brivovik.views.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectTransDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same object on every call, since the factory has no state.
   */
  public static ProjectTransDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProjectTransDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProjectTransDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectTransDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
