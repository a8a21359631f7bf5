package com.analytics.achmadsyifa.mobiletrackingsystems;

import android.content.Context;

/**
 * Stand-in for the mobile-tracking SDK's LocationImpl, written from its callers: it reads no location.
 */
public class LocationImpl {
    public LocationImpl(Context context) {
    }

    public void getLocation() {
    }
}
