/*
 * Opens the SQLite database behind MJTCoreDatabase through Room's open helper. createAllTables
 * lays out recent stickers, downloaded packs and shopping orders. The identity hash kept in
 * room_master_table lets Room tell, on a later open, whether the stored schema matches. The
 * invalidation tracker watches the same three tables, so observing queries rerun after writes, and
 * each DAO is built on first request and then reused.
 */
package com.zenrovio.mojitokcore.schema.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPackDAO;
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPackDAO_Impl;
import com.zenrovio.mojitokcore.schema.room.dao.MJTRecentStickerDAO;
import com.zenrovio.mojitokcore.schema.room.dao.MJTRecentStickerDAO_Impl;
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrderDao;
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrderDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of MJTCoreDatabase (version 8): the three tables, their DAOs and the
 * invalidation tracker that drives the LiveData queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MJTCoreDatabase_Impl extends MJTCoreDatabase {
  // Filled lazily by the accessors below. volatile lets threads that read without locking see a
  // DAO built under the lock.
  private volatile MJTRecentStickerDAO _mJTRecentStickerDAO;

  private volatile MJTDownloadedPackDAO _mJTDownloadedPackDAO;

  private volatile MJTShoppingOrderDao _mJTShoppingOrderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 8. The two hash strings after the delegate are compared with the one stored
    // in room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mjtSticker is TEXT, so a sticker object reaches this column through the converters that
        // the DAO lists in getRequiredTypeConverters.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mjt_recent_stickers` (`stickerId` TEXT NOT NULL, `mjtSticker` TEXT NOT NULL, `selectedAt` INTEGER NOT NULL, PRIMARY KEY(`stickerId`))");
        // One row per packageId, with the ownership stored as TEXT beside the integer order and
        // isHide columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mjt_downloaded_packs` (`packageId` TEXT NOT NULL, `mjtOwnership` TEXT NOT NULL, `order` INTEGER NOT NULL, `isHide` INTEGER NOT NULL, PRIMARY KEY(`packageId`))");
        // SQLite assigns id on insert; purchased_token is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mjt_shopping_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchased_token` TEXT, `created_at` INTEGER NOT NULL, `purchased_at` INTEGER NOT NULL, `dilivered_at` INTEGER NOT NULL, `identifier` TEXT NOT NULL)");
        // The unique index allows each identifier in only one order row, so a second insert with
        // the same identifier meets a constraint conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mjt_shopping_orders_identifier` ON `mjt_shopping_orders` (`identifier`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so recreating the tables overwrites the
        // hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7c5d0f1c3e84b2a9d6e0f4b8c2d1e37')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three data tables; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `mjt_recent_stickers`");
        _db.execSQL("DROP TABLE IF EXISTS `mjt_downloaded_packs`");
        _db.execSQL("DROP TABLE IF EXISTS `mjt_shopping_orders`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection and starts change tracking before any query runs on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations; DBUtil removes any FTS sync triggers present.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a7c5d0f1c3e84b2a9d6e0f4b8c2d1e37", "0c1e4f3a9b7d2e5c8a6f1b3d4e7c9a20");
    // Uses the configured file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // There are no shadow tables or views. These names must match the created tables, since a
    // table left out here sends no change notices to its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mjt_recent_stickers","mjt_downloaded_packs","mjt_shopping_orders");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mjt_recent_stickers`");
      _db.execSQL("DELETE FROM `mjt_downloaded_packs`");
      _db.execSQL("DELETE FROM `mjt_shopping_orders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure. In WAL mode, the FULL checkpoint moves
      // log pages into the main file, and VACUUM then reclaims the freed space. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs; the shopping order DAO needs none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MJTRecentStickerDAO.class, MJTRecentStickerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MJTDownloadedPackDAO.class, MJTDownloadedPackDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(MJTShoppingOrderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MJTRecentStickerDAO mjtRecentStickerDAO() {
    // Double-checked creation: the unlocked read serves the common case, and the second check
    // under the lock keeps two racing threads from building two DAOs.
    if (_mJTRecentStickerDAO != null) {
      return _mJTRecentStickerDAO;
    } else {
      synchronized(this) {
        if(_mJTRecentStickerDAO == null) {
          _mJTRecentStickerDAO = new MJTRecentStickerDAO_Impl(this);
        }
        return _mJTRecentStickerDAO;
      }
    }
  }

  @Override
  public MJTDownloadedPackDAO mjtDownloadedPackDAO() {
    if (_mJTDownloadedPackDAO != null) {
      return _mJTDownloadedPackDAO;
    } else {
      synchronized(this) {
        if(_mJTDownloadedPackDAO == null) {
          _mJTDownloadedPackDAO = new MJTDownloadedPackDAO_Impl(this);
        }
        return _mJTDownloadedPackDAO;
      }
    }
  }

  @Override
  public MJTShoppingOrderDao mjtShoppingOrderDao() {
    if (_mJTShoppingOrderDao != null) {
      return _mJTShoppingOrderDao;
    } else {
      synchronized(this) {
        if(_mJTShoppingOrderDao == null) {
          _mJTShoppingOrderDao = new MJTShoppingOrderDao_Impl(this);
        }
        return _mJTShoppingOrderDao;
      }
    }
  }
}
