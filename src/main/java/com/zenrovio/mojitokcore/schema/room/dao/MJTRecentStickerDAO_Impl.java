/*
 * Keeps recently chosen stickers in mjt_recent_stickers. Insert and update both fill columns 1 to
 * 3 through bindRow, which stores the sticker as JSON text and selectedAt as a long; getLiveData
 * reverses that when reading. insertOrUpdate wraps MJTRecentStickerDAO.DefaultImpls.insertOrUpdate
 * in one transaction, and deleteAll and clear both go through the run helper.
 */
package com.zenrovio.mojitokcore.schema.room.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker;
import com.zenrovio.mojitokcore.schema.room.converters.MJTStickerConverter;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** selectedAt is kept as epoch milliseconds. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MJTRecentStickerDAO_Impl implements MJTRecentStickerDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MJTRecentSticker> __insertionAdapterOfMJTRecentSticker;

  // Shared by bindRow and getLiveData, so writes and reads use the same JSON form.
  private final MJTStickerConverter __mJTStickerConverter = new MJTStickerConverter();

  private final EntityDeletionOrUpdateAdapter<MJTRecentSticker> __updateAdapterOfMJTRecentSticker;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MJTRecentStickerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMJTRecentSticker = new EntityInsertionAdapter<MJTRecentSticker>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint; insertAndReturnId then returns -1
        // instead of throwing.
        return "INSERT OR IGNORE INTO `mjt_recent_stickers` (`stickerId`,`mjtSticker`,`selectedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MJTRecentSticker value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfMJTRecentSticker = new EntityDeletionOrUpdateAdapter<MJTRecentSticker>(__db) {
      @Override
      public String createQuery() {
        // Parameter 4 selects the row to change. OR REPLACE deletes any other row that the new
        // values would collide with.
        return "UPDATE OR REPLACE `mjt_recent_stickers` SET `stickerId` = ?,`mjtSticker` = ?,`selectedAt` = ? WHERE `stickerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MJTRecentSticker value) {
        bindRow(stmt, value);
        // bindRow fills 1 to 3 with the new values and this binds the WHERE key, so the row
        // changed is the one whose stickerId equals the object's.
        stmt.bindString(4, value.getStickerId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mjt_recent_stickers;";
        return _query;
      }
    };
    // clear holds its own statement but issues the same DELETE as deleteAll, so either call
    // empties the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mjt_recent_stickers;";
        return _query;
      }
    };
  }

  // Parameter order must match both the INSERT and UPDATE column lists. stickerId and the
  // converter's JSON must be non-null for bindString, and selectedAt must be a Date for getTime.
  private void bindRow(SupportSQLiteStatement stmt, MJTRecentSticker value) {
    stmt.bindString(1, value.getStickerId());
    stmt.bindString(2, __mJTStickerConverter.obj2Json(value.getMjtSticker()));
    stmt.bindLong(3, value.getSelectedAt().getTime());
  }

  @Override
  public long insert(final MJTRecentSticker recentSticker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMJTRecentSticker.insertAndReturnId(recentSticker);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MJTRecentSticker recentSticker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of updated rows, which is dropped here; a missing row is not an
      // error.
      __updateAdapterOfMJTRecentSticker.handle(recentSticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final MJTRecentSticker recentSticker) {
    // DAO calls made by the default body open nested transactions, which only commit when this
    // outer one ends successfully.
    __db.beginTransaction();
    try {
      MJTRecentStickerDAO.DefaultImpls.insertOrUpdate(MJTRecentStickerDAO_Impl.this, recentSticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one shared DELETE in its own transaction and returns the statement to its pool even when
  // the delete throws.
  private void run(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    run(__preparedStmtOfDeleteAll);
  }

  @Override
  public void clear() {
    run(__preparedStmtOfClear);
  }

  @Override
  public LiveData<List<MJTRecentSticker>> getLiveData() {
    // Newest first and capped at 200 rows. With 250 stored, only the 200 most recent selectedAt
    // values appear.
    final String _sql = "SELECT * FROM mjt_recent_stickers ORDER BY selectedAt DESC LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mjt_recent_stickers"}, false, new Callable<List<MJTRecentSticker>>() {
      @Override
      public List<MJTRecentSticker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerId");
          final int _cursorIndexOfMjtSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "mjtSticker");
          final int _cursorIndexOfSelectedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedAt");
          final List<MJTRecentSticker> _result = new ArrayList<MJTRecentSticker>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The selectedAt millis are wrapped back into a Date, the inverse of bindRow's
            // getTime.
            final MJTSticker _tmpMjtSticker = __mJTStickerConverter.json2Obj(_cursor.getString(_cursorIndexOfMjtSticker));
            _result.add(new MJTRecentSticker(_cursor.getString(_cursorIndexOfStickerId), _tmpMjtSticker, new Date(_cursor.getLong(_cursorIndexOfSelectedAt))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since the LiveData reruns the same query
        // after every table change.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
