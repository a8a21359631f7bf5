/*
 * Stores downloaded sticker packs in mjt_downloaded_packs through Room. Writes go through one
 * insertion adapter whose bind turns a pack into four column values, with ownership kept as JSON
 * text. Reads go through readAll, which rebuilds packs with the same MJTOwnershipConverter.
 * Blocking calls run on the caller's thread, each in its own transaction, while insertAll,
 * replaceAll and selectAll suspend through Room's coroutine helpers.
 */
package com.zenrovio.mojitokcore.schema.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrovio.mojitokcore.schema.response.data.MJTOwnership;
import com.zenrovio.mojitokcore.schema.room.converters.MJTOwnershipConverter;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MJTDownloadedPackDAO_Impl implements MJTDownloadedPackDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MJTDownloadedPack> __insertionAdapterOfMJTDownloadedPack;

  // One instance serves both bind and readAll, so JSON written on insert is parsed by the same
  // converter.
  private final MJTOwnershipConverter __mJTOwnershipConverter = new MJTOwnershipConverter();

  // acquire hands out a compiled DELETE, and release returns it for the next deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MJTDownloadedPackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMJTDownloadedPack = new EntityInsertionAdapter<MJTDownloadedPack>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint throw, rather than replacing or
        // skipping it.
        return "INSERT OR ABORT INTO `mjt_downloaded_packs` (`packageId`,`mjtOwnership`,`order`,`isHide`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MJTDownloadedPack value) {
        if (value.getPackageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageId());
        }
        // A null JSON result is stored as SQL NULL instead of text.
        final String _tmp = __mJTOwnershipConverter.obj2Json(value.getMjtOwnership());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getOrder());
        // Stored as 1 or 0; readAll turns any nonzero value back into true.
        final int _tmp_1 = value.isHide() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mjt_downloaded_packs";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MJTDownloadedPack pack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back; otherwise the new row id is returned.
      long _result = __insertionAdapterOfMJTDownloadedPack.insertAndReturnId(pack);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<MJTDownloadedPack> packs, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of packs. One failing insert leaves the whole batch
          // uncommitted.
          List<Long> _result = __insertionAdapterOfMJTDownloadedPack.insertAndReturnIdsList(packs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceAll(final List<MJTDownloadedPack> packs, final Continuation<? super List<Long>> continuation) {
    // withTransaction runs MJTDownloadedPackDAO.DefaultImpls.replaceAll with this DAO in one
    // suspending transaction, so its steps commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MJTDownloadedPackDAO.DefaultImpls.replaceAll(MJTDownloadedPackDAO_Impl.this, packs, __cont), continuation);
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
      // The statement goes back to the pool after endTransaction, inside the finally, so it comes
      // back even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Shared by getLiveData and selectAll. It reads rows from the cursor's current position and
  // leaves closing to the caller.
  private List<MJTDownloadedPack> readAll(final Cursor _cursor) {
    // A missing column throws IllegalArgumentException here, before any row is read.
    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
    final int _cursorIndexOfMjtOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "mjtOwnership");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "isHide");
    final List<MJTDownloadedPack> _result = new ArrayList<MJTDownloadedPack>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpPackageId = _cursor.isNull(_cursorIndexOfPackageId) ? null : _cursor.getString(_cursorIndexOfPackageId);
      final String _tmp = _cursor.isNull(_cursorIndexOfMjtOwnership) ? null : _cursor.getString(_cursorIndexOfMjtOwnership);
      final MJTOwnership _tmpMjtOwnership = __mJTOwnershipConverter.json2Obj(_tmp);
      final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      final boolean _tmpIsHide = _cursor.getInt(_cursorIndexOfIsHide) != 0;
      _result.add(new MJTDownloadedPack(_tmpPackageId, _tmpMjtOwnership, _tmpOrder, _tmpIsHide));
    }
    return _result;
  }

  @Override
  public LiveData<List<MJTDownloadedPack>> getLiveData() {
    // Hidden packs are filtered out here but not in selectAll. Example: b (order 1), a (order 2,
    // hidden) and c (order 3) give b, c here and b, a, c from selectAll.
    final String _sql = "SELECT * FROM mjt_downloaded_packs WHERE isHide = 0 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns the callable after changes to mjt_downloaded_packs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mjt_downloaded_packs"}, false, new Callable<List<MJTDownloadedPack>>() {
      @Override
      public List<MJTDownloadedPack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is reused on every rerun, so it is released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object selectAll(final Continuation<? super List<MJTDownloadedPack>> continuation) {
    final String _sql = "SELECT * FROM mjt_downloaded_packs ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MJTDownloadedPack>>() {
      @Override
      public List<MJTDownloadedPack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
          // This query runs once, so its statement is released right after the read.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public int count() {
    // COUNT(packageId) skips rows whose packageId is NULL, so it can be lower than the row count.
    final String _sql = "SELECT COUNT(packageId) FROM mjt_downloaded_packs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectMaxOrder() {
    // On an empty table MAX still yields one row holding NULL, so moveToFirst succeeds and the
    // result comes from getInt on that NULL, not from the 0 fallback.
    final String _sql = "SELECT MAX(`order`) FROM mjt_downloaded_packs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
