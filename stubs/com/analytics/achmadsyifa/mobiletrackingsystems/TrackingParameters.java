package com.analytics.achmadsyifa.mobiletrackingsystems;

/**
 * Stand-in for the mobile-tracking SDK's shared event fields, written from their callers.
 */
public class TrackingParameters {
    public static String userId, name, phone, avaUrl;
    public static String activity1, activity2, activity3, time_spent;
}
