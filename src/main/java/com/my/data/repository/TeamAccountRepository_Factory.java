/*
 * Builds TeamAccountRepository objects for Dagger's Factory contract. Every get() call reads the
 * Application from the held Provider and passes it to newInstance, which constructs a new
 * repository, so no instance is reused across calls.
 */
package com.my.data.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAccountRepository_Factory implements Factory<TeamAccountRepository> {
    private final Provider<Application> applicationProvider;

    public TeamAccountRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TeamAccountRepository get() {
        return newInstance(applicationProvider.get());
    }

    /**
     * Same as the constructor; the Provider is not resolved here but inside each get() call.
     */
    public static TeamAccountRepository_Factory create(Provider<Application> applicationProvider) {
        return new TeamAccountRepository_Factory(applicationProvider);
    }

    public static TeamAccountRepository newInstance(Application application) {
        return new TeamAccountRepository(application);
    }
}
