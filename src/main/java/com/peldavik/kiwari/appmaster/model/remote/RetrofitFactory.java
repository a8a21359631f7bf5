/*
 * Builds a Retrofit for the app's engine API with Gson bodies and RxJava 1 call adapters. Every
 * instance shares the one static OkHttpClient, so its interceptor, connection pool and dispatcher
 * are common to all APIs built here.
 */
package com.peldavik.kiwari.appmaster.model.remote;

import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;

import id.jalvevio.domain.utils.ServerUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the app's REST API on one shared client, which DataManager cancels on
 * log-out. The base URL follows the production/staging switch of the preferences.
 */
public class RetrofitFactory {
    /**
     * Built once when the class loads; cancelling calls on its dispatcher stops requests from
     * every Retrofit made here.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ErrorInterceptor())
            .build();

    public static Retrofit newInstance() {
        // Read on each call, so changing the switch only affects instances built afterwards.
        String baseUrl = PreferencesHelper.getInstance().isProduction()
                ? SpecificAppConfig.QISME_ENGINE_BASE_URL_PRODUCTION : SpecificAppConfig.QISME_ENGINE_BASE_URL_STAGING;
        return new Retrofit.Builder()
                .baseUrl(ServerUrl.of(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
