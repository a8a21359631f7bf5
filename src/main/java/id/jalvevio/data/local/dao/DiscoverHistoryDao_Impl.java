/*
 * Keeps past search query strings together with the time each one was added, for suspend callers
 * through CoroutinesRoom.execute. Saving upserts one entry, getHistory reads the newest entries up
 * to a limit, and the two deletes remove either one query or everything. Writes share an insert
 * adapter and two DELETE statements built once in the constructor and run inside explicit
 * transactions. The read borrows a pooled query and releases it after mapping the rows.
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
import id.jalvevio.data.local.entities.DiscoverHistoryEntity;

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
 * Room DAO over searchHistory.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscoverHistoryDao_Impl implements DiscoverHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DiscoverHistoryEntity> __insertionAdapterOfDiscoverHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  public DiscoverHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The query text fills placeholder 1 and getTimestamp fills addedOn at 2. With OR REPLACE, an
    // entry that conflicts on a unique or primary-key constraint replaces the existing row, so
    // saving again with a newer timestamp can move an entry to the top of getHistory.
    this.__insertionAdapterOfDiscoverHistoryEntity = new EntityInsertionAdapter<DiscoverHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchHistory` (`query`,`addedOn`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoverHistoryEntity value) {
        // A null text is bound with bindNull because bindString throws on null.
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchHistory WHERE query = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchHistory";
        return _query;
      }
    };
  }

  @Override
  public Object saveHistory(final DiscoverHistoryEntity discoverHistoryEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // The insert runs in its own transaction; an exception skips setTransactionSuccessful,
          // so endTransaction rolls it back.
          __db.beginTransaction();
          try {
            __insertionAdapterOfDiscoverHistoryEntity.insert(discoverHistoryEntity);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getHistory(final int limit, final Continuation<? super List<DiscoverHistoryEntity>> continuation) {
    // Newest first by addedOn, cut to limit rows. With five stored entries and a limit of 3, the
    // three latest come back; 0 gives an empty list, and SQLite treats a negative LIMIT as no
    // limit, so -1 returns every entry.
    final String _sql = "SELECT * FROM searchHistory ORDER BY addedOn DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiscoverHistoryEntity>>() {
      @Override
      public List<DiscoverHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          // The entity's timestamp is read from column addedOn, matching where the insert bound
          // getTimestamp.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final List<DiscoverHistoryEntity> _result = new ArrayList<DiscoverHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscoverHistoryEntity _item;
            final String _tmpQuery;
            if (_cursor.isNull(_cursorIndexOfQuery)) {
              _tmpQuery = null;
            } else {
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new DiscoverHistoryEntity(_tmpQuery,_tmpTimestamp);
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
  public Object deleteHistory(final String query, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
        int _argIndex = 1;
        // A null query binds NULL, and query = NULL is never true in SQL, so such a call removes
        // no rows but still completes normally.
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, query);
        }
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even if the delete throws, so the shared
          // statement can be acquired by the next call.
          __preparedStmtOfDeleteHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearHistory(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
        __db.beginTransaction();
        try {
          // Removes every entry in one statement; the deleted-row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reports that no type converters are needed, since the two columns map directly to String and
  // long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
