/*
 * Application class that, at startup, sets up usage tracking, the chat core with debug off,
 * Crashlytics and the Facebook SDK, and tags crash reports with the stored logged-in user. It
 * registers the device token once from onCreate and again each time any activity resumes. Each
 * attempt runs on an AsyncTask background thread, builds a fresh DataManager and proceeds only
 * when the chat core already has a user set up.
 */
package id.jalvevio.android;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.peldavik.kiwari.KiwariApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.sdk.chat.core.PeldavikCore;

import id.telkom.mobile_tracking_systems.service.DSC;

import io.fabric.sdk.android.Fabric;

import rx.android.schedulers.AndroidSchedulers;

public class JalveVioApp extends KiwariApp {

    /**
     * Static and overwritten by every send attempt, so it holds only the most recent DataManager.
     */
    static DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();


        new DSC.Builder()
                .setTrackAll(true)
                .app(this).build();
        PeldavikCore.getChatConfig().enableDebugMode(false);

        // Only the resume callback acts, so returning to any activity, even from another activity
        // in this app, starts a new registration attempt.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                sendDeviceToken();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

        Fabric.with(this, new Crashlytics());
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        // Any exception while reading the stored user is ignored, so startup continues without
        // user tags on crash reports.
        try{
          if(PreferencesHelper.getInstance().getLoggedInStatus()) {
              User user = PreferencesHelper.getInstance().getLoggedInUser();
              Crashlytics.setUserIdentifier(user.getPhoneNumber());
              Crashlytics.setUserEmail(user.getPeldavikEmail());
              Crashlytics.setUserName(user.getFullname());
          }
        }catch (Exception ex){}
        // On a cold start, this call and the first activity's resume both queue an attempt.
        sendDeviceToken();
    }

    private void sendDeviceToken(){

        AsyncTask task= new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                Log.i("XLOG", "TRYSEND DT");
                // Nothing is queued until a Peldavik user exists. The next resume tries again.
                if(PeldavikCore.hasSetupUser()) {
                    Log.i("XLOG", "TRYSEND DT OK");
                    try {
                        dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
                        // Results arrive on the main thread. The error lambda in subscribe handles
                        // asynchronous failures, while the catch below only sees exceptions thrown
                        // while building the request.
                        dataManager.registerDeviceToken().observeOn(AndroidSchedulers.mainThread())
                                .doOnError(throwable -> {
                                })
                                .subscribe(response ->
                                        Log.e("XLOG", "registering device token ok"), throwable -> Log.e("XLOG", "registering device token FAILURE", throwable));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("XLOG", "registering device token FAILURE", ex);
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
            }
        };
        // execute queues the task on AsyncTask's shared serial executor, so attempts run one after
        // another in the background.
        task.execute();

    }


}
