/*
 * Persists chat rooms in the room table and reads them back, either as plain RoomEntity rows or
 * paired with their CommentEntity rows. Writes use one INSERT OR REPLACE adapter or UPDATE/DELETE
 * statements, each inside an explicit transaction on the constructor's RoomDatabase. The two
 * relation reads pass over the room cursor twice. The first pass gathers room ids into a
 * LongSparseArray of empty lists, the private fetch method fills those lists, and the second pass
 * builds each RoomWithComments. Most methods suspend via CoroutinesRoom.execute;
 * deleteRoomsByUniqueId and deleteRoomById block the calling thread.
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
import id.jalvevio.data.local.entities.RoomEntity;
import id.jalvevio.data.local.entities.RoomWithComments;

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
 * Room DAO over room, with each room's comments joined on peldavik_room_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
  // The adapter and the three shared statements are created against this database, so they must
  // only be used with it.
  private final RoomDatabase __db;

  // Writes all fifteen columns of a RoomEntity. Because the SQL is INSERT OR REPLACE, re-inserting
  // a room whose key already exists overwrites the whole stored row, including its unread count
  // and pinned flag.
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity;

  // Takes no arguments and empties the room table; used by deleteRooms.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRooms;

  // Shared by every updateUnread call. Each call acquires it, binds both placeholders and releases
  // it in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnread;

  // Compiled once and reused by deleteRoomById, which binds its single placeholder before each
  // run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomById;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `room` (`peldavik_room_id`,`unique_id`,`chat_name`,`chat_avatar_url`,`is_channel`,`is_group_chat`,`is_mute_chat`,`is_official_chat`,`pinned`,`is_public_chat`,`last_message_timestamps`,`peldavik_created_at`,`unread`,`updated_at`,`us_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        // Placeholder numbers must follow the column list in createQuery. Several columns differ
        // from their getters: getId goes to peldavik_room_id, is_pin_chat to pinned,
        // getLast_message_timestamps_int to peldavik_created_at and getUnread_count to unread. The
        // readers below rely on the same pairing.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL rather than as text, so the readers' isNull checks
        // return it as null again.
        if (value.getUnique_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnique_id());
        }
        if (value.getChat_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChat_name());
        }
        if (value.getChat_avatar_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChat_avatar_url());
        }
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
        final int _tmp = value.is_channel() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.is_group_chat() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.is_mute_chat() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.is_official_chat() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4 = value.is_pin_chat() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5 = value.is_public_chat() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        if (value.getLast_message_timestamps() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLast_message_timestamps());
        }
        // The long value goes into peldavik_created_at, the column getRoomWithComments sorts on.
        stmt.bindLong(12, value.getLast_message_timestamps_int());
        stmt.bindLong(13, value.getUnread_count());
        if (value.getUpdated_at() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdated_at());
        }
        // us_id is a nullable Integer. Null is stored as NULL, and any other value is widened to
        // long for binding.
        if (value.getUs_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUs_id());
        }
      }
    };
    this.__preparedStmtOfDeleteRooms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound with unread first and the room id second, matching their order in
        // this SQL.
        final String _query = "UPDATE room SET unread=? WHERE peldavik_room_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoomById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on us_id, not on peldavik_room_id, so one call can remove several rooms that
        // share a us_id.
        final String _query = "DELETE FROM room WHERE us_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertRooms(final List<RoomEntity> roomList, final Continuation<? super Unit> continuation) {
    // The list is inserted inside one transaction, so either every room is written or, on an
    // exception, none is. An empty list commits with no change.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            __insertionAdapterOfRoomEntity.insert(roomList);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object insertRoom(final RoomEntity room, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            // A single row in its own transaction; an existing row with the same key is replaced,
            // not merged.
            __insertionAdapterOfRoomEntity.insert(room);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  @Override
  public Object getRoomWithComments(final Continuation<? super List<RoomWithComments>> continuation) {
    // Newest first by peldavik_created_at, which holds the value written from
    // getLast_message_timestamps_int.
    final String _sql = "SELECT * FROM room ORDER BY peldavik_created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag plus the explicit transaction make the room query and the comment queries read
    // the same database state. Without it, a write between the two reads could pair rooms with
    // comments from a later state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RoomWithComments>>() {
      @Override
      public List<RoomWithComments> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved by name once, before any row is read. A missing column
            // throws here rather than partway through the loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
            final int _cursorIndexOfUnique_id = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
            final int _cursorIndexOfChat_name = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
            final int _cursorIndexOfChat_avatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_avatar_url");
            final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
            final int _cursorIndexOfIs_group_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_chat");
            final int _cursorIndexOfIs_mute_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_chat");
            final int _cursorIndexOfIs_official_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official_chat");
            final int _cursorIndexOfIs_pin_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
            final int _cursorIndexOfIs_public_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_chat");
            final int _cursorIndexOfLast_message_timestamps = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamps");
            final int _cursorIndexOfLast_message_timestamps_int = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_created_at");
            final int _cursorIndexOfUnread_count = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final int _cursorIndexOfUpdated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUs_id = CursorUtil.getColumnIndexOrThrow(_cursor, "us_id");
            // Keys are room ids and values start as empty lists. The relation fetch adds comments
            // into these same list objects, which is how the comments reach the rooms built in the
            // second pass.
            final LongSparseArray<ArrayList<CommentEntity>> _collectionComments = new LongSparseArray<ArrayList<CommentEntity>>();
            // The first pass only collects room ids. A repeated id reuses the list already stored,
            // so two rows with room id 7 would share one list.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<CommentEntity> _tmpCommentsCollection = _collectionComments.get(_tmpKey);
              if (_tmpCommentsCollection == null) {
                _tmpCommentsCollection = new ArrayList<CommentEntity>();
                _collectionComments.put(_tmpKey, _tmpCommentsCollection);
              }
            }
            // Rewinds to before the first row. Without this the second loop would start after the
            // last row and return an empty list.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because each RoomWithComments takes its list as it
            // stands at construction.
            __fetchRelationshipcommentsAsidJalvevioDataLocalEntitiesCommentEntity(_collectionComments);
            // Sized from the same cursor, so there is one result per room row and none for
            // comments alone.
            final List<RoomWithComments> _result = new ArrayList<RoomWithComments>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomWithComments _item;
              final RoomEntity _tmpRoom;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUnique_id;
              if (_cursor.isNull(_cursorIndexOfUnique_id)) {
                _tmpUnique_id = null;
              } else {
                _tmpUnique_id = _cursor.getString(_cursorIndexOfUnique_id);
              }
              final String _tmpChat_name;
              if (_cursor.isNull(_cursorIndexOfChat_name)) {
                _tmpChat_name = null;
              } else {
                _tmpChat_name = _cursor.getString(_cursorIndexOfChat_name);
              }
              final String _tmpChat_avatar_url;
              if (_cursor.isNull(_cursorIndexOfChat_avatar_url)) {
                _tmpChat_avatar_url = null;
              } else {
                _tmpChat_avatar_url = _cursor.getString(_cursorIndexOfChat_avatar_url);
              }
              final boolean _tmpIs_channel;
              final int _tmp;
              // getInt followed by != 0 turns the stored 0 or 1 back into a boolean.
              _tmp = _cursor.getInt(_cursorIndexOfIs_channel);
              _tmpIs_channel = _tmp != 0;
              final boolean _tmpIs_group_chat;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIs_group_chat);
              _tmpIs_group_chat = _tmp_1 != 0;
              final boolean _tmpIs_mute_chat;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIs_mute_chat);
              _tmpIs_mute_chat = _tmp_2 != 0;
              final boolean _tmpIs_official_chat;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIs_official_chat);
              _tmpIs_official_chat = _tmp_3 != 0;
              final boolean _tmpIs_pin_chat;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIs_pin_chat);
              _tmpIs_pin_chat = _tmp_4 != 0;
              final boolean _tmpIs_public_chat;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public_chat);
              _tmpIs_public_chat = _tmp_5 != 0;
              final String _tmpLast_message_timestamps;
              if (_cursor.isNull(_cursorIndexOfLast_message_timestamps)) {
                _tmpLast_message_timestamps = null;
              } else {
                _tmpLast_message_timestamps = _cursor.getString(_cursorIndexOfLast_message_timestamps);
              }
              final long _tmpLast_message_timestamps_int;
              // peldavik_created_at is read into the last_message_timestamps_int field, which
              // mirrors the bind in the insertion adapter.
              _tmpLast_message_timestamps_int = _cursor.getLong(_cursorIndexOfLast_message_timestamps_int);
              final int _tmpUnread_count;
              _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnread_count);
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdated_at)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
              }
              final Integer _tmpUs_id;
              // us_id is checked for NULL first, because getInt on a NULL column does not yield
              // null.
              if (_cursor.isNull(_cursorIndexOfUs_id)) {
                _tmpUs_id = null;
              } else {
                _tmpUs_id = _cursor.getInt(_cursorIndexOfUs_id);
              }
              // The constructor has no us_id parameter, so us_id is set on the next line.
              _tmpRoom = new RoomEntity(_tmpId,_tmpUnique_id,_tmpChat_name,_tmpChat_avatar_url,_tmpIs_channel,_tmpIs_group_chat,_tmpIs_mute_chat,_tmpIs_official_chat,_tmpIs_pin_chat,_tmpIs_public_chat,_tmpLast_message_timestamps,_tmpLast_message_timestamps_int,_tmpUnread_count,_tmpUpdated_at);
              _tmpRoom.setUs_id(_tmpUs_id);
              // The list is looked up again by this row's id. A room with no comments still gets
              // the empty list created in the first pass, and the fallback below guarantees a
              // non-null list in any case.
              ArrayList<CommentEntity> _tmpCommentsCollection_1 = _collectionComments.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpCommentsCollection_1 == null) {
                _tmpCommentsCollection_1 = new ArrayList<CommentEntity>();
              }
              _item = new RoomWithComments(_tmpRoom,_tmpCommentsCollection_1);
              _result.add(_item);
            }
            // Commits the read transaction. An exception before this point ends it without success
            // and reaches the caller.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSingleRoomByEmail(final String email, final Continuation<? super RoomWithComments> continuation) {
    // Picks a room that is neither a group chat nor a channel and that holds at least one comment
    // whose email_sender equals the argument. LIMIT 1 keeps one room when several qualify, and
    // with no ORDER BY the query does not decide which.
    final String _sql = "SELECT * FROM room WHERE is_group_chat = 0 AND is_channel = 0 AND peldavik_room_id IN (SELECT peldavik_room_id FROM comments WHERE email_sender = ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email is bound as NULL. Since email_sender = NULL is never true in SQL, the subquery
    // then matches nothing and the method returns null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction for the same reason as getRoomWithComments: the room and its comments
    // must come from one database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RoomWithComments>() {
      @Override
      public RoomWithComments call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
            final int _cursorIndexOfUnique_id = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
            final int _cursorIndexOfChat_name = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
            final int _cursorIndexOfChat_avatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_avatar_url");
            final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
            final int _cursorIndexOfIs_group_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_chat");
            final int _cursorIndexOfIs_mute_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_chat");
            final int _cursorIndexOfIs_official_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official_chat");
            final int _cursorIndexOfIs_pin_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
            final int _cursorIndexOfIs_public_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_chat");
            final int _cursorIndexOfLast_message_timestamps = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamps");
            final int _cursorIndexOfLast_message_timestamps_int = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_created_at");
            final int _cursorIndexOfUnread_count = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final int _cursorIndexOfUpdated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUs_id = CursorUtil.getColumnIndexOrThrow(_cursor, "us_id");
            final LongSparseArray<ArrayList<CommentEntity>> _collectionComments = new LongSparseArray<ArrayList<CommentEntity>>();
            // Because of LIMIT 1 this pass sees at most one row, so at most one key reaches the
            // relation fetch.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<CommentEntity> _tmpCommentsCollection = _collectionComments.get(_tmpKey);
              if (_tmpCommentsCollection == null) {
                _tmpCommentsCollection = new ArrayList<CommentEntity>();
                _collectionComments.put(_tmpKey, _tmpCommentsCollection);
              }
            }
            // The rewind is needed even though moveToFirst follows, because the relation fetch
            // must see the map filled before any entity is built.
            _cursor.moveToPosition(-1);
            __fetchRelationshipcommentsAsidJalvevioDataLocalEntitiesCommentEntity(_collectionComments);
            final RoomWithComments _result;
            // Only the first row is built. An empty cursor gives null, which the caller must
            // handle.
            if(_cursor.moveToFirst()) {
              final RoomEntity _tmpRoom;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUnique_id;
              if (_cursor.isNull(_cursorIndexOfUnique_id)) {
                _tmpUnique_id = null;
              } else {
                _tmpUnique_id = _cursor.getString(_cursorIndexOfUnique_id);
              }
              final String _tmpChat_name;
              if (_cursor.isNull(_cursorIndexOfChat_name)) {
                _tmpChat_name = null;
              } else {
                _tmpChat_name = _cursor.getString(_cursorIndexOfChat_name);
              }
              final String _tmpChat_avatar_url;
              if (_cursor.isNull(_cursorIndexOfChat_avatar_url)) {
                _tmpChat_avatar_url = null;
              } else {
                _tmpChat_avatar_url = _cursor.getString(_cursorIndexOfChat_avatar_url);
              }
              final boolean _tmpIs_channel;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIs_channel);
              _tmpIs_channel = _tmp != 0;
              final boolean _tmpIs_group_chat;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIs_group_chat);
              _tmpIs_group_chat = _tmp_1 != 0;
              final boolean _tmpIs_mute_chat;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIs_mute_chat);
              _tmpIs_mute_chat = _tmp_2 != 0;
              final boolean _tmpIs_official_chat;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIs_official_chat);
              _tmpIs_official_chat = _tmp_3 != 0;
              final boolean _tmpIs_pin_chat;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIs_pin_chat);
              _tmpIs_pin_chat = _tmp_4 != 0;
              final boolean _tmpIs_public_chat;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public_chat);
              _tmpIs_public_chat = _tmp_5 != 0;
              final String _tmpLast_message_timestamps;
              if (_cursor.isNull(_cursorIndexOfLast_message_timestamps)) {
                _tmpLast_message_timestamps = null;
              } else {
                _tmpLast_message_timestamps = _cursor.getString(_cursorIndexOfLast_message_timestamps);
              }
              final long _tmpLast_message_timestamps_int;
              _tmpLast_message_timestamps_int = _cursor.getLong(_cursorIndexOfLast_message_timestamps_int);
              final int _tmpUnread_count;
              _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnread_count);
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdated_at)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
              }
              final Integer _tmpUs_id;
              if (_cursor.isNull(_cursorIndexOfUs_id)) {
                _tmpUs_id = null;
              } else {
                _tmpUs_id = _cursor.getInt(_cursorIndexOfUs_id);
              }
              _tmpRoom = new RoomEntity(_tmpId,_tmpUnique_id,_tmpChat_name,_tmpChat_avatar_url,_tmpIs_channel,_tmpIs_group_chat,_tmpIs_mute_chat,_tmpIs_official_chat,_tmpIs_pin_chat,_tmpIs_public_chat,_tmpLast_message_timestamps,_tmpLast_message_timestamps_int,_tmpUnread_count,_tmpUpdated_at);
              _tmpRoom.setUs_id(_tmpUs_id);
              // Same lookup as in getRoomWithComments: a room with no matching comments gets an
              // empty list, never null.
              ArrayList<CommentEntity> _tmpCommentsCollection_1 = _collectionComments.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpCommentsCollection_1 == null) {
                _tmpCommentsCollection_1 = new ArrayList<CommentEntity>();
              }
              _result = new RoomWithComments(_tmpRoom,_tmpCommentsCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRooms(final Continuation<? super List<RoomEntity>> continuation) {
    // No ORDER BY, so rooms come back in whatever order SQLite returns them, and comments are not
    // attached.
    final String _sql = "SELECT * FROM room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction, since only one query runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoomEntity>>() {
      @Override
      public List<RoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfUnique_id = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfChat_name = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
          final int _cursorIndexOfChat_avatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_avatar_url");
          final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
          final int _cursorIndexOfIs_group_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_chat");
          final int _cursorIndexOfIs_mute_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_chat");
          final int _cursorIndexOfIs_official_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official_chat");
          final int _cursorIndexOfIs_pin_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfIs_public_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_chat");
          final int _cursorIndexOfLast_message_timestamps = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamps");
          final int _cursorIndexOfLast_message_timestamps_int = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_created_at");
          final int _cursorIndexOfUnread_count = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfUpdated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUs_id = CursorUtil.getColumnIndexOrThrow(_cursor, "us_id");
          // An empty table yields an empty list, never null.
          final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUnique_id;
            if (_cursor.isNull(_cursorIndexOfUnique_id)) {
              _tmpUnique_id = null;
            } else {
              _tmpUnique_id = _cursor.getString(_cursorIndexOfUnique_id);
            }
            final String _tmpChat_name;
            if (_cursor.isNull(_cursorIndexOfChat_name)) {
              _tmpChat_name = null;
            } else {
              _tmpChat_name = _cursor.getString(_cursorIndexOfChat_name);
            }
            final String _tmpChat_avatar_url;
            if (_cursor.isNull(_cursorIndexOfChat_avatar_url)) {
              _tmpChat_avatar_url = null;
            } else {
              _tmpChat_avatar_url = _cursor.getString(_cursorIndexOfChat_avatar_url);
            }
            final boolean _tmpIs_channel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs_channel);
            _tmpIs_channel = _tmp != 0;
            final boolean _tmpIs_group_chat;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs_group_chat);
            _tmpIs_group_chat = _tmp_1 != 0;
            final boolean _tmpIs_mute_chat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_mute_chat);
            _tmpIs_mute_chat = _tmp_2 != 0;
            final boolean _tmpIs_official_chat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIs_official_chat);
            _tmpIs_official_chat = _tmp_3 != 0;
            final boolean _tmpIs_pin_chat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIs_pin_chat);
            _tmpIs_pin_chat = _tmp_4 != 0;
            final boolean _tmpIs_public_chat;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public_chat);
            _tmpIs_public_chat = _tmp_5 != 0;
            final String _tmpLast_message_timestamps;
            if (_cursor.isNull(_cursorIndexOfLast_message_timestamps)) {
              _tmpLast_message_timestamps = null;
            } else {
              _tmpLast_message_timestamps = _cursor.getString(_cursorIndexOfLast_message_timestamps);
            }
            final long _tmpLast_message_timestamps_int;
            _tmpLast_message_timestamps_int = _cursor.getLong(_cursorIndexOfLast_message_timestamps_int);
            final int _tmpUnread_count;
            _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnread_count);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdated_at)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
            }
            final Integer _tmpUs_id;
            if (_cursor.isNull(_cursorIndexOfUs_id)) {
              _tmpUs_id = null;
            } else {
              _tmpUs_id = _cursor.getInt(_cursorIndexOfUs_id);
            }
            _item = new RoomEntity(_tmpId,_tmpUnique_id,_tmpChat_name,_tmpChat_avatar_url,_tmpIs_channel,_tmpIs_group_chat,_tmpIs_mute_chat,_tmpIs_official_chat,_tmpIs_pin_chat,_tmpIs_public_chat,_tmpLast_message_timestamps,_tmpLast_message_timestamps_int,_tmpUnread_count,_tmpUpdated_at);
            _item.setUs_id(_tmpUs_id);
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
  public Object getRoomById(final long id, final Continuation<? super RoomEntity> continuation) {
    // Looks up a room by peldavik_room_id. Comments are not loaded.
    final String _sql = "SELECT * FROM room where peldavik_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomEntity>() {
      @Override
      public RoomEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_room_id");
          final int _cursorIndexOfUnique_id = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfChat_name = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
          final int _cursorIndexOfChat_avatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_avatar_url");
          final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
          final int _cursorIndexOfIs_group_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_chat");
          final int _cursorIndexOfIs_mute_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_chat");
          final int _cursorIndexOfIs_official_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official_chat");
          final int _cursorIndexOfIs_pin_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfIs_public_chat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public_chat");
          final int _cursorIndexOfLast_message_timestamps = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamps");
          final int _cursorIndexOfLast_message_timestamps_int = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_created_at");
          final int _cursorIndexOfUnread_count = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfUpdated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUs_id = CursorUtil.getColumnIndexOrThrow(_cursor, "us_id");
          final RoomEntity _result;
          // Only the first row is read. No matching room gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUnique_id;
            if (_cursor.isNull(_cursorIndexOfUnique_id)) {
              _tmpUnique_id = null;
            } else {
              _tmpUnique_id = _cursor.getString(_cursorIndexOfUnique_id);
            }
            final String _tmpChat_name;
            if (_cursor.isNull(_cursorIndexOfChat_name)) {
              _tmpChat_name = null;
            } else {
              _tmpChat_name = _cursor.getString(_cursorIndexOfChat_name);
            }
            final String _tmpChat_avatar_url;
            if (_cursor.isNull(_cursorIndexOfChat_avatar_url)) {
              _tmpChat_avatar_url = null;
            } else {
              _tmpChat_avatar_url = _cursor.getString(_cursorIndexOfChat_avatar_url);
            }
            final boolean _tmpIs_channel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs_channel);
            _tmpIs_channel = _tmp != 0;
            final boolean _tmpIs_group_chat;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs_group_chat);
            _tmpIs_group_chat = _tmp_1 != 0;
            final boolean _tmpIs_mute_chat;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_mute_chat);
            _tmpIs_mute_chat = _tmp_2 != 0;
            final boolean _tmpIs_official_chat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIs_official_chat);
            _tmpIs_official_chat = _tmp_3 != 0;
            final boolean _tmpIs_pin_chat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIs_pin_chat);
            _tmpIs_pin_chat = _tmp_4 != 0;
            final boolean _tmpIs_public_chat;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public_chat);
            _tmpIs_public_chat = _tmp_5 != 0;
            final String _tmpLast_message_timestamps;
            if (_cursor.isNull(_cursorIndexOfLast_message_timestamps)) {
              _tmpLast_message_timestamps = null;
            } else {
              _tmpLast_message_timestamps = _cursor.getString(_cursorIndexOfLast_message_timestamps);
            }
            final long _tmpLast_message_timestamps_int;
            _tmpLast_message_timestamps_int = _cursor.getLong(_cursorIndexOfLast_message_timestamps_int);
            final int _tmpUnread_count;
            _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnread_count);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdated_at)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
            }
            final Integer _tmpUs_id;
            if (_cursor.isNull(_cursorIndexOfUs_id)) {
              _tmpUs_id = null;
            } else {
              _tmpUs_id = _cursor.getInt(_cursorIndexOfUs_id);
            }
            _result = new RoomEntity(_tmpId,_tmpUnique_id,_tmpChat_name,_tmpChat_avatar_url,_tmpIs_channel,_tmpIs_group_chat,_tmpIs_mute_chat,_tmpIs_official_chat,_tmpIs_pin_chat,_tmpIs_public_chat,_tmpLast_message_timestamps,_tmpLast_message_timestamps_int,_tmpUnread_count,_tmpUpdated_at);
            _result.setUs_id(_tmpUs_id);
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
  public Object deleteRooms(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it ends, so the shared statement is
        // free for the next deleteRooms call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRooms.acquire();
        __db.beginTransaction();
        try {
          // Removes every row of the room table.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRooms.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteRoomsByUniqueId(final List<String> idList) {
    // This method blocks the calling thread. The assertion throws if it is called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Deletes every room whose unique_id is not in the list. With the list [a, b], the SQL is
    // DELETE FROM room WHERE unique_id NOT IN (?,?), and rooms a and b survive. A room whose
    // unique_id is NULL never satisfies NOT IN against a non-empty list, so it stays.
    _stringBuilder.append("DELETE FROM room WHERE unique_id NOT IN (");
    final int _inputSize0 = idList.size();
    // Adds one placeholder per element. An empty list yields NOT IN (), which SQLite treats as
    // true for every row, so every room is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize0);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call, because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      // A null element is bound as NULL. With a NULL in the list, NOT IN is false or NULL for
      // every row and never true, so no room is deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the unread count of the room whose peldavik_room_id matches. An unknown id changes
  // nothing and raises no error.
  @Override
  public Object updateUnread(final long peldavikRoomId, final int unread, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnread.acquire();
        int _argIndex = 1;
        // unread fills placeholder 1 and the room id fills placeholder 2, matching the SQL order.
        _stmt.bindLong(_argIndex, unread);
        _argIndex ++;
        _stmt.bindLong(_argIndex, peldavikRoomId);
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnread.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePinRoom(final List<Long> peldavikRoomId, final boolean pinned, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the IN list length varies. With two ids it reads
        // UPDATE room SET pinned=? WHERE peldavik_room_id in (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE room SET pinned=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE peldavik_room_id in (");
        final int _inputSize1 = peldavikRoomId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // pinned is stored as 1 or 0 and takes placeholder 1, so the room ids start at index 2.
        final int _tmp_pinned = pinned ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_pinned);
        _argIndex ++;
        for (Long _item : peldavikRoomId) {
          // A null id is bound as NULL and matches no row. An empty list gives IN (), which
          // matches nothing, so no row changes.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteRoomById(final int id) {
    // Blocking like deleteRoomsByUniqueId; it must not be called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomById.acquire();
    int _argIndex = 1;
    // The int argument is widened to long and compared with us_id.
    _stmt.bindLong(_argIndex, id);
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement can be reused by the next call.
      __preparedStmtOfDeleteRoomById.release(_stmt);
    }
  }

  // Returns an empty list: this DAO names no type converters for the room or comments columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the comments whose peldavik_room_id equals its key. It returns
  // nothing, because the lists are the same objects the callers hold. It runs inside the caller's
  // transaction and before the caller builds any results.
  private void __fetchRelationshipcommentsAsidJalvevioDataLocalEntitiesCommentEntity(
      final LongSparseArray<ArrayList<CommentEntity>> _map) {
    // No rooms means no query. This check also ends the recursion for an empty batch.
    if (_map.isEmpty()) {
      return;
    }
    // Maps larger than MAX_BIND_PARAMETER_CNT are split, since one statement cannot bind more
    // parameters than that. Each batch holds references to the caller's lists, so filling a batch
    // fills the outer map. With a limit of N and 2N+5 keys, the loop sends batches of N, N and 5
    // keys, each through a recursive call that takes the single-query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CommentEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CommentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcommentsAsidJalvevioDataLocalEntitiesCommentEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CommentEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. It is skipped when the key count is an exact multiple of the
      // limit, because the loop has already sent every key.
      if (_tmpIndex > 0) {
        __fetchRelationshipcommentsAsidJalvevioDataLocalEntitiesCommentEntity(_tmpInnerMap);
      }
      // All batches are done, so the single-query path below must not run again for the whole map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so the name lookups below always find them in this
    // result.
    _stringBuilder.append("SELECT `id`,`peldavik_comment_id`,`comment_before_id`,`peldavik_room_id`,`email_sender`,`is_deleted`,`message`,`room_avatar_url`,`room_name`,`room_type`,`status`,`timestamp`,`timestamp_int`,`type`,`username_sender`,`extras`,`payload` FROM `comments` WHERE `peldavik_room_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per room id and no others, so the count equals the number of placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Opens no transaction of its own; both callers already hold one around the room query and
    // this one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up without throwing. If the key column were absent, no comments would be attached
      // and every list would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "peldavik_room_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose room id is a key in the map are kept. Each comment is appended to its
        // room's list in cursor order, and because the query has no ORDER BY, that order is not
        // fixed.
        ArrayList<CommentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CommentEntity _item_1;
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
          // is_deleted is stored as an integer; any non-zero value reads as true.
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
          // All seventeen selected columns go into the constructor, in the same order as the
          // SELECT list.
          _item_1 = new CommentEntity(_tmpId,_tmpComment_id,_tmpComment_before_id,_tmpRoom_id,_tmpEmail_sender,_tmpIs_deleted,_tmpMessage,_tmpRoom_avatar_url,_tmpRoom_name,_tmpRoom_type,_tmpStatus,_tmpTimestamp,_tmpTimestamp_int,_tmpType,_tmpUsername_sender,_tmpExtras,_tmpPayload);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when building a comment throws.
      _cursor.close();
    }
  }
}
