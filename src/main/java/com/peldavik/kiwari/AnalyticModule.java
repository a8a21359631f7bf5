/*
 * Supplies the AnalyticService binding; being unscoped, each call to the provider method creates a
 * new AnalyticServiceFacebookAndGoogle, which is not cached.
 */
package com.peldavik.kiwari;

import dagger.Module;
import dagger.Provides;

import id.jalvevio.android.analytic.AnalyticService;
import id.jalvevio.android.analytic.spi.AnalyticServiceFacebookAndGoogle;

@Module
public class AnalyticModule {

    @Provides
    AnalyticService mAnalyticService(){
        return new AnalyticServiceFacebookAndGoogle();
    }
}
