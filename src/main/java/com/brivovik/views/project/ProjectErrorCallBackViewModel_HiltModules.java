/*
 * Registers ProjectErrorCallBackViewModel in two Dagger multibindings. BindsModule adds the
 * instance to a Map<String, ViewModel>, and KeyModule adds the fully qualified class name to a
 * Set<String>.
 */
package com.brivovik.views.project;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectErrorCallBackViewModel_HiltModules {
  private ProjectErrorCallBackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey literal must equal the string that KeyModule returns, so that the set entry
     * matches this map key exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.project.ProjectErrorCallBackViewModel")
    public abstract ViewModel binds(ProjectErrorCallBackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivovik.views.project.ProjectErrorCallBackViewModel";
    }
  }
}
