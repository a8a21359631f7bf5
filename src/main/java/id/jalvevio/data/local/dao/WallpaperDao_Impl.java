/*
 * Stores, lists and deletes wallpaper rows through a RoomDatabase on behalf of suspend callers.
 * The constructor builds one insert adapter and two reusable delete statements, all tied to the
 * same database, which every later call shares. Each method hands a Callable to
 * CoroutinesRoom.execute. Writes run inside an explicit transaction, and the read maps cursor rows
 * back into WallpaperEntity objects. Shared statements are acquired per call and must be released
 * in finally so the next call can reuse them.
 */
package id.jalvevio.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import id.jalvevio.data.local.entities.WallpaperEntity;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over wallpaper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDao_Impl implements WallpaperDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so saving an entity whose id matches an existing row overwrites that
  // row instead of failing on the primary key.
  private final EntityInsertionAdapter<WallpaperEntity> __insertionAdapterOfWallpaperEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearWallpaper;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWallpaper;

  public WallpaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperEntity = new EntityInsertionAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: added_on is 1, string_uri is 2,
        // is_selected is 3 and id is 4.
        return "INSERT OR REPLACE INTO `wallpaper` (`added_on`,`string_uri`,`is_selected`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperEntity value) {
        // The time_millis property is written to the added_on column, the same column
        // deleteWallpaper matches on.
        stmt.bindLong(1, value.getTime_millis());
        if (value.getString_uri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getString_uri());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back in
        // getSavedWallpaper as any non-zero value meaning true.
        final int _tmp = value.is_selected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClearWallpaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallpaper";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWallpaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose added_on equals the bound value, so two wallpapers saved with
        // the same timestamp are deleted together.
        final String _query = "DELETE FROM wallpaper WHERE added_on = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveWallpaper(final WallpaperEntity wallpaper, final Continuation<? super Unit> continuation) {
    // The true argument marks this callable as running in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            __insertionAdapterOfWallpaperEntity.insert(wallpaper);
            // If insert throws, this line is skipped, so endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getSavedWallpaper(final int limit, final Continuation<? super List<WallpaperEntity>> continuation) {
    // Rows come newest id first. A limit of 0 yields an empty list, and SQLite treats a negative
    // LIMIT as no limit.
    final String _sql = "SELECT * FROM wallpaper ORDER BY id DESC LIMIT ?";
    // The query comes from a shared pool and is released in the finally block after the cursor
    // closes, so it must not be touched after call returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex ++;
    // Cancelling the calling coroutine triggers this signal, which can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperEntity>>() {
      @Override
      public List<WallpaperEntity> call() throws Exception {
        // The query runs outside a transaction, matching the false passed to execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime_millis = CursorUtil.getColumnIndexOrThrow(_cursor, "added_on");
          final int _cursorIndexOfString_uri = CursorUtil.getColumnIndexOrThrow(_cursor, "string_uri");
          final int _cursorIndexOfIs_selected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WallpaperEntity _item;
            final long _tmpTime_millis;
            _tmpTime_millis = _cursor.getLong(_cursorIndexOfTime_millis);
            final String _tmpString_uri;
            // A NULL string_uri is kept as null rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfString_uri)) {
              _tmpString_uri = null;
            } else {
              _tmpString_uri = _cursor.getString(_cursorIndexOfString_uri);
            }
            final boolean _tmpIs_selected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs_selected);
            _tmpIs_selected = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The constructor takes no id, so the stored id is set afterwards; otherwise every
            // returned entity would carry the default id.
            _item = new WallpaperEntity(_tmpTime_millis,_tmpString_uri,_tmpIs_selected);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearWallpaper(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is shared across calls. It is acquired before the transaction and released
        // in finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearWallpaper.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearWallpaper.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteWallpaper(final long timeMillis, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWallpaper.acquire();
        int _argIndex = 1;
        // For example, timeMillis 5000 deletes every row with added_on 5000. Matching no rows is
        // not an error and simply changes nothing.
        _stmt.bindLong(_argIndex, timeMillis);
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWallpaper.release(_stmt);
        }
      }
    }, continuation);
  }

  // No type converters are needed because every column maps to a long, an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
