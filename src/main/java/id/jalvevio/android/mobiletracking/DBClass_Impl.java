/*
 * Builds the open helper and the invalidation tracker for a one-table database, and lazily hands
 * out its DAO. On open, RoomOpenHelper creates the tables if needed and checks the stored identity
 * hash. Through onValidateSchema it also compares the live DBHelper table with the expected
 * columns. clearAllTables empties the table inside a transaction, then checkpoints and compacts
 * the file. dbHelperDAO creates the DAO once and reuses it.
 */
package id.jalvevio.android.mobiletracking;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database for DBClass (version 1, one table DBHelper), in the form room-compiler 2.4
 * generates; Room.databaseBuilder finds it by the "_Impl" name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBClass_Impl extends DBClass {
  // volatile ensures the unlocked null check in dbHelperDAO sees a fully built DAO.
  private volatile DBHelper.DBHelperDAO _dBHelperDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version, which is compared with the file's version to decide whether to
    // migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBHelper` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chacedtrack` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash must equal the identity hash passed to RoomOpenHelper below, or opening
        // fails with a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f1c0d2e4b5968778695a4b3c2d1e0f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table, for when a destructive migration rebuilds the schema.
        _db.execSQL("DROP TABLE IF EXISTS `DBHelper`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDBHelper = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, not-null, primary-key position and default. uid is the
        // first key column and not null; chacedtrack may be null and is not a key.
        _columnsDBHelper.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBHelper.put("chacedtrack", new TableInfo.Column("chacedtrack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDBHelper = new TableInfo("DBHelper", _columnsDBHelper, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDBHelper = TableInfo.read(_db, "DBHelper");
        // Any difference, such as an extra column or a different type, returns false with both
        // table descriptions in the message.
        if (! _infoDBHelper.equals(_existingDBHelper)) {
          return new RoomOpenHelper.ValidationResult(false, "DBHelper(id.jalvevio.android.mobiletracking.DBHelper).\n"
                  + " Expected:\n" + _infoDBHelper + "\n"
                  + " Found:\n" + _existingDBHelper);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3f1c0d2e4b5968778695a4b3c2d1e0f", "5b1e8f0c9d7a6b4c3e2f1a0b9c8d7e6f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is made by the factory set on the configuration.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // Only the DBHelper table is watched, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBHelper");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DBHelper`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the checkpoint can flush the deletion into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DBHelper.DBHelperDAO.class, DBHelper_DBHelperDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DBHelper.DBHelperDAO dbHelperDAO() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from creating two instances.
    if (_dBHelperDAO != null) {
      return _dBHelperDAO;
    } else {
      synchronized(this) {
        if(_dBHelperDAO == null) {
          _dBHelperDAO = new DBHelper_DBHelperDAO_Impl(this);
        }
        return _dBHelperDAO;
      }
    }
  }
}
