package com.analytics.achmadsyifa.mobiletrackingsystems;

import android.content.Context;

/**
 * Stand-in for the mobile-tracking SDK's NetworkOperatorImpl, written from its callers: it collects nothing.
 */
public class NetworkOperatorImpl {
    public NetworkOperatorImpl(Context context) {
    }

    public void getAllParameter() {
    }
}
