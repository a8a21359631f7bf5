/*
 * Dagger members injector that sets KiwariApp's package-visible analytic field. injectMembers
 * takes a value from the provider on each call, and the static injectMAnalyticService assigns a
 * given instance directly.
 */
package com.peldavik.kiwari;

import dagger.MembersInjector;

import javax.inject.Provider;

import id.jalvevio.android.analytic.AnalyticService;

/**
 * Dagger members injector of KiwariApp, in the generated style of its neighbours.
 */
public final class KiwariApp_MembersInjector implements MembersInjector<KiwariApp> {
    private final Provider<AnalyticService> mAnalyticServiceProvider;

    public KiwariApp_MembersInjector(Provider<AnalyticService> mAnalyticServiceProvider) {
        this.mAnalyticServiceProvider = mAnalyticServiceProvider;
    }

    public static MembersInjector<KiwariApp> create(Provider<AnalyticService> mAnalyticServiceProvider) {
        return new KiwariApp_MembersInjector(mAnalyticServiceProvider);
    }

    @Override
    public void injectMembers(KiwariApp instance) {
        injectMAnalyticService(instance, mAnalyticServiceProvider.get());
    }

    public static void injectMAnalyticService(KiwariApp instance, AnalyticService mAnalyticService) {
        // This works only because the field is package-private and this class is in the same
        // package.
        instance.mAnalyticService = mAnalyticService;
    }
}
