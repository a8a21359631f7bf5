/*
 * Records mute entries for rooms (peldavik_room_id, mute time, mute type and an id), for suspend
 * callers through CoroutinesRoom.execute. insertRoom upserts an entry, getRooms and getRoom read
 * entries back, unmute deletes by peldavik_room_id and clearRooms empties the table. Writes reuse
 * an insert adapter and two DELETE statements held in fields and run inside explicit transactions.
 * Reads borrow a pooled query, map rows to MutedRoomEntity and release the cursor and query in
 * finally.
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
import id.jalvevio.data.local.entities.MutedRoomEntity;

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
 * Room DAO over muted_room.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MutedRoomDao_Impl implements MutedRoomDao {
  private final RoomDatabase __db;

  // Writes all four columns including id, so the entity's own id value goes into the row.
  private final EntityInsertionAdapter<MutedRoomEntity> __insertionAdapterOfMutedRoomEntity;

  // Removes every row for one peldavik_room_id; backs unmute.
  private final SharedSQLiteStatement __preparedStmtOfUnmute;

  private final SharedSQLiteStatement __preparedStmtOfClearRooms;

  public MutedRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMutedRoomEntity = new EntityInsertionAdapter<MutedRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // getRoom_id is stored in column peldavik_room_id, and id comes last at placeholder 4. OR
        // REPLACE turns an insert that conflicts on a unique or primary-key constraint into a
        // replacement of the existing row.
        return "INSERT OR REPLACE INTO `muted_room` (`peldavik_room_id`,`mute_time`,`mute_type`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MutedRoomEntity value) {
        stmt.bindLong(1, value.getRoom_id());
        stmt.bindLong(2, value.getMute_time());
        // A null mute type is bound with bindNull because bindString throws on null.
        if (value.getMute_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMute_type());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfUnmute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM muted_room WHERE peldavik_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRooms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM muted_room";
        return _query;
      }
    };
  }

  @Override
  public Object insertRoom(final MutedRoomEntity room, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // Runs in its own transaction; a throw skips the success mark, so endTransaction rolls
            // the insert back.
            __insertionAdapterOfMutedRoomEntity.insert(room);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getRooms(final Continuation<? super List<MutedRoomEntity>> continuation) {
    // Highest id first; for example, rows with ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM muted_room ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MutedRoomEntity>>() {
      @Override
      public List<MutedRoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoom_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfMute_time = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_time");
          final int _cursorIndexOfMute_type = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<MutedRoomEntity> _result = new ArrayList<MutedRoomEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MutedRoomEntity _item;
            final long _tmpRoom_id;
            // Cursor getLong gives 0 for a NULL cell, so only mute_type needs a null check.
            _tmpRoom_id = _cursor.getLong(_cursorIndexOfRoom_id);
            final long _tmpMute_time;
            _tmpMute_time = _cursor.getLong(_cursorIndexOfMute_time);
            final String _tmpMute_type;
            if (_cursor.isNull(_cursorIndexOfMute_type)) {
              _tmpMute_type = null;
            } else {
              _tmpMute_type = _cursor.getString(_cursorIndexOfMute_type);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The constructor takes only room id, mute time and type, so the stored id is applied
            // afterwards with setId; without that call the returned entity would not carry the
            // row's id.
            _item = new MutedRoomEntity(_tmpRoom_id,_tmpMute_time,_tmpMute_type);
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
  public Object getRoom(final long roomId, final Continuation<? super MutedRoomEntity> continuation) {
    // No LIMIT here: if several rows share the room id, only the first one the cursor yields is
    // returned, and no match resumes with null.
    final String _sql = "SELECT * FROM muted_room WHERE peldavik_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MutedRoomEntity>() {
      @Override
      public MutedRoomEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoom_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfMute_time = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_time");
          final int _cursorIndexOfMute_type = CursorUtil.getColumnIndexOrThrow(_cursor, "mute_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final MutedRoomEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpRoom_id;
            _tmpRoom_id = _cursor.getLong(_cursorIndexOfRoom_id);
            final long _tmpMute_time;
            _tmpMute_time = _cursor.getLong(_cursorIndexOfMute_time);
            final String _tmpMute_type;
            if (_cursor.isNull(_cursorIndexOfMute_type)) {
              _tmpMute_type = null;
            } else {
              _tmpMute_type = _cursor.getString(_cursorIndexOfMute_type);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new MutedRoomEntity(_tmpRoom_id,_tmpMute_time,_tmpMute_type);
            _result.setId(_tmpId);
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
  public Object unmute(final long roomId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnmute.acquire();
        int _argIndex = 1;
        // The long room id fills the single placeholder; an id with no row deletes nothing and
        // still completes normally.
        _stmt.bindLong(_argIndex, roomId);
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and even on failure, so the shared DELETE is free for
          // the next unmute.
          __preparedStmtOfUnmute.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearRooms(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRooms.acquire();
        __db.beginTransaction();
        try {
          // Empties the table in one statement; the deleted-row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRooms.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reports that no type converters are needed, since every column maps directly to a long or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
