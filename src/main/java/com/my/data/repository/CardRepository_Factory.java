/*
 * Supplies CardRepository objects to Dagger through the Factory interface. get() asks the held
 * Provider for the Application on each call and passes it to newInstance, so every call returns a
 * new repository rather than a shared one.
 */
package com.my.data.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepository_Factory implements Factory<CardRepository> {
    private final Provider<Application> applicationProvider;

    public CardRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CardRepository get() {
        return newInstance(applicationProvider.get());
    }

    /**
     * Stores the Provider without calling it; the Application is first asked for when get() runs.
     */
    public static CardRepository_Factory create(Provider<Application> applicationProvider) {
        return new CardRepository_Factory(applicationProvider);
    }

    public static CardRepository newInstance(Application application) {
        return new CardRepository(application);
    }
}
