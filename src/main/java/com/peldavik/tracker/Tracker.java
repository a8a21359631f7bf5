/*
 * Keeps a static Context and Config set by init, and track builds a JSON object holding the
 * configured app id and the installed package's version name, with any caller parameters nested
 * under their own key. init must run before either track overload, because track reads both
 * statics. A Config can only be obtained through its Builder.
 */
package com.peldavik.tracker;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class Tracker {

    private static Context mContext;
    private static Config mConfig;

    public static void init(Context context, Config conf){
        mContext = context;
        mConfig = conf;
    }

    public static void track(String event, JSONObject params){
        try {
            // A missing package or a JSON error is printed and swallowed, but a null context or
            // config from a skipped init throws a NullPointerException, which this catch does not
            // cover.
            JSONObject customParams = getParams(getVersionName(mContext), mConfig.appId);
            // With null params, as the one-argument overload passes, no additional_params key is
            // added.
            if (null != params) {
                customParams.put(Constant.CUSTOM_PARAMS, params);
            }
        } catch (PackageManager.NameNotFoundException | JSONException e){
            e.printStackTrace();
        }
    }

    public static void track(String event) {
        track(event, null);
    }

    private static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    static class Constant{
        static final String APPID = "app_id";
        static final String VERSION = "version";
        static final String CUSTOM_PARAMS = "additional_params";
    }


    @NonNull
    private static JSONObject getParams(String versionName, String appId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Constant.APPID, appId);
        json.put(Constant.VERSION, versionName);
        return json;
    }

    public static class Config{
        private String appId;
        private String mixpanelToken;


        /**
         * Only appId is copied from the builder.
         */
        private Config(Builder builder) {
            appId = builder.appId;
        }

        public static Builder Builder(){
            return new Builder();
        }

        public final static class Builder{

            private String appId;
            private String mixpanelToken;

            private Builder() {
            }

            public Builder setPeldavikAppId(String appId){
                this.appId = appId;
                return this;
            }



            public Config build(){
                return new Config(this);
            }
        }
    }

}
