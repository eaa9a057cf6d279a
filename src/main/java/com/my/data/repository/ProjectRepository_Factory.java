/*
 * Provides ProjectRepository instances as a Dagger Factory. The Provider held from construction is
 * queried inside each get() call, and newInstance builds a new repository from the Application it
 * returns, so repeated calls give distinct objects.
 */
package com.my.data.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectRepository_Factory implements Factory<ProjectRepository> {
    private final Provider<Application> applicationProvider;

    public ProjectRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ProjectRepository get() {
        return newInstance(applicationProvider.get());
    }

    public static ProjectRepository_Factory create(Provider<Application> applicationProvider) {
        return new ProjectRepository_Factory(applicationProvider);
    }

    /**
     * Needs only the Application, which callers holding one can pass directly.
     */
    public static ProjectRepository newInstance(Application application) {
        return new ProjectRepository(application);
    }
}
