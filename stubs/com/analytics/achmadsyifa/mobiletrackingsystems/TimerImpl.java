package com.analytics.achmadsyifa.mobiletrackingsystems;

/**
 * Stand-in for the mobile-tracking SDK's TimerImpl: measures time spent between start and stop
 * into TrackingParameters.time_spent (seconds).
 */
public class TimerImpl {
    private static long start;

    public static void startTimer() { start = System.currentTimeMillis(); }

    public static void stopTimer() { TrackingParameters.time_spent = String.valueOf((System.currentTimeMillis() - start) / 1000); }
}
