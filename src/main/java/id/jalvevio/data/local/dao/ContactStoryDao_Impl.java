/*
 * Reads and writes rows of the contactStories table for Kotlin suspend callers. Each public method
 * hands a Callable to CoroutinesRoom.execute and returns what that returns: either the result or a
 * suspension marker. The constructor builds one insert adapter and two delete statements once.
 * Writes reuse them inside an explicit transaction, while reads borrow a pooled RoomSQLiteQuery,
 * map each cursor row to a ContactStoryEntity by column name, and release the cursor and query in
 * finally. The only state shared between calls is the database handle and these three reusable
 * statements, so no call order is needed.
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
import id.jalvevio.data.local.entities.ContactStoryEntity;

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
 * Room DAO over contactStories.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactStoryDao_Impl implements ContactStoryDao {
  // Database that every statement and transaction in this class runs against; the adapter and
  // statements below are bound to this same instance.
  private final RoomDatabase __db;

  // Upserts whole entities; both the single save and the array save use it, so they always write
  // the same column list.
  private final EntityInsertionAdapter<ContactStoryEntity> __insertionAdapterOfContactStoryEntity;

  // Removes every row; backs clearContactStory() with no flag.
  private final SharedSQLiteStatement __preparedStmtOfClearContactStory;

  // Removes only rows whose is_all_seen equals the 0 or 1 bound for each call; backs
  // clearContactStory(boolean).
  private final SharedSQLiteStatement __preparedStmtOfClearContactStory_1;

  // Builds the insert adapter and both delete statements once, so every call on this instance
  // reuses the same three objects.
  public ContactStoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL lists eight columns and bind fills placeholders 1 to 8 in that same order, so a new
    // entity field needs matching changes to both. OR REPLACE means a row that conflicts on a
    // unique or primary-key constraint is deleted and the new one written, so saving the same key
    // twice leaves one row holding the later values.
    this.__insertionAdapterOfContactStoryEntity = new EntityInsertionAdapter<ContactStoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contactStories` (`user_id`,`avatarUrl`,`fullname`,`is_all_seen`,`lastStoryTimestamp`,`last_story_date_time`,`totalNotSeen`,`totalSeen`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactStoryEntity value) {
        stmt.bindLong(1, value.getUserId());
        // Nullable strings take bindNull because the platform's bindString throws on a null value;
        // the same check repeats for fullname and lastStoryTimestamp.
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatarUrl());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and readers turn it back
        // with a non-zero test.
        final int _tmp = value.isAllSeen() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getLastStoryTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          // The string getLastStoryTimestamp goes to column lastStoryTimestamp, while the long
          // getLastStoryMillis goes to column last_story_date_time, which is the column both list
          // reads sort on.
          stmt.bindString(5, value.getLastStoryTimestamp());
        }
        stmt.bindLong(6, value.getLastStoryMillis());
        stmt.bindLong(7, value.getTotalNotSeen());
        stmt.bindLong(8, value.getTotalSeen());
      }
    };
    this.__preparedStmtOfClearContactStory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contactStories";
        return _query;
      }
    };
    this.__preparedStmtOfClearContactStory_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contactStories WHERE is_all_seen = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveContactStories(final ContactStoryEntity[] entity, final Continuation<? super Unit> continuation) {
    // Passing true runs the callable as a write. The whole array is inserted in one transaction,
    // so if any row throws, endTransaction runs without a success mark and no row of the batch is
    // kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            __insertionAdapterOfContactStoryEntity.insert(entity);
            // Must come after the insert and before endTransaction; reaching finally without it
            // makes endTransaction roll back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getContactStory(final Continuation<? super List<ContactStoryEntity>> continuation) {
    // Rows with is_all_seen = 1 sort before rows with 0, and within each group the largest
    // last_story_date_time comes first. For example, rows (seen 0, 500), (seen 1, 100) and (seen
    // 1, 300) come back as (1, 300), (1, 100), (0, 500).
    final String _sql = "SELECT * FROM contactStories ORDER BY is_all_seen DESC, last_story_date_time DESC";
    // Borrowed from Room's query pool with zero arguments; the finally block below returns it with
    // release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactStoryEntity>>() {
      @Override
      public List<ContactStoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name before the loop, so the mapping does not depend on
          // SELECT * column order; a missing column throws before any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfIsAllSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_seen");
          final int _cursorIndexOfLastStoryTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStoryTimestamp");
          final int _cursorIndexOfLastStoryMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_story_date_time");
          final int _cursorIndexOfTotalNotSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNotSeen");
          final int _cursorIndexOfTotalSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeen");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ContactStoryEntity> _result = new ArrayList<ContactStoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactStoryEntity _item;
            final int _tmpUserId;
            // Cursor getInt gives 0 for a NULL cell, so only the three string columns need null
            // checks and the numeric fields are never null.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final boolean _tmpIsAllSeen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAllSeen);
            // Any non-zero stored value reads as true, not only 1.
            _tmpIsAllSeen = _tmp != 0;
            final String _tmpLastStoryTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastStoryTimestamp)) {
              _tmpLastStoryTimestamp = null;
            } else {
              _tmpLastStoryTimestamp = _cursor.getString(_cursorIndexOfLastStoryTimestamp);
            }
            final long _tmpLastStoryMillis;
            _tmpLastStoryMillis = _cursor.getLong(_cursorIndexOfLastStoryMillis);
            final int _tmpTotalNotSeen;
            _tmpTotalNotSeen = _cursor.getInt(_cursorIndexOfTotalNotSeen);
            final int _tmpTotalSeen;
            _tmpTotalSeen = _cursor.getInt(_cursorIndexOfTotalSeen);
            // Arguments follow the same order the insert adapter binds them, so the values
            // round-trip field for field.
            _item = new ContactStoryEntity(_tmpUserId,_tmpAvatarUrl,_tmpFullname,_tmpIsAllSeen,_tmpLastStoryTimestamp,_tmpLastStoryMillis,_tmpTotalNotSeen,_tmpTotalSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when mapping throws, so the cursor is closed and the pooled query
          // is returned on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearContactStory(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The compiled DELETE is acquired before the transaction opens and released in finally
        // after it ends, so it goes back for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContactStory.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count is discarded, so callers cannot tell whether the table was
          // already empty.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearContactStory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveContactStory(final ContactStoryEntity user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // Same upsert as the array save, for one entity in its own transaction.
            __insertionAdapterOfContactStoryEntity.insert(user);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getContactStoryByUserId(final int userId, final Continuation<? super ContactStoryEntity> continuation) {
    // LIMIT 1 caps the read at one row; when no row has the id, moveToFirst below fails and the
    // method resumes with null rather than throwing.
    final String _sql = "SELECT * FROM contactStories WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContactStoryEntity>() {
      @Override
      public ContactStoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfIsAllSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_seen");
          final int _cursorIndexOfLastStoryTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStoryTimestamp");
          final int _cursorIndexOfLastStoryMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_story_date_time");
          final int _cursorIndexOfTotalNotSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNotSeen");
          final int _cursorIndexOfTotalSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeen");
          final ContactStoryEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final boolean _tmpIsAllSeen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAllSeen);
            _tmpIsAllSeen = _tmp != 0;
            final String _tmpLastStoryTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastStoryTimestamp)) {
              _tmpLastStoryTimestamp = null;
            } else {
              _tmpLastStoryTimestamp = _cursor.getString(_cursorIndexOfLastStoryTimestamp);
            }
            final long _tmpLastStoryMillis;
            _tmpLastStoryMillis = _cursor.getLong(_cursorIndexOfLastStoryMillis);
            final int _tmpTotalNotSeen;
            _tmpTotalNotSeen = _cursor.getInt(_cursorIndexOfTotalNotSeen);
            final int _tmpTotalSeen;
            _tmpTotalSeen = _cursor.getInt(_cursorIndexOfTotalSeen);
            _result = new ContactStoryEntity(_tmpUserId,_tmpAvatarUrl,_tmpFullname,_tmpIsAllSeen,_tmpLastStoryTimestamp,_tmpLastStoryMillis,_tmpTotalNotSeen,_tmpTotalSeen);
          } else {
            _result = null;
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
  public Object getContactStory(final boolean isAllSeen, final Continuation<? super List<ContactStoryEntity>> continuation) {
    // This read returns only one seen state and sorts oldest first: rows with last_story_date_time
    // 300, 100 and 200 come back as 100, 200, 300.
    final String _sql = "SELECT * FROM contactStories WHERE is_all_seen = ? ORDER BY last_story_date_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as 1 or 0, the same encoding the insert uses, so true matches only rows stored with 1.
    final int _tmp_isAllSeen = isAllSeen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_isAllSeen);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactStoryEntity>>() {
      @Override
      public List<ContactStoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfIsAllSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_seen");
          final int _cursorIndexOfLastStoryTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStoryTimestamp");
          final int _cursorIndexOfLastStoryMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_story_date_time");
          final int _cursorIndexOfTotalNotSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNotSeen");
          final int _cursorIndexOfTotalSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeen");
          final List<ContactStoryEntity> _result = new ArrayList<ContactStoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactStoryEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final boolean _tmpIsAllSeen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAllSeen);
            _tmpIsAllSeen = _tmp != 0;
            final String _tmpLastStoryTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastStoryTimestamp)) {
              _tmpLastStoryTimestamp = null;
            } else {
              _tmpLastStoryTimestamp = _cursor.getString(_cursorIndexOfLastStoryTimestamp);
            }
            final long _tmpLastStoryMillis;
            _tmpLastStoryMillis = _cursor.getLong(_cursorIndexOfLastStoryMillis);
            final int _tmpTotalNotSeen;
            _tmpTotalNotSeen = _cursor.getInt(_cursorIndexOfTotalNotSeen);
            final int _tmpTotalSeen;
            _tmpTotalSeen = _cursor.getInt(_cursorIndexOfTotalSeen);
            _item = new ContactStoryEntity(_tmpUserId,_tmpAvatarUrl,_tmpFullname,_tmpIsAllSeen,_tmpLastStoryTimestamp,_tmpLastStoryMillis,_tmpTotalNotSeen,_tmpTotalSeen);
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
  public Object clearContactStory(final boolean isAllSeen, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContactStory_1.acquire();
        int _argIndex = 1;
        // The flag is bound on the acquired statement before the transaction opens, so one
        // compiled DELETE serves both true and false.
        final int _tmp_isAllSeen = isAllSeen ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_isAllSeen);
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearContactStory_1.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters, because every column maps directly to a
  // String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
