/*
 * Supplies an ORMLite connection source over an SQLite database named at construction, and creates
 * the CampaignData table when that database is first created.
 */
package id.jalvevio.android.analytic;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppConfig {
    String dbName;
    public AppConfig(String dbName) {
        this.dbName = dbName;
    }
    public ConnectionSource getConnectionSource(Application application){
        // Each call builds a new helper with version 1. Because the version stays 1, onUpgrade is
        // never triggered for an existing database.
        return new AndroidConnectionSource(new OpenHelper(application, dbName, null, 1));
    }

    class OpenHelper extends OrmLiteSqliteOpenHelper{

        public OpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
            super(context, databaseName, factory, databaseVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
            try {
                // A SQLException here is printed and swallowed, leaving the database without the
                // table, so later DAO calls fail.
                TableUtils.createTableIfNotExists(connectionSource, CampaignData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        }
    }
}
