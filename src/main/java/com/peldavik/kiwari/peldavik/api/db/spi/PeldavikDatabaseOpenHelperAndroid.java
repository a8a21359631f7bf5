/*
 * Opens the app's SQLite database file through ORMLite's helper at schema version 1. Both
 * callbacks do nothing, so tables come from the createTableIfNotExists calls made in initialize.
 * Raising DATABASE_VERSION would call onUpgrade, which changes nothing.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public class PeldavikDatabaseOpenHelperAndroid extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "jalvevio.db";
    public static final int DATABASE_VERSION = 1;

    public PeldavikDatabaseOpenHelperAndroid(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }
}
