// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/KiwariMasterApp.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster;

import android.app.Application;

public abstract class KiwariMasterApp extends Application {
    public static final Class mainActivityClass = getMainActivityClass();
    protected static KiwariMasterApp INSTANCE;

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
}
