/*
 * Hands Dagger WalletRepository objects. get() takes the Application from the held Provider each
 * time it is called and builds a new repository from it through newInstance, so two calls never
 * share an instance.
 */
package com.my.data.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
    private final Provider<Application> applicationProvider;

    public WalletRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WalletRepository get() {
        return newInstance(applicationProvider.get());
    }

    public static WalletRepository_Factory create(Provider<Application> applicationProvider) {
        return new WalletRepository_Factory(applicationProvider);
    }

    /**
     * Lets callers that already hold an Application build the repository without a Provider.
     */
    public static WalletRepository newInstance(Application application) {
        return new WalletRepository(application);
    }
}
