/*
 * Stores and reads chat comments in the SQLite comments table through Room, using suspend-style
 * methods that finish through a Kotlin Continuation plus one blocking delete. Writes share one
 * INSERT OR REPLACE adapter and two reusable DELETE statements, all built in the constructor
 * against the same RoomDatabase. Each write runs in its own transaction, which is marked
 * successful only after its statement returns, so a thrown exception rolls it back. Reads bind the
 * room id into a pooled query and map every column of each row by name into a CommentEntity. They
 * always close the cursor and release the query afterwards, whether mapping succeeds or fails.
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
import id.jalvevio.data.local.entities.CommentEntity;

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
 * Room DAO over comments; comment and room ids are the peldavik_comment_id and peldavik_room_id columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDao_Impl implements CommentDao {
  // Database that every transaction, statement and coroutine dispatch below acts on; the adapter
  // and both shared statements are bound to this same instance.
  private final RoomDatabase __db;

  // Writes one CommentEntity per row; insertComment and insertComments both use it, so single and
  // batch inserts bind columns identically.
  private final EntityInsertionAdapter<CommentEntity> __insertionAdapterOfCommentEntity;

  // Reusable compiled statement that empties the table: the cached one is handed out when free,
  // and a caller that finds it busy gets a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComments;

  // Reusable DELETE keyed on peldavik_comment_id; deleteCommentById rebinds its one placeholder on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentById;

  // Only creates the adapter and statement holders; their SQL is compiled on first acquire, so
  // construction does not touch the table.
  public CommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentEntity = new EntityInsertionAdapter<CommentEntity>(__db) {
      @Override
      public String createQuery() {
        // The seventeen columns and placeholders are positional, so bind below must put the n-th
        // listed column at index n; adding a column means editing both lists in the same order. On
        // a clash with an existing key the old row is deleted and this one written, so
        // re-inserting a known comment acts as a full overwrite.
        return "INSERT OR REPLACE INTO `comments` (`id`,`peldavik_comment_id`,`comment_before_id`,`peldavik_room_id`,`email_sender`,`is_deleted`,`message`,`room_avatar_url`,`room_name`,`room_type`,`status`,`timestamp`,`timestamp_int`,`type`,`username_sender`,`extras`,`payload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentEntity value) {
        // The four ids come from primitive getters and are bound as numbers with no null branch;
        // only the String columns need the bindNull choice.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComment_id());
        stmt.bindLong(3, value.getComment_before_id());
        stmt.bindLong(4, value.getRoom_id());
        // An absent String is stored as SQL NULL rather than as text, and the readers below turn
        // that NULL back into Java null, so null survives a round trip.
        if (value.getEmail_sender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail_sender());
        }
        // is_deleted is stored as an integer, with true as 1 and false as 0; readers treat any
        // nonzero value as true.
        final int _tmp = value.is_deleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        if (value.getRoom_avatar_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoom_avatar_url());
        }
        if (value.getRoom_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoom_name());
        }
        if (value.getRoom_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRoom_type());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTimestamp());
        }
        // timestamp_int is a numeric column kept apart from the String timestamp at index 12; both
        // are written on every insert, and nothing here checks that they agree.
        stmt.bindLong(13, value.getTimestamp_int());
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getUsername_sender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUsername_sender());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtras());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPayload());
        }
      }
    };
    // Table-wide delete with no WHERE clause, so it removes the comments of every room;
    // deleteComments is its only user.
    this.__preparedStmtOfDeleteComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comments";
        return _query;
      }
    };
    // Only rows whose peldavik_comment_id equals the bound value are removed; the local id column
    // plays no part.
    this.__preparedStmtOfDeleteCommentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comments WHERE peldavik_comment_id = ?";
        return _query;
      }
    };
  }

  // The true flag makes Room run the Callable on its transaction dispatcher; the returned Unit
  // resumes the continuation, and a thrown exception resumes it with that exception.
  @Override
  public Object insertComment(final CommentEntity comment, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // setTransactionSuccessful is reached only if insert returns, so an exception skips it
          // and endTransaction in finally rolls the write back.
          __db.beginTransaction();
          try {
            __insertionAdapterOfCommentEntity.insert(comment);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  // Writes every comment in the list inside one transaction, so either all rows land or, if any
  // insert throws, none do; an empty list commits an empty transaction.
  @Override
  public Object insertComments(final List<CommentEntity> comments, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // Rows are written in list order with one compiled statement; two entries with the
            // same key leave the later one stored because of OR REPLACE.
            __insertionAdapterOfCommentEntity.insert(comments);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  // Suspends while every comment of every room is deleted in one transaction.
  @Override
  public Object deleteComments(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComments.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteComments.release(_stmt);
        }
      }
    }, continuation);
  }

  // Unlike the other writes, this one blocks on the caller's thread and returns nothing; an id
  // that matches no row deletes nothing and raises no error.
  @Override
  public void deleteCommentById(final long commentId) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommentById.acquire();
    int _argIndex = 1;
    // The shared statement can be reused by later calls, so the id is bound on every call before
    // execution.
    _stmt.bindLong(_argIndex, commentId);
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommentById.release(_stmt);
    }
  }

  // Completes with all comments whose peldavik_room_id equals roomId, in whatever order SQLite
  // returns them since there is no ORDER BY; an unknown room gives an empty list, never null.
  @Override
  public Object getCommentsByRoomId(final long roomId, final Continuation<? super List<CommentEntity>> continuation) {
    final String _sql = "SELECT * FROM comments WHERE peldavik_room_id = ?";
    // Pooled query sized for one argument; it is bound here on the calling thread but released
    // inside the Callable only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex ++;
    // Given to CoroutinesRoom.execute, which cancels it if the caller's coroutine is cancelled;
    // the false flag selects the plain query dispatcher rather than a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommentEntity>>() {
      @Override
      public List<CommentEntity> call() throws Exception {
        // The trailing arguments ask for no cursor copy and pass no cancellation signal to this
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects *, so table column order does not
          // matter; a missing column throws, exposing a schema mismatch instead of reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_comment_id");
          final int _cursorIndexOfComment_before_id = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_before_id");
          final int _cursorIndexOfRoom_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfEmail_sender = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sender");
          final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRoom_avatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "room_avatar_url");
          final int _cursorIndexOfRoom_name = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfRoom_type = CursorUtil.getColumnIndexOrThrow(_cursor, "room_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestamp_int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_int");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUsername_sender = CursorUtil.getColumnIndexOrThrow(_cursor, "username_sender");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          // Sized from the row count, so 12 matching rows give capacity 12 and the list never
          // grows inside the loop.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpComment_id;
            _tmpComment_id = _cursor.getLong(_cursorIndexOfComment_id);
            final long _tmpComment_before_id;
            _tmpComment_before_id = _cursor.getLong(_cursorIndexOfComment_before_id);
            final long _tmpRoom_id;
            _tmpRoom_id = _cursor.getLong(_cursorIndexOfRoom_id);
            final String _tmpEmail_sender;
            // SQL NULL becomes Java null; the same check repeats for every String column below.
            if (_cursor.isNull(_cursorIndexOfEmail_sender)) {
              _tmpEmail_sender = null;
            } else {
              _tmpEmail_sender = _cursor.getString(_cursorIndexOfEmail_sender);
            }
            final boolean _tmpIs_deleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs_deleted);
            // Any nonzero stored value reads as true: 1 or 2 give true, 0 gives false.
            _tmpIs_deleted = _tmp != 0;
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpRoom_avatar_url;
            if (_cursor.isNull(_cursorIndexOfRoom_avatar_url)) {
              _tmpRoom_avatar_url = null;
            } else {
              _tmpRoom_avatar_url = _cursor.getString(_cursorIndexOfRoom_avatar_url);
            }
            final String _tmpRoom_name;
            if (_cursor.isNull(_cursorIndexOfRoom_name)) {
              _tmpRoom_name = null;
            } else {
              _tmpRoom_name = _cursor.getString(_cursorIndexOfRoom_name);
            }
            final String _tmpRoom_type;
            if (_cursor.isNull(_cursorIndexOfRoom_type)) {
              _tmpRoom_type = null;
            } else {
              _tmpRoom_type = _cursor.getString(_cursorIndexOfRoom_type);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final long _tmpTimestamp_int;
            _tmpTimestamp_int = _cursor.getLong(_cursorIndexOfTimestamp_int);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUsername_sender;
            if (_cursor.isNull(_cursorIndexOfUsername_sender)) {
              _tmpUsername_sender = null;
            } else {
              _tmpUsername_sender = _cursor.getString(_cursorIndexOfUsername_sender);
            }
            final String _tmpExtras;
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmpExtras = null;
            } else {
              _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            // Arguments follow the INSERT column order, so the CommentEntity constructor must keep
            // that parameter order for fields to land correctly.
            _item = new CommentEntity(_tmpId,_tmpComment_id,_tmpComment_before_id,_tmpRoom_id,_tmpEmail_sender,_tmpIs_deleted,_tmpMessage,_tmpRoom_avatar_url,_tmpRoom_name,_tmpRoom_type,_tmpStatus,_tmpTimestamp,_tmpTimestamp_int,_tmpType,_tmpUsername_sender,_tmpExtras,_tmpPayload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exception, so the cursor is always closed and the pooled query
          // always released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same query as getCommentsByRoomId but maps only the first row the cursor yields; no
  // ORDER BY or LIMIT decides which comment that is when the room has several.
  @Override
  public Object getCommentByRoomId(final long roomId, final Continuation<? super CommentEntity> continuation) {
    final String _sql = "SELECT * FROM comments WHERE peldavik_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentEntity>() {
      @Override
      public CommentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_comment_id");
          final int _cursorIndexOfComment_before_id = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_before_id");
          final int _cursorIndexOfRoom_id = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfEmail_sender = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sender");
          final int _cursorIndexOfIs_deleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRoom_avatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "room_avatar_url");
          final int _cursorIndexOfRoom_name = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfRoom_type = CursorUtil.getColumnIndexOrThrow(_cursor, "room_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestamp_int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_int");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUsername_sender = CursorUtil.getColumnIndexOrThrow(_cursor, "username_sender");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final CommentEntity _result;
          // moveToFirst is false for an empty result, which leads to the null result below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpComment_id;
            _tmpComment_id = _cursor.getLong(_cursorIndexOfComment_id);
            final long _tmpComment_before_id;
            _tmpComment_before_id = _cursor.getLong(_cursorIndexOfComment_before_id);
            final long _tmpRoom_id;
            _tmpRoom_id = _cursor.getLong(_cursorIndexOfRoom_id);
            final String _tmpEmail_sender;
            if (_cursor.isNull(_cursorIndexOfEmail_sender)) {
              _tmpEmail_sender = null;
            } else {
              _tmpEmail_sender = _cursor.getString(_cursorIndexOfEmail_sender);
            }
            final boolean _tmpIs_deleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs_deleted);
            _tmpIs_deleted = _tmp != 0;
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpRoom_avatar_url;
            if (_cursor.isNull(_cursorIndexOfRoom_avatar_url)) {
              _tmpRoom_avatar_url = null;
            } else {
              _tmpRoom_avatar_url = _cursor.getString(_cursorIndexOfRoom_avatar_url);
            }
            final String _tmpRoom_name;
            if (_cursor.isNull(_cursorIndexOfRoom_name)) {
              _tmpRoom_name = null;
            } else {
              _tmpRoom_name = _cursor.getString(_cursorIndexOfRoom_name);
            }
            final String _tmpRoom_type;
            if (_cursor.isNull(_cursorIndexOfRoom_type)) {
              _tmpRoom_type = null;
            } else {
              _tmpRoom_type = _cursor.getString(_cursorIndexOfRoom_type);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final long _tmpTimestamp_int;
            _tmpTimestamp_int = _cursor.getLong(_cursorIndexOfTimestamp_int);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUsername_sender;
            if (_cursor.isNull(_cursorIndexOfUsername_sender)) {
              _tmpUsername_sender = null;
            } else {
              _tmpUsername_sender = _cursor.getString(_cursorIndexOfUsername_sender);
            }
            final String _tmpExtras;
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmpExtras = null;
            } else {
              _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            _result = new CommentEntity(_tmpId,_tmpComment_id,_tmpComment_before_id,_tmpRoom_id,_tmpEmail_sender,_tmpIs_deleted,_tmpMessage,_tmpRoom_avatar_url,_tmpRoom_name,_tmpRoom_type,_tmpStatus,_tmpTimestamp,_tmpTimestamp_int,_tmpType,_tmpUsername_sender,_tmpExtras,_tmpPayload);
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

  // Empty, because every column maps directly to long, boolean or String with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
