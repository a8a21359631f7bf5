package com.crashlytics.android;

/**
 * Stand-in for Crashlytics (com.crashlytics.android, served by no registry), called members only:
 * user fields are kept, nothing is reported.
 */
public class Crashlytics {
    private static String userIdentifier, userEmail, userName;

    public static void setUserIdentifier(String id) { userIdentifier = id; }
    public static void setUserEmail(String email) { userEmail = email; }
    public static void setUserName(String name) { userName = name; }
    public static void logException(Throwable throwable) {
    }
}
