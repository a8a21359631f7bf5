package com.analytics.achmadsyifa.mobiletrackingsystems;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the mobile-tracking SDK's TrackingManager (com.analytics.achmadsyifa, served by no
 * registry), written from its callers: each event is written to the log.
 */
public class TrackingManager {
    private static final String TAG = "TrackingManager";

    public TrackingManager() {
    }

    public TrackingManager(Context context) {
    }

    public void addEventUserActivity(String activity1, String activity2, String activity3) {
        Log.d(TAG, "activity " + activity1 + " | " + activity2 + " | " + activity3);
    }

    public void addEventLaunchResume(String launchType) { Log.d(TAG, "launch " + launchType); }

    public void addEventUserDetails(String id, String email, String name, String phone, String gender, String avatarUrl) {
        Log.d(TAG, "user " + id);
    }

    public void addEventUserDeviceSpecs() { Log.d(TAG, "device specs"); }

    public void addEventNetworkOperator() { Log.d(TAG, "network operator"); }

    public void addEventUserLocation() { Log.d(TAG, "location"); }

    public void addEventAppDetails(String appName, String version) { Log.d(TAG, "app " + appName + " " + version); }
}
