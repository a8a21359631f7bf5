// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster;

import android.app.Application;

import com.peldavik.kiwari.appmaster.util.RealTimeChatroomHandler;

public abstract class KiwariMasterApp extends Application {
    public static final Class mainActivityClass = getMainActivityClass();
    protected static KiwariMasterApp INSTANCE;
    public static boolean onPause;
    protected RealTimeChatroomHandler chatroomHandler;

    public static KiwariMasterApp getInstance() {
        return INSTANCE;
    }

    private static Class getMainActivityClass() {
        try {
            return Class.forName("com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public RealTimeChatroomHandler getChatroomHandler() {
        return chatroomHandler;
    }
}
