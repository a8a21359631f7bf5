/*
 * Supplies the SQLite open helper that ZenrovioLocalDbServiceOrmLite wraps in an
 * AndroidConnectionSource. It names the database file and schema version, and both lifecycle hooks
 * leave the schema untouched.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public class DbOpenHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "zenrovio.db";
    /**
     * Raising this number makes the platform call onUpgrade on existing databases, and that hook
     * changes nothing here.
     */
    public static final int DATABASE_VERSION = 1;

    public DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Tables are created by ZenrovioLocalDbServiceOrmLite through createTableIfNotExists, so this
     * hook creates nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
