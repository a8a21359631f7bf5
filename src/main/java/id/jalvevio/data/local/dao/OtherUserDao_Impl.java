/*
 * Stores and reads OtherUserEntity rows in other_user_table of a RoomDatabase. Each DAO method
 * returns the result of CoroutinesRoom.execute, so callers suspend until a Callable finishes on a
 * database thread. Writes go through an INSERT OR REPLACE adapter or one of two shared DELETE
 * statements, and each runs between beginTransaction and endTransaction so that a failure rolls
 * back. Reads bind their arguments into a pooled RoomSQLiteQuery, look up every column by name,
 * and build a new OtherUserEntity for each row. The constructor builds the adapter and shared
 * statements that every write depends on, and nullable Booleans are stored as 1, 0 or NULL.
 */
package id.jalvevio.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.jalvevio.data.local.entities.OtherUserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements OtherUserDao over a single RoomDatabase. All lasting state is in the four final
 * fields set by the constructor, so one instance can serve many calls. Statements, queries and
 * cursors for a single call are obtained and given back inside that call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OtherUserDao_Impl implements OtherUserDao {
  // Database passed to every CoroutinesRoom.execute call. It is also used directly to open and
  // close transactions and to run the SELECT queries, and every other field is built from it.
  private final RoomDatabase __db;

  // Writes one OtherUserEntity, or each element of an array, using the INSERT OR REPLACE text from
  // createQuery and filling its placeholders through bind. It is shared by saveOtherUser and
  // saveOtherUsers, which each wrap it in their own transaction.
  private final EntityInsertionAdapter<OtherUserEntity> __insertionAdapterOfOtherUserEntity;

  // Single-row delete keyed by peldavikEmail. The compiled statement is reused across calls through
  // acquire/release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherUser;

  // Statement that empties other_user_table. It has no placeholders, so clearOtherUser acquires it
  // and runs it without binding anything.
  private final SharedSQLiteStatement __preparedStmtOfClearOtherUser;

  // Only wires the insertion adapter and the two shared statements to the given database. Each one
  // supplies its SQL through createQuery, and no query runs here. The database must already be
  // built, because every later method uses __db directly.
  public OtherUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies the INSERT text and the mapping from fields to
    // placeholders. EntityInsertionAdapter acquires, binds, executes and releases the compiled
    // statement around each insert.
    this.__insertionAdapterOfOtherUserEntity = new EntityInsertionAdapter<OtherUserEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a primary key or
        // unique constraint makes SQLite delete the old row and insert the new one. Saving an
        // entity whose key already exists therefore overwrites all 28 columns, including with
        // NULLs. Placeholder n belongs to the n-th column listed, and bind below depends on that
        // order.
        return "INSERT OR REPLACE INTO `other_user_table` (`id`,`isDiscover`,`fullname`,`phoneNumber`,`secondaryPhoneNumber`,`gender`,`dateOfBirth`,`isPublic`,`countryName`,`avatarUrl`,`description`,`email`,`peldavikEmail`,`isBot`,`isPublicBot`,`isChannel`,`isOfficial`,`autoStarter`,`autoResponder`,`categoryAs`,`inviteUrl`,`microsite`,`tag`,`username`,`views`,`subscriber`,`businessCategoryId`,`businessCategoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtherUserEntity value) {
        // The Integer id is unboxed and widened to long by bindLong, and a null id is stored as
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable Boolean flag becomes an Integer first: true gives 1, false gives 0, and
        // null stays null and is then bound as NULL. For example, isDiscover() returning
        // Boolean.FALSE binds 0 at index 2.
        final Integer _tmp;
        if (value.isDiscover() == null) {
          _tmp = null;
        } else {
          // isDiscover() is called twice, once for the null test and once for the value. The
          // ternary unboxes the Boolean, which cannot throw here because the null case was handled
          // above.
          _tmp = value.isDiscover() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getFullname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullname());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getSecondaryPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondaryPhoneNumber());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfBirth());
        }
        // isPublic goes through the same Boolean-to-integer step and is bound at index 8.
        final Integer _tmp_1;
        if (value.isPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountryName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatarUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        // peldavikEmail is the value that deleteOtherUser and getOtherUserByEmail match on. A row
        // saved with a null peldavikEmail can never be found or deleted by those methods, because
        // = never matches a stored NULL.
        if (value.getPeldavikEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPeldavikEmail());
        }
        // isBot, isPublicBot, isChannel and isOfficial follow at indexes 14 to 17. Each is
        // converted through its own temporary to 1, 0 or NULL.
        final Integer _tmp_2;
        if (value.isBot() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isBot() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isPublicBot() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isPublicBot() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isChannel() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isChannel() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isOfficial() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isOfficial() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        // Indexes 18 to 26 are all bound with bindString. That includes views and subscriber, so
        // they reach SQLite as text values rather than numbers.
        if (value.getAutoStarter() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAutoStarter());
        }
        if (value.getAutoResponder() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAutoResponder());
        }
        if (value.getCategoryAs() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoryAs());
        }
        if (value.getInviteUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInviteUrl());
        }
        if (value.getMicrosite() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMicrosite());
        }
        if (value.getTag() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTag());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUsername());
        }
        if (value.getViews() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getViews());
        }
        if (value.getSubscriber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubscriber());
        }
        // Apart from id and the flags, businessCategoryId is the only field bound with bindLong.
        // It is an Integer, and a null is stored as NULL.
        if (value.getBusinessCategoryId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getBusinessCategoryId());
        }
        if (value.getBusinessCategoryName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBusinessCategoryName());
        }
      }
    };
    // DELETE with one placeholder, bound on each call in deleteOtherUser. It removes every row
    // whose peldavikEmail matches, not just the first.
    this.__preparedStmtOfDeleteOtherUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM other_user_table WHERE peldavikEmail = ?";
        return _query;
      }
    };
    // DELETE with no WHERE clause. It removes all rows, and the table itself remains.
    this.__preparedStmtOfClearOtherUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM other_user_table";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity. The true flag passed to CoroutinesRoom.execute marks the block
  // as transactional, so it is dispatched to the database's transaction executor. The caller
  // suspends until call() returns or throws.
  @Override
  public Object saveOtherUser(final OtherUserEntity user,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened inside call(), so it is on the same thread as the insert. If
        // insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the change back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOtherUserEntity.insert(user);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value that a Kotlin suspend function returning Unit expects from
          // the Callable.
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
          // rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces every element of the array inside one transaction, so the batch is all or
  // nothing. If element 3 of 5 fails, elements 1 and 2 are rolled back too. An empty array commits
  // a transaction that changes nothing.
  @Override
  public Object saveOtherUsers(final OtherUserEntity[] entity,
      final Continuation<? super Unit> continuation) {
    // Uses the same transactional dispatch as saveOtherUser.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the array and binds and runs one statement per element. If a
          // later element has the same key as an earlier one, it replaces that row, so the last
          // element wins.
          __insertionAdapterOfOtherUserEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the rows whose peldavikEmail equals the argument. A null argument matches nothing.
  @Override
  public Object deleteOtherUser(final String peldavikEmail, final Continuation<? super Unit> continuation) {
    // Runs with the transactional flag, as the save methods do, because the delete changes data.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled DELETE, which must be handed back with release; the finally
        // block does that even when the delete throws. The argument is bound before the
        // transaction opens, since binding only touches this statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherUser.acquire();
        int _argIndex = 1;
        // SQL compares NULL with "=" as unknown, never true. A null peldavikEmail therefore deletes
        // no rows and does not throw.
        if (peldavikEmail == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, peldavikEmail);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but the count is discarded, so
          // the caller cannot tell whether anything matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release is the last step in the finally block, so the statement goes back for reuse
          // whether the delete succeeded, failed or was rolled back.
          __preparedStmtOfDeleteOtherUser.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row of other_user_table in one transaction. It follows the same acquire, execute
  // and release pattern as deleteOtherUser, with nothing to bind. Running it on an empty table
  // succeeds and changes nothing.
  @Override
  public Object clearOtherUser(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally after it
        // closes, as in deleteOtherUser.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOtherUser.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows is ignored, so the caller learns nothing about how many rows
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearOtherUser.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns up to limit users sorted by fullname in ascending order. SQLite places NULLs before
  // any value in ascending order, so users without a fullname come first. A limit of 0 gives an
  // empty list, and SQLite treats a negative limit as no bound, so -1 returns every row.
  @Override
  public Object getOtherUsers(final int limit,
      final Continuation<? super List<OtherUserEntity>> continuation) {
    final String _sql = "SELECT * FROM other_user_table ORDER BY fullname LIMIT ?";
    // Takes a pooled query object sized for one argument and binds limit into it before the
    // Callable runs. The finally block in call() returns it to the pool with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is an int widened to long for binding. For example, getOtherUsers(20) binds 20 and
    // returns at most 20 entities.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read, so no transaction is opened and the Callable runs
    // on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OtherUserEntity>>() {
      @Override
      public List<OtherUserEntity> call() throws Exception {
        // SELECT * returns every column of the table. The mapping below finds columns by name, so
        // it does not depend on their position.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop, and reused for every row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a
          // table missing any of these 28 columns fails here before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscover");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSecondaryPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPhoneNumber");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPeldavikEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavikEmail");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isBot");
          final int _cursorIndexOfIsPublicBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicBot");
          final int _cursorIndexOfIsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "isChannel");
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
          final int _cursorIndexOfAutoStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStarter");
          final int _cursorIndexOfAutoResponder = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResponder");
          final int _cursorIndexOfCategoryAs = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAs");
          final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
          final int _cursorIndexOfMicrosite = CursorUtil.getColumnIndexOrThrow(_cursor, "microsite");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
          final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCategoryId");
          final int _cursorIndexOfBusinessCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCategoryName");
          // The capacity is the cursor's row count, which is at most limit when limit is zero or
          // more, so the list does not grow while rows are added.
          final List<OtherUserEntity> _result = new ArrayList<OtherUserEntity>(_cursor.getCount());
          // moveToNext starts from before the first row, so an empty table yields an empty list
          // rather than null. Rows are appended in cursor order, which is the fullname order from
          // ORDER BY.
          while(_cursor.moveToNext()) {
            final OtherUserEntity _item;
            // Each column is checked with isNull before it is read, because getInt returns 0 for a
            // NULL value and a missing id would otherwise come back as 0.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // Flags are read as integers and turned back into Booleans: NULL gives null, 0 gives
            // false, and any other value gives true. A stored 1 reads as true, and so would a
            // stored 2 from another writer, although bind here writes only 1, 0 or NULL.
            final Boolean _tmpIsDiscover;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDiscover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDiscover);
            }
            if (_tmp == null) {
              _tmpIsDiscover = null;
            } else {
              _tmpIsDiscover = _tmp != 0;
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpSecondaryPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfSecondaryPhoneNumber)) {
              _tmpSecondaryPhoneNumber = null;
            } else {
              _tmpSecondaryPhoneNumber = _cursor.getString(_cursorIndexOfSecondaryPhoneNumber);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            // isPublic goes through the same integer-to-Boolean step.
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPeldavikEmail;
            if (_cursor.isNull(_cursorIndexOfPeldavikEmail)) {
              _tmpPeldavikEmail = null;
            } else {
              _tmpPeldavikEmail = _cursor.getString(_cursorIndexOfPeldavikEmail);
            }
            // isBot, isPublicBot, isChannel and isOfficial are decoded the same way, each through
            // its own temporary.
            final Boolean _tmpIsBot;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBot)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBot);
            }
            if (_tmp_2 == null) {
              _tmpIsBot = null;
            } else {
              _tmpIsBot = _tmp_2 != 0;
            }
            final Boolean _tmpIsPublicBot;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsPublicBot)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublicBot);
            }
            if (_tmp_3 == null) {
              _tmpIsPublicBot = null;
            } else {
              _tmpIsPublicBot = _tmp_3 != 0;
            }
            final Boolean _tmpIsChannel;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsChannel)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsChannel);
            }
            if (_tmp_4 == null) {
              _tmpIsChannel = null;
            } else {
              _tmpIsChannel = _tmp_4 != 0;
            }
            final Boolean _tmpIsOfficial;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsOfficial);
            }
            if (_tmp_5 == null) {
              _tmpIsOfficial = null;
            } else {
              _tmpIsOfficial = _tmp_5 != 0;
            }
            final String _tmpAutoStarter;
            if (_cursor.isNull(_cursorIndexOfAutoStarter)) {
              _tmpAutoStarter = null;
            } else {
              _tmpAutoStarter = _cursor.getString(_cursorIndexOfAutoStarter);
            }
            final String _tmpAutoResponder;
            if (_cursor.isNull(_cursorIndexOfAutoResponder)) {
              _tmpAutoResponder = null;
            } else {
              _tmpAutoResponder = _cursor.getString(_cursorIndexOfAutoResponder);
            }
            final String _tmpCategoryAs;
            if (_cursor.isNull(_cursorIndexOfCategoryAs)) {
              _tmpCategoryAs = null;
            } else {
              _tmpCategoryAs = _cursor.getString(_cursorIndexOfCategoryAs);
            }
            final String _tmpInviteUrl;
            if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
              _tmpInviteUrl = null;
            } else {
              _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
            }
            final String _tmpMicrosite;
            if (_cursor.isNull(_cursorIndexOfMicrosite)) {
              _tmpMicrosite = null;
            } else {
              _tmpMicrosite = _cursor.getString(_cursorIndexOfMicrosite);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            // views and subscriber are read with getString, which matches how bind writes them.
            final String _tmpViews;
            if (_cursor.isNull(_cursorIndexOfViews)) {
              _tmpViews = null;
            } else {
              _tmpViews = _cursor.getString(_cursorIndexOfViews);
            }
            final String _tmpSubscriber;
            if (_cursor.isNull(_cursorIndexOfSubscriber)) {
              _tmpSubscriber = null;
            } else {
              _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
            }
            // businessCategoryId is read with getInt into an Integer, and NULL is kept as null
            // rather than becoming 0.
            final Integer _tmpBusinessCategoryId;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
              _tmpBusinessCategoryId = null;
            } else {
              _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
            }
            final String _tmpBusinessCategoryName;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryName)) {
              _tmpBusinessCategoryName = null;
            } else {
              _tmpBusinessCategoryName = _cursor.getString(_cursorIndexOfBusinessCategoryName);
            }
            // The 28 values are passed to OtherUserEntity by position, in the same order as the
            // INSERT column list. Many neighbouring values are Strings, so swapping two of them
            // still compiles but would, for example, put the phone number into the secondary phone
            // number field.
            _item = new OtherUserEntity(_tmpId,_tmpIsDiscover,_tmpFullname,_tmpPhoneNumber,_tmpSecondaryPhoneNumber,_tmpGender,_tmpDateOfBirth,_tmpIsPublic,_tmpCountryName,_tmpAvatarUrl,_tmpDescription,_tmpEmail,_tmpPeldavikEmail,_tmpIsBot,_tmpIsPublicBot,_tmpIsChannel,_tmpIsOfficial,_tmpAutoStarter,_tmpAutoResponder,_tmpCategoryAs,_tmpInviteUrl,_tmpMicrosite,_tmpTag,_tmpUsername,_tmpViews,_tmpSubscriber,_tmpBusinessCategoryId,_tmpBusinessCategoryName);
            _result.add(_item);
          }
          // The list holds entities created for this call only, so later writes to the table do
          // not change it.
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so a failure while
          // mapping a row leaks neither. The query must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one user with the given peldavikEmail, or null when none matches.
  @Override
  public Object getOtherUserByEmail(final String peldavikEmail,
      final Continuation<? super OtherUserEntity> continuation) {
    // Binds peldavikEmail, or NULL when it is null, into a pooled one-argument query before the
    // read starts.
    final String _sql = "SELECT * FROM other_user_table WHERE peldavikEmail = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (peldavikEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peldavikEmail);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction, as in getOtherUsers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OtherUserEntity>() {
      @Override
      public OtherUserEntity call() throws Exception {
        // The query runs only when call() executes, but the bound argument was fixed when the
        // method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same by-name column lookup as getOtherUsers, so a missing column throws
          // before the row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscover");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSecondaryPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPhoneNumber");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPeldavikEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavikEmail");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isBot");
          final int _cursorIndexOfIsPublicBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicBot");
          final int _cursorIndexOfIsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "isChannel");
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
          final int _cursorIndexOfAutoStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStarter");
          final int _cursorIndexOfAutoResponder = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResponder");
          final int _cursorIndexOfCategoryAs = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAs");
          final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
          final int _cursorIndexOfMicrosite = CursorUtil.getColumnIndexOrThrow(_cursor, "microsite");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
          final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCategoryId");
          final int _cursorIndexOfBusinessCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCategoryName");
          final OtherUserEntity _result;
          // Only the first row is used. The query has no ORDER BY and the shown code enforces no
          // uniqueness on peldavikEmail, so if several rows share the value, which one comes back is
          // not defined. No match, including a null email, yields null.
          if(_cursor.moveToFirst()) {
            // The row-to-entity mapping is identical to the one in getOtherUsers, including the
            // isNull checks and the 0 or non-zero Booleans. A column added to the entity must be
            // mapped here, in getOtherUsers, in getOtherUserById and in bind.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Boolean _tmpIsDiscover;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDiscover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDiscover);
            }
            if (_tmp == null) {
              _tmpIsDiscover = null;
            } else {
              _tmpIsDiscover = _tmp != 0;
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpSecondaryPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfSecondaryPhoneNumber)) {
              _tmpSecondaryPhoneNumber = null;
            } else {
              _tmpSecondaryPhoneNumber = _cursor.getString(_cursorIndexOfSecondaryPhoneNumber);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPeldavikEmail;
            if (_cursor.isNull(_cursorIndexOfPeldavikEmail)) {
              _tmpPeldavikEmail = null;
            } else {
              _tmpPeldavikEmail = _cursor.getString(_cursorIndexOfPeldavikEmail);
            }
            final Boolean _tmpIsBot;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBot)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBot);
            }
            if (_tmp_2 == null) {
              _tmpIsBot = null;
            } else {
              _tmpIsBot = _tmp_2 != 0;
            }
            final Boolean _tmpIsPublicBot;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsPublicBot)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublicBot);
            }
            if (_tmp_3 == null) {
              _tmpIsPublicBot = null;
            } else {
              _tmpIsPublicBot = _tmp_3 != 0;
            }
            final Boolean _tmpIsChannel;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsChannel)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsChannel);
            }
            if (_tmp_4 == null) {
              _tmpIsChannel = null;
            } else {
              _tmpIsChannel = _tmp_4 != 0;
            }
            final Boolean _tmpIsOfficial;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsOfficial);
            }
            if (_tmp_5 == null) {
              _tmpIsOfficial = null;
            } else {
              _tmpIsOfficial = _tmp_5 != 0;
            }
            final String _tmpAutoStarter;
            if (_cursor.isNull(_cursorIndexOfAutoStarter)) {
              _tmpAutoStarter = null;
            } else {
              _tmpAutoStarter = _cursor.getString(_cursorIndexOfAutoStarter);
            }
            final String _tmpAutoResponder;
            if (_cursor.isNull(_cursorIndexOfAutoResponder)) {
              _tmpAutoResponder = null;
            } else {
              _tmpAutoResponder = _cursor.getString(_cursorIndexOfAutoResponder);
            }
            final String _tmpCategoryAs;
            if (_cursor.isNull(_cursorIndexOfCategoryAs)) {
              _tmpCategoryAs = null;
            } else {
              _tmpCategoryAs = _cursor.getString(_cursorIndexOfCategoryAs);
            }
            final String _tmpInviteUrl;
            if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
              _tmpInviteUrl = null;
            } else {
              _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
            }
            final String _tmpMicrosite;
            if (_cursor.isNull(_cursorIndexOfMicrosite)) {
              _tmpMicrosite = null;
            } else {
              _tmpMicrosite = _cursor.getString(_cursorIndexOfMicrosite);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpViews;
            if (_cursor.isNull(_cursorIndexOfViews)) {
              _tmpViews = null;
            } else {
              _tmpViews = _cursor.getString(_cursorIndexOfViews);
            }
            final String _tmpSubscriber;
            if (_cursor.isNull(_cursorIndexOfSubscriber)) {
              _tmpSubscriber = null;
            } else {
              _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
            }
            final Integer _tmpBusinessCategoryId;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
              _tmpBusinessCategoryId = null;
            } else {
              _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
            }
            final String _tmpBusinessCategoryName;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryName)) {
              _tmpBusinessCategoryName = null;
            } else {
              _tmpBusinessCategoryName = _cursor.getString(_cursorIndexOfBusinessCategoryName);
            }
            _result = new OtherUserEntity(_tmpId,_tmpIsDiscover,_tmpFullname,_tmpPhoneNumber,_tmpSecondaryPhoneNumber,_tmpGender,_tmpDateOfBirth,_tmpIsPublic,_tmpCountryName,_tmpAvatarUrl,_tmpDescription,_tmpEmail,_tmpPeldavikEmail,_tmpIsBot,_tmpIsPublicBot,_tmpIsChannel,_tmpIsOfficial,_tmpAutoStarter,_tmpAutoResponder,_tmpCategoryAs,_tmpInviteUrl,_tmpMicrosite,_tmpTag,_tmpUsername,_tmpViews,_tmpSubscriber,_tmpBusinessCategoryId,_tmpBusinessCategoryName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether a row was found, none was found, or mapping threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one user by id. The int is widened to long by bindLong, so any int is accepted,
  // including 0 or a negative. An id that no row holds returns null rather than throwing.
  @Override
  public Object getOtherUserById(final int id, final Continuation<? super OtherUserEntity> continuation) {
    // Matches on the id column, which is the first value the insertion adapter binds.
    final String _sql = "SELECT * FROM other_user_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only, so no transaction is opened, as in the other two queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OtherUserEntity>() {
      @Override
      public OtherUserEntity call() throws Exception {
        // The query and mapping follow getOtherUserByEmail step for step; only the WHERE column
        // and the argument type differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDiscover = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscover");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSecondaryPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryPhoneNumber");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPeldavikEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavikEmail");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isBot");
          final int _cursorIndexOfIsPublicBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicBot");
          final int _cursorIndexOfIsChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "isChannel");
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
          final int _cursorIndexOfAutoStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStarter");
          final int _cursorIndexOfAutoResponder = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResponder");
          final int _cursorIndexOfCategoryAs = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAs");
          final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
          final int _cursorIndexOfMicrosite = CursorUtil.getColumnIndexOrThrow(_cursor, "microsite");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
          final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCategoryId");
          final int _cursorIndexOfBusinessCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCategoryName");
          final OtherUserEntity _result;
          // moveToFirst reads only the first matching row and returns false on an empty result,
          // which leads to the null below. If several rows share the id, the query has no ORDER BY
          // to decide which one is read.
          if(_cursor.moveToFirst()) {
            // The per-column mapping is the same as in the other two reads.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Boolean _tmpIsDiscover;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDiscover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDiscover);
            }
            if (_tmp == null) {
              _tmpIsDiscover = null;
            } else {
              _tmpIsDiscover = _tmp != 0;
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpSecondaryPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfSecondaryPhoneNumber)) {
              _tmpSecondaryPhoneNumber = null;
            } else {
              _tmpSecondaryPhoneNumber = _cursor.getString(_cursorIndexOfSecondaryPhoneNumber);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Boolean _tmpIsPublic;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            if (_tmp_1 == null) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _tmp_1 != 0;
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPeldavikEmail;
            if (_cursor.isNull(_cursorIndexOfPeldavikEmail)) {
              _tmpPeldavikEmail = null;
            } else {
              _tmpPeldavikEmail = _cursor.getString(_cursorIndexOfPeldavikEmail);
            }
            final Boolean _tmpIsBot;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBot)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBot);
            }
            if (_tmp_2 == null) {
              _tmpIsBot = null;
            } else {
              _tmpIsBot = _tmp_2 != 0;
            }
            final Boolean _tmpIsPublicBot;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsPublicBot)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublicBot);
            }
            if (_tmp_3 == null) {
              _tmpIsPublicBot = null;
            } else {
              _tmpIsPublicBot = _tmp_3 != 0;
            }
            final Boolean _tmpIsChannel;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsChannel)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsChannel);
            }
            if (_tmp_4 == null) {
              _tmpIsChannel = null;
            } else {
              _tmpIsChannel = _tmp_4 != 0;
            }
            final Boolean _tmpIsOfficial;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsOfficial)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsOfficial);
            }
            if (_tmp_5 == null) {
              _tmpIsOfficial = null;
            } else {
              _tmpIsOfficial = _tmp_5 != 0;
            }
            final String _tmpAutoStarter;
            if (_cursor.isNull(_cursorIndexOfAutoStarter)) {
              _tmpAutoStarter = null;
            } else {
              _tmpAutoStarter = _cursor.getString(_cursorIndexOfAutoStarter);
            }
            final String _tmpAutoResponder;
            if (_cursor.isNull(_cursorIndexOfAutoResponder)) {
              _tmpAutoResponder = null;
            } else {
              _tmpAutoResponder = _cursor.getString(_cursorIndexOfAutoResponder);
            }
            final String _tmpCategoryAs;
            if (_cursor.isNull(_cursorIndexOfCategoryAs)) {
              _tmpCategoryAs = null;
            } else {
              _tmpCategoryAs = _cursor.getString(_cursorIndexOfCategoryAs);
            }
            final String _tmpInviteUrl;
            if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
              _tmpInviteUrl = null;
            } else {
              _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
            }
            final String _tmpMicrosite;
            if (_cursor.isNull(_cursorIndexOfMicrosite)) {
              _tmpMicrosite = null;
            } else {
              _tmpMicrosite = _cursor.getString(_cursorIndexOfMicrosite);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpViews;
            if (_cursor.isNull(_cursorIndexOfViews)) {
              _tmpViews = null;
            } else {
              _tmpViews = _cursor.getString(_cursorIndexOfViews);
            }
            final String _tmpSubscriber;
            if (_cursor.isNull(_cursorIndexOfSubscriber)) {
              _tmpSubscriber = null;
            } else {
              _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
            }
            final Integer _tmpBusinessCategoryId;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
              _tmpBusinessCategoryId = null;
            } else {
              _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
            }
            final String _tmpBusinessCategoryName;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryName)) {
              _tmpBusinessCategoryName = null;
            } else {
              _tmpBusinessCategoryName = _cursor.getString(_cursorIndexOfBusinessCategoryName);
            }
            // Positional arguments must stay in step with OtherUserEntity's constructor and with
            // the two other mapping blocks above.
            _result = new OtherUserEntity(_tmpId,_tmpIsDiscover,_tmpFullname,_tmpPhoneNumber,_tmpSecondaryPhoneNumber,_tmpGender,_tmpDateOfBirth,_tmpIsPublic,_tmpCountryName,_tmpAvatarUrl,_tmpDescription,_tmpEmail,_tmpPeldavikEmail,_tmpIsBot,_tmpIsPublicBot,_tmpIsChannel,_tmpIsOfficial,_tmpAutoStarter,_tmpAutoResponder,_tmpCategoryAs,_tmpInviteUrl,_tmpMicrosite,_tmpTag,_tmpUsername,_tmpViews,_tmpSubscriber,_tmpBusinessCategoryId,_tmpBusinessCategoryName);
          } else {
            // No row holds this id, so null is returned instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and pooled query are freed on every exit path, as in the other reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports the type converters this DAO needs. The list is empty because every column is handled
  // inline here, as a string, as an integer read into an Integer, or as an integer decoded into a
  // Boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
