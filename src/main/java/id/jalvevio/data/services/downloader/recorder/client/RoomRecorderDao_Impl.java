/*
 * Implements RoomRecorderDao over the records table with Room's statement helpers. Writes are
 * wrapped as Completables and reads as Singles whose database work waits for a subscriber, and
 * each write runs in its own transaction. Fixed writes reuse shared statements acquired and
 * released per call, the list delete builds its SQL fresh for the list's size, and reads bind a
 * pooled query as soon as the method is called. Rows become RecordEntity by column name, and
 * nullable text columns are read as null when SQL NULL.
 */
package id.jalvevio.data.services.downloader.recorder.client;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over records, in the form room-compiler 2.4 generates for RxJava 2 return types. A
 * Single read of a missing url fails, as Room's EmptyResultSetException does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomRecorderDao_Impl implements RoomRecorderDao {
  // Every statement compiles against this database, and every transaction runs on it.
  private final RoomDatabase __db;

  // Turns one RecordEntity into one INSERT OR REPLACE, binding its fields in column order.
  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  // Compiled once and shared; acquire hands back the cached statement when no other call holds it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastReadTime;

  public RoomRecorderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // Because url is the primary key, creating a record for a url that already exists replaces
        // the whole row, createdAt included.
        return "INSERT OR REPLACE INTO `records` (`url`,`fileName`,`encodedFileName`,`fileExtension`,`filePath`,`createdAt`,`lastReadAt`,`etag`,`fileTotalLength`,`cryptoType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Each text field is checked for null before binding; the table declares every column NOT
        // NULL, so a null arriving here makes the insert fail.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getEncodedFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEncodedFileName());
        }
        if (value.getFileExtension() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileExtension());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        // Long fields are primitives and are bound directly, with no null check.
        stmt.bindLong(6, value.getCreatedAt());
        stmt.bindLong(7, value.getLastReadAt());
        if (value.getEtag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEtag());
        }
        stmt.bindLong(9, value.getFileTotalLength());
        if (value.getCryptoType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCryptoType());
        }
      }
    };
    // Shared in the same way as the single delete, for the last-read update.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS compares text like = but also treats NULL as equal to NULL; since url is NOT NULL, a
        // null argument still removes nothing.
        final String _query = "DELETE FROM records WHERE url is ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastReadTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only lastReadAt; an unknown url updates zero rows and the Completable still
        // completes.
        final String _query = "UPDATE records SET lastReadAt = ? WHERE url is ?";
        return _query;
      }
    };
  }

  @Override
  public Completable create(final RecordEntity recordEntity) {
    // fromCallable defers the insert to subscription and turns a thrown database exception into
    // onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction commits only if setTransactionSuccessful ran; if insert throws, the
        // endTransaction in finally rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecordEntity.insert(recordEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final String url) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired per call and released in finally, so a failed delete still returns the shared
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        _argIndex ++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateLastReadTime(final String url, final long lastReadAt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholder 1 is the new time and placeholder 2 the url, following the order of the
        // question marks in the UPDATE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastReadTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastReadAt);
        _argIndex = 2;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        // Binding happens before the transaction begins; the statement is released only after
        // endTransaction, on every path.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastReadTime.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final List<String> urls) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Builds the IN list for this call's size, e.g. three urls give DELETE FROM records WHERE
        // url IN (?,?,?), bound 1 to 3 in list order.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM records WHERE url IN (");
        // An empty list gives IN (), which SQLite accepts as matching no row, so nothing is
        // deleted.
        final int _inputSize = urls.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, because its text depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : urls) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The whole list is removed in one transaction, so either every matching row goes or none
        // does.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<RecordEntity> read(final String url) {
    // The query is acquired and bound when read is called; only running it waits for a subscriber.
    final String _sql = "SELECT * FROM records WHERE url is ?";
    // Taken from Room's shared query pool, sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    return Single.fromCallable(new Callable<RecordEntity>() {
      @Override
      public RecordEntity call() throws Exception {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name from SELECT *, so their order in the table does not
          // matter; a missing column throws.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfEncodedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedFileName");
          final int _cursorIndexOfFileExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtension");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfFileTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTotalLength");
          final int _cursorIndexOfCryptoType = CursorUtil.getColumnIndexOrThrow(_cursor, "cryptoType");
          final RecordEntity _result;
          // Only the first row is read; since url is the primary key, at most one row exists.
          if(_cursor.moveToFirst()) {
            final String _tmpUrl;
            // A nullable text column becomes null on SQL NULL even though the table forbids NULL;
            // numeric columns are read directly with getLong.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpEncodedFileName;
            if (_cursor.isNull(_cursorIndexOfEncodedFileName)) {
              _tmpEncodedFileName = null;
            } else {
              _tmpEncodedFileName = _cursor.getString(_cursorIndexOfEncodedFileName);
            }
            final String _tmpFileExtension;
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null;
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastReadAt;
            _tmpLastReadAt = _cursor.getLong(_cursorIndexOfLastReadAt);
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final long _tmpFileTotalLength;
            _tmpFileTotalLength = _cursor.getLong(_cursorIndexOfFileTotalLength);
            final String _tmpCryptoType;
            if (_cursor.isNull(_cursorIndexOfCryptoType)) {
              _tmpCryptoType = null;
            } else {
              _tmpCryptoType = _cursor.getString(_cursorIndexOfCryptoType);
            }
            _result = new RecordEntity(_tmpUrl,_tmpFileName,_tmpEncodedFileName,_tmpFileExtension,_tmpFilePath,_tmpCreatedAt,_tmpLastReadAt,_tmpEtag,_tmpFileTotalLength,_tmpCryptoType);
          } else {
            _result = null;
          }
          // No row means the url is unknown: the Single fails with IllegalStateException instead
          // of emitting, because RxJava 2 Singles cannot emit null.
          if(_result == null) {
            throw new IllegalStateException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the empty-result throw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query returns to Room's pool only when this callable is finalized, so
        // subscribing to the same Single again reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecordEntity>> readAll() {
    final String _sql = "SELECT * FROM records";
    // No arguments, so the pooled query is acquired with zero bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfEncodedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedFileName");
          final int _cursorIndexOfFileExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtension");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfFileTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTotalLength");
          final int _cursorIndexOfCryptoType = CursorUtil.getColumnIndexOrThrow(_cursor, "cryptoType");
          // Sized from the row count; an empty table gives an empty list rather than an error,
          // unlike read.
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordEntity _item;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpEncodedFileName;
            if (_cursor.isNull(_cursorIndexOfEncodedFileName)) {
              _tmpEncodedFileName = null;
            } else {
              _tmpEncodedFileName = _cursor.getString(_cursorIndexOfEncodedFileName);
            }
            final String _tmpFileExtension;
            if (_cursor.isNull(_cursorIndexOfFileExtension)) {
              _tmpFileExtension = null;
            } else {
              _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastReadAt;
            _tmpLastReadAt = _cursor.getLong(_cursorIndexOfLastReadAt);
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final long _tmpFileTotalLength;
            _tmpFileTotalLength = _cursor.getLong(_cursorIndexOfFileTotalLength);
            final String _tmpCryptoType;
            if (_cursor.isNull(_cursorIndexOfCryptoType)) {
              _tmpCryptoType = null;
            } else {
              _tmpCryptoType = _cursor.getString(_cursorIndexOfCryptoType);
            }
            _item = new RecordEntity(_tmpUrl,_tmpFileName,_tmpEncodedFileName,_tmpFileExtension,_tmpFilePath,_tmpCreatedAt,_tmpLastReadAt,_tmpEtag,_tmpFileTotalLength,_tmpCryptoType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> recordCount(final String url) {
    // COUNT(*) always yields exactly one row, so an unknown url gives 0 here rather than failing
    // as read does.
    final String _sql = "SELECT COUNT(*) FROM records WHERE url is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // Column 0 is the count itself, so there is no name to look up.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new IllegalStateException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Read by RecordDatabase_Impl; empty because every column binds directly as text or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
