package com.analytics.achmadsyifa.mobiletrackingsystems;

import android.content.Context;

/**
 * Stand-in for the mobile-tracking SDK's DeviceSpecsImpl, written from its callers: it collects nothing.
 */
public class DeviceSpecsImpl {
    public DeviceSpecsImpl(Context context) {
    }

    public void getAllParameter() {
    }
}
