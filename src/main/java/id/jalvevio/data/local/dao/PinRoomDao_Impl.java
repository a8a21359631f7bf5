/*
 * Stores and reads pin records in the pinned_room table, where each row pairs a peldavik_room_id
 * with an id. Every statement runs against the single RoomDatabase given to the constructor.
 * Inserts go through one shared insertion adapter inside an explicit transaction. Deletes reuse
 * pooled SharedSQLiteStatements, which are acquired and released around each run. Reads build a
 * pooled RoomSQLiteQuery per call and release it when done. Each public method hands a Callable to
 * CoroutinesRoom.execute and returns its value through the Continuation, so callers never touch a
 * cursor or statement.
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
import id.jalvevio.data.local.entities.PinRoomEntity;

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
 * Room DAO over pinned_room.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PinRoomDao_Impl implements PinRoomDao {
  // The adapter and both shared statements are bound to this database at construction, so this DAO
  // works only with that one instance.
  private final RoomDatabase __db;

  // Writes both columns of a PinRoomEntity. Because the SQL is INSERT OR REPLACE, a row that
  // clashes with an existing key or unique constraint replaces the stored row instead of raising
  // an error.
  private final EntityInsertionAdapter<PinRoomEntity> __insertionAdapterOfPinRoomEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoom;

  private final SharedSQLiteStatement __preparedStmtOfClearRooms;

  public PinRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinRoomEntity = new EntityInsertionAdapter<PinRoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pinned_room` (`peldavik_room_id`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinRoomEntity value) {
        // Placeholder numbers must follow the column list in createQuery: getRoom_id fills
        // peldavik_room_id (1) and getId fills id (2). Swapping them would store each value in the
        // other column.
        stmt.bindLong(1, value.getRoom_id());
        stmt.bindLong(2, value.getId());
      }
    };
    // Compiled once and shared. Each use must acquire it, bind the room id, run it and release it,
    // in that order, as deleteRoom does.
    this.__preparedStmtOfDeleteRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pinned_room WHERE peldavik_room_id = ?";
        return _query;
      }
    };
    // Takes no arguments and removes every row of pinned_room.
    this.__preparedStmtOfClearRooms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pinned_room";
        return _query;
      }
    };
  }

  @Override
  public Object insertRoom(final PinRoomEntity room, final Continuation<? super Unit> continuation) {
    // The true flag runs the block as a transaction. The explicit begin, setTransactionSuccessful
    // and endTransaction commit only if insert returns normally; an exception rolls the row back
    // and reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            __insertionAdapterOfPinRoomEntity.insert(room);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object insertRooms(final PinRoomEntity[] rooms, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // The whole array goes in one transaction, so a failure on any element leaves none of
            // them stored. An empty array commits with no change.
            __insertionAdapterOfPinRoomEntity.insert(rooms);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getRooms(final Continuation<? super List<PinRoomEntity>> continuation) {
    // Newest first by id. The query has no placeholders, hence the bind count of 0 passed to
    // acquire.
    final String _sql = "SELECT * FROM pinned_room ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can stop the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PinRoomEntity>>() {
      @Override
      public List<PinRoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoom_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the cursor's row count. An empty table gives an empty list, never null.
          final List<PinRoomEntity> _result = new ArrayList<PinRoomEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PinRoomEntity _item;
            final long _tmpRoom_id;
            _tmpRoom_id = _cursor.getLong(_cursorIndexOfRoom_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The constructor takes only the room id, so id is set afterwards. For example, a row
            // with id 5 and peldavik_room_id 42 comes back as new PinRoomEntity(42) followed by
            // setId(5).
            _item = new PinRoomEntity(_tmpRoom_id);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Runs in finally, so the pooled query goes back to the pool even when reading a row
          // throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRoom(final long roomId, final Continuation<? super PinRoomEntity> continuation) {
    final String _sql = "SELECT * FROM pinned_room WHERE peldavik_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PinRoomEntity>() {
      @Override
      public PinRoomEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoom_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PinRoomEntity _result;
          // Only the first matching row is used. With no match the result is null, and the caller
          // must handle that.
          if(_cursor.moveToFirst()) {
            final long _tmpRoom_id;
            _tmpRoom_id = _cursor.getLong(_cursorIndexOfRoom_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new PinRoomEntity(_tmpRoom_id);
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
  public Object deleteRoom(final long roomId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoom.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, so the next deleteRoom call can reuse the
          // compiled statement.
          __preparedStmtOfDeleteRoom.release(_stmt);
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

  // Returns an empty list: this DAO names no type converters for reading or writing pinned_room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
