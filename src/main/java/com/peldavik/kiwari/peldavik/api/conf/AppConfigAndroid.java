/*
 * Android variant of the config that points the shared static connection source at Android SQLite
 * storage. That storage can come from a Context, an open database or an open helper. It also
 * carries two delete-related flags that start false and have only getters here.
 */
package com.peldavik.kiwari.peldavik.api.conf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikDatabaseOpenHelperAndroid;

public class AppConfigAndroid extends AppConfig {

    boolean hardDelete = false;
    boolean forEveryone = false;
    PeldavikDatabaseOpenHelperAndroid mOpenHelper = null;
    /**
     * Only this constructor sets mOpenHelper. The other two leave it null, so getmOpenHelper
     * returns null for them.
     */
    public AppConfigAndroid (Context context) {
        mOpenHelper = new PeldavikDatabaseOpenHelperAndroid(context);
        mConnectionSource = new AndroidConnectionSource(new PeldavikDatabaseOpenHelperAndroid(context));
    }

    public AppConfigAndroid (SQLiteDatabase myDatabase) {
        mConnectionSource = new AndroidConnectionSource(myDatabase);
    }

    public AppConfigAndroid (SQLiteOpenHelper helper) {
        mConnectionSource = new AndroidConnectionSource(helper);
    }

    public boolean isHardDelete() {
        return hardDelete;
    }

    public boolean isForEveryone() {
        return forEveryone;
    }

    public PeldavikDatabaseOpenHelperAndroid getmOpenHelper() {
        return mOpenHelper;
    }
}
