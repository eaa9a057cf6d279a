/*
 * Registers NoticeListViewModel in two Dagger multibindings. BindsModule puts the instance into a
 * Map<String, ViewModel>, and KeyModule adds the fully qualified class name to a Set<String>.
 */
package com.brivovik.views.notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoticeListViewModel_HiltModules {
  private NoticeListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey literal must match the string that KeyModule returns, so that the set entry
     * lines up with this map key.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivovik.views.notice.NoticeListViewModel")
    public abstract ViewModel binds(NoticeListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivovik.views.notice.NoticeListViewModel";
    }
  }
}
