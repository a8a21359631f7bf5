/*
 * Supplies Room with the SQLite open helper, invalidation tracker and DAO for the records
 * database. On first creation it builds the records table keyed by url, plus Room's master table
 * holding the schema's identity hash, and every open hands the connection to the base class and
 * starts change tracking. Validating an existing file compares its records table against the
 * expected columns and index, and a mismatch fails the open with both layouts in the message. The
 * DAO is created lazily and then shared.
 */
package id.jalvevio.data.services.downloader.recorder.client;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for RecordDatabase (version 1, one table records), in the form room-compiler 2.4
 * generates; Room.databaseBuilder finds it by the "_Impl" name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDatabase_Impl extends RecordDatabase {
  // Volatile so that the double-checked creation in recorderDao publishes a fully built DAO to
  // other threads.
  private volatile RoomRecorderDao _roomRecorderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version RoomOpenHelper compares with the file's; the two hashes
    // after the delegate are the identity hashes it accepts when checking the stored one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // url is the primary key, so each URL has at most one row, and every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `encodedFileName` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `filePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastReadAt` INTEGER NOT NULL, `etag` TEXT NOT NULL, `fileTotalLength` INTEGER NOT NULL, `cryptoType` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // The validation below expects exactly this index by name, so the two must change
        // together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_records_url` ON `records` (`url`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that Room checks on later opens, so a file written for a
        // different schema is caught.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1f3e0a9b8d7c2e4f5a6b7c8d9e0f1a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the records table; the master table is left to Room.
        _db.execSQL("DROP TABLE IF EXISTS `records`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps this connection, and tracking starts only once it is open, so
        // observers of records hear of writes made after that.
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
        // Expected layout, one entry per column: name, SQL type, not-null, and position in the
        // primary key, where 1 marks url and 0 the others.
        final HashMap<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(10);
        _columnsRecords.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("encodedFileName", new TableInfo.Column("encodedFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("fileExtension", new TableInfo.Column("fileExtension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("lastReadAt", new TableInfo.Column("lastReadAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("fileTotalLength", new TableInfo.Column("fileTotalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("cryptoType", new TableInfo.Column("cryptoType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(1);
        // Non-unique index on url, ascending, matching the CREATE INDEX above.
        _indicesRecords.add(new TableInfo.Index("index_records_url", false, java.util.Arrays.asList("url"), java.util.Arrays.asList("ASC")));
        final TableInfo _infoRecords = new TableInfo("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
        // Reads the file's actual columns, foreign keys and indices so they can be compared field
        // by field with the expected layout.
        final TableInfo _existingRecords = TableInfo.read(_db, "records");
        if (! _infoRecords.equals(_existingRecords)) {
          // The message names the entity class and prints both layouts, so the differing column
          // can be seen.
          return new RoomOpenHelper.ValidationResult(false, "records(id.jalvevio.data.services.downloader.recorder.client.RecordEntity).\n"
                  + " Expected:\n" + _infoRecords + "\n"
                  + " Found:\n" + _existingRecords);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c1f3e0a9b8d7c2e4f5a6b7c8d9e0f1a", "0e9d8c7b6a5f4e3d2c1b0a9f8e7d6c5b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configured factory and uses the file name given to the builder.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; only records is tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "records");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread because the delete, the checkpoint and VACUUM all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `records`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and VACUUM, which SQLite allows only outside a transaction, then shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this map for converters the DAO needs; the DAO's list is empty.
    _typeConvertersMap.put(RoomRecorderDao.class, RoomRecorderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RoomRecorderDao recorderDao() {
    // Fast path without the lock once the DAO exists; the second check inside the lock keeps two
    // threads from building two DAOs.
    if (_roomRecorderDao != null) {
      return _roomRecorderDao;
    } else {
      synchronized(this) {
        if(_roomRecorderDao == null) {
          _roomRecorderDao = new RoomRecorderDao_Impl(this);
        }
        return _roomRecorderDao;
      }
    }
  }
}
