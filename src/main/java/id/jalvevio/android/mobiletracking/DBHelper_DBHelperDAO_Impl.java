package id.jalvevio.android.mobiletracking;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the DBHelper table (cached tracking rows), in the form room-compiler 2.4
 * generates. Every call blocks and must run off the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBHelper_DBHelperDAO_Impl implements DBHelper.DBHelperDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBHelper> __insertionAdapterOfDBHelper;

  private final EntityDeletionOrUpdateAdapter<DBHelper> __deletionAdapterOfDBHelper;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DBHelper_DBHelperDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBHelper = new EntityInsertionAdapter<DBHelper>(__db) {
      @Override
      public String createQuery() {
        // ABORT: a row whose uid already exists fails the insert.
        return "INSERT OR ABORT INTO `DBHelper` (`uid`,`chacedtrack`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBHelper value) {
        stmt.bindLong(1, value.getUid());
        if (value.getChacedtrack() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChacedtrack());
        }
      }
    };
    this.__deletionAdapterOfDBHelper = new EntityDeletionOrUpdateAdapter<DBHelper>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBHelper` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBHelper value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DBHelper";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DBHelper... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBHelper.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBHelper user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBHelper.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DBHelper> getAll() {
    final String _sql = "SELECT * FROM DBHelper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfChacedtrack = CursorUtil.getColumnIndexOrThrow(_cursor, "chacedtrack");
      final List<DBHelper> _result = new ArrayList<DBHelper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBHelper _item = new DBHelper();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        if (_cursor.isNull(_cursorIndexOfChacedtrack)) {
          _item.setChacedtrack(null);
        } else {
          _item.setChacedtrack(_cursor.getString(_cursorIndexOfChacedtrack));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
