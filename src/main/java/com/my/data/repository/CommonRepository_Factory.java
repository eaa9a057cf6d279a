/*
 * Creates CommonRepository objects for Dagger. Each get() call pulls the current Application from
 * the stored Provider and builds a new repository from it through newInstance, so nothing is
 * cached between calls.
 */
package com.my.data.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
    private final Provider<Application> applicationProvider;

    public CommonRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommonRepository get() {
        return newInstance(applicationProvider.get());
    }

    public static CommonRepository_Factory create(Provider<Application> applicationProvider) {
        return new CommonRepository_Factory(applicationProvider);
    }

    /**
     * Also usable directly when an Application is already at hand, with no Provider involved.
     */
    public static CommonRepository newInstance(Application application) {
        return new CommonRepository(application);
    }
}
