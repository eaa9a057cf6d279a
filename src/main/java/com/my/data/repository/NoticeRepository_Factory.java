/*
 * Gives Dagger NoticeRepository instances. get() resolves the Application through the saved
 * Provider at call time and hands it to newInstance, which constructs a separate repository for
 * every request.
 */
package com.my.data.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeRepository_Factory implements Factory<NoticeRepository> {
    private final Provider<Application> applicationProvider;

    public NoticeRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NoticeRepository get() {
        return newInstance(applicationProvider.get());
    }

    /**
     * Only wraps the Provider; building is put off until get() is called.
     */
    public static NoticeRepository_Factory create(Provider<Application> applicationProvider) {
        return new NoticeRepository_Factory(applicationProvider);
    }

    public static NoticeRepository newInstance(Application application) {
        return new NoticeRepository(application);
    }
}
