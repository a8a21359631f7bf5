/*
 * Persists contacts in the SQLite contact table through Room and finds them by free text, by
 * normalized phone number and by peldavik_email. Save, list and delete are suspend-style:
 * CoroutinesRoom runs them and they finish through a Continuation. The three searches instead
 * block on the caller's thread and return their result directly. Writes use one INSERT OR REPLACE
 * adapter or one of two reusable DELETE statements built in the constructor, and each write
 * commits in its own transaction only after the statement returns. Every read maps rows by column
 * name into a ContactEntity, applies normalized_full_name through a setter after construction, and
 * closes its cursor and releases its pooled query in finally.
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
import id.jalvevio.data.local.entities.ContactEntity;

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
 * Room DAO over contact.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // Database that all statements, transactions and dispatches below use; the adapter and both
  // shared statements are bound to this same instance.
  private final RoomDatabase __db;

  // Single insert path for ContactEntity; only saveContact uses it.
  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  // Reusable statement that empties the contact table; the cached copy is handed out when free,
  // and a busy one makes acquire return a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContact;

  // Reusable DELETE matched on peldavik_email; its one placeholder is rebound on each call to
  // deleteContactByPeldavikEmail.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContactByPeldavikEmail;

  // Only creates the adapter and statement holders; their SQL is compiled on first acquire, so
  // construction performs no database work.
  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The twenty-two columns and placeholders are positional, so index n in bind must carry
        // the n-th listed column. Several getters differ from their column names: getFullname
        // fills raw_full_name, getPhone_number fills contact_number, and getIndex_phone_number
        // fills normalized_contact_number. A row that clashes with an existing key is deleted and
        // replaced, so saving a known contact overwrites every column, including ones the new
        // entity leaves null.
        return "INSERT OR REPLACE INTO `contact` (`id`,`raw_full_name`,`gender`,`description`,`contact_number`,`secondary_phone_number`,`normalized_contact_number`,`peldavik_email`,`email`,`partner_email`,`avatar_url`,`date_of_birth`,`country_code`,`country_name`,`is_bot`,`is_channel`,`is_contact`,`is_favored`,`is_official`,`is_public`,`callback_url`,`normalized_full_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // id comes from a primitive getter and is always bound as a number; it is the only
        // non-String, non-flag column.
        stmt.bindLong(1, value.getId());
        // Absent Strings are stored as SQL NULL, and the readers turn that NULL back into Java
        // null; the same branch repeats for every text column.
        if (value.getFullname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The phone getter writes the contact_number column, the one searchContact matches
        // against.
        if (value.getPhone_number() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone_number());
        }
        if (value.getSecondary_phone_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondary_phone_number());
        }
        // normalized_contact_number is the column searchContactByPhoneNumber matches, so this
        // value must be stored in the form callers will search for.
        if (value.getIndex_phone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIndex_phone_number());
        }
        // peldavik_email is the key used by searchContactByPeldavikEmail and
        // deleteContactByPeldavikEmail.
        if (value.getPeldavik_email() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeldavik_email());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getPartner_email() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPartner_email());
        }
        if (value.getAvatar_url() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatar_url());
        }
        if (value.getDate_of_birth() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate_of_birth());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry_code());
        }
        if (value.getCountry_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry_name());
        }
        // The six flags go to indexes 15 to 20 in the order is_bot, is_channel, is_contact,
        // is_favored, is_official, is_public, each stored as 1 for true and 0 for false.
        final int _tmp = value.is_bot() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1 = value.is_channel() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2 = value.is_contact() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.is_favored() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.is_official() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        final int _tmp_5 = value.is_public() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        if (value.getCallback_url() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCallback_url());
        }
        // normalized_full_name is written like any other column here, but readers apply it through
        // setNormalized_full_name rather than the constructor.
        if (value.getNormalized_full_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNormalized_full_name());
        }
      }
    };
    // Table-wide delete with no WHERE clause; deleteAllContact is its only user.
    this.__preparedStmtOfDeleteAllContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact";
        return _query;
      }
    };
    // Matches with =, while searchContactByPeldavikEmail uses LIKE. Under SQLite's default
    // comparison, this delete is therefore case-sensitive although the search ignores ASCII case.
    this.__preparedStmtOfDeleteContactByPeldavikEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact WHERE peldavik_email = ?";
        return _query;
      }
    };
  }

  // The true flag sends the work to Room's transaction dispatcher. An entity whose key already
  // exists replaces that row instead of failing.
  @Override
  public Object saveContact(final ContactEntity contact, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // setTransactionSuccessful runs only when insert returns, so an exception leaves it
          // unset and endTransaction rolls back.
          __db.beginTransaction();
          try {
            __insertionAdapterOfContactEntity.insert(contact);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, continuation);
  }

  // Completes with every contact in whatever order SQLite returns them, since there is no ORDER
  // BY; an empty table gives an empty list, never null.
  @Override
  public Object getContacts(final Continuation<? super List<ContactEntity>> continuation) {
    final String _sql = "SELECT * FROM contact";
    // Acquired with zero arguments because the query has no placeholders; released inside the
    // Callable once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute cancels this signal if the caller's coroutine is cancelled; the false
    // flag runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects *, so column order in the table
          // does not matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The Fullname field reads raw_full_name, mirroring index 2 of the insert.
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_full_name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Phone_number and Index_phone_number read contact_number and normalized_contact_number,
          // matching the name mapping used when binding.
          final int _cursorIndexOfPhone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfSecondary_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_phone_number");
          final int _cursorIndexOfIndex_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_contact_number");
          final int _cursorIndexOfPeldavik_email = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_email");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPartner_email = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_email");
          final int _cursorIndexOfAvatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfDate_of_birth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfCountry_code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCountry_name = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfIs_bot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
          final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
          final int _cursorIndexOfIs_contact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact");
          final int _cursorIndexOfIs_favored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favored");
          final int _cursorIndexOfIs_official = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
          final int _cursorIndexOfIs_public = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfCallback_url = CursorUtil.getColumnIndexOrThrow(_cursor, "callback_url");
          final int _cursorIndexOfNormalized_full_name = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_full_name");
          // Sized from the row count, so the list does not regrow while the loop fills it.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactEntity _item;
            final int _tmpId;
            // id is read as an int to match the int first parameter of the ContactEntity
            // constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFullname;
            // SQL NULL becomes Java null; this check repeats for every String column.
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPhone_number;
            if (_cursor.isNull(_cursorIndexOfPhone_number)) {
              _tmpPhone_number = null;
            } else {
              _tmpPhone_number = _cursor.getString(_cursorIndexOfPhone_number);
            }
            final String _tmpSecondary_phone_number;
            if (_cursor.isNull(_cursorIndexOfSecondary_phone_number)) {
              _tmpSecondary_phone_number = null;
            } else {
              _tmpSecondary_phone_number = _cursor.getString(_cursorIndexOfSecondary_phone_number);
            }
            final String _tmpIndex_phone_number;
            if (_cursor.isNull(_cursorIndexOfIndex_phone_number)) {
              _tmpIndex_phone_number = null;
            } else {
              _tmpIndex_phone_number = _cursor.getString(_cursorIndexOfIndex_phone_number);
            }
            final String _tmpPeldavik_email;
            if (_cursor.isNull(_cursorIndexOfPeldavik_email)) {
              _tmpPeldavik_email = null;
            } else {
              _tmpPeldavik_email = _cursor.getString(_cursorIndexOfPeldavik_email);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPartner_email;
            if (_cursor.isNull(_cursorIndexOfPartner_email)) {
              _tmpPartner_email = null;
            } else {
              _tmpPartner_email = _cursor.getString(_cursorIndexOfPartner_email);
            }
            final String _tmpAvatar_url;
            if (_cursor.isNull(_cursorIndexOfAvatar_url)) {
              _tmpAvatar_url = null;
            } else {
              _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatar_url);
            }
            final String _tmpDate_of_birth;
            if (_cursor.isNull(_cursorIndexOfDate_of_birth)) {
              _tmpDate_of_birth = null;
            } else {
              _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDate_of_birth);
            }
            final String _tmpCountry_code;
            if (_cursor.isNull(_cursorIndexOfCountry_code)) {
              _tmpCountry_code = null;
            } else {
              _tmpCountry_code = _cursor.getString(_cursorIndexOfCountry_code);
            }
            final String _tmpCountry_name;
            if (_cursor.isNull(_cursorIndexOfCountry_name)) {
              _tmpCountry_name = null;
            } else {
              _tmpCountry_name = _cursor.getString(_cursorIndexOfCountry_name);
            }
            final boolean _tmpIs_bot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIs_bot);
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false; the same
            // rule applies to all six flags.
            _tmpIs_bot = _tmp != 0;
            final boolean _tmpIs_channel;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIs_channel);
            _tmpIs_channel = _tmp_1 != 0;
            final boolean _tmpIs_contact;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_contact);
            _tmpIs_contact = _tmp_2 != 0;
            final boolean _tmpIs_favored;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIs_favored);
            _tmpIs_favored = _tmp_3 != 0;
            final boolean _tmpIs_official;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIs_official);
            _tmpIs_official = _tmp_4 != 0;
            final boolean _tmpIs_public;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public);
            _tmpIs_public = _tmp_5 != 0;
            final String _tmpCallback_url;
            if (_cursor.isNull(_cursorIndexOfCallback_url)) {
              _tmpCallback_url = null;
            } else {
              _tmpCallback_url = _cursor.getString(_cursorIndexOfCallback_url);
            }
            final String _tmpNormalized_full_name;
            if (_cursor.isNull(_cursorIndexOfNormalized_full_name)) {
              _tmpNormalized_full_name = null;
            } else {
              _tmpNormalized_full_name = _cursor.getString(_cursorIndexOfNormalized_full_name);
            }
            // Arguments follow the insert column order up to callback_url; normalized_full_name is
            // not a constructor parameter.
            _item = new ContactEntity(_tmpId,_tmpFullname,_tmpGender,_tmpDescription,_tmpPhone_number,_tmpSecondary_phone_number,_tmpIndex_phone_number,_tmpPeldavik_email,_tmpEmail,_tmpPartner_email,_tmpAvatar_url,_tmpDate_of_birth,_tmpCountry_code,_tmpCountry_name,_tmpIs_bot,_tmpIs_channel,_tmpIs_contact,_tmpIs_favored,_tmpIs_official,_tmpIs_public,_tmpCallback_url);
            // Without this setter call, the stored normalized_full_name would never reach the
            // entity.
            _item.setNormalized_full_name(_tmpNormalized_full_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exception, so the cursor is closed and the pooled query
          // released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspends while every contact row is deleted in one transaction on Room's transaction
  // dispatcher.
  @Override
  public Object deleteAllContact(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement comes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContact.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllContact.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking substring search: a contact matches when the query appears anywhere in
  // normalized_full_name, raw_full_name or contact_number. For the query 12, a contact_number of
  // 0812345 matches through the pattern %12%. SQLite's LIKE ignores ASCII letter case by default,
  // and a % or _ typed by the caller acts as a wildcard rather than a literal.
  @Override
  public List<ContactEntity> searchContact(final String query) {
    // Each placeholder is wrapped as '%' || ? || '%', so callers pass bare text. With a null query
    // the concatenation is NULL, LIKE yields NULL, and the result is an empty list.
    final String _sql = "SELECT * FROM contact WHERE (`normalized_full_name` LIKE '%' || ? || '%') OR (`raw_full_name` LIKE '%' || ? || '%') OR (`contact_number` LIKE '%' || ? || '%')";
    // Three placeholders, one per column tested, all of which receive the same text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Index 1 feeds the normalized_full_name test, 2 the raw_full_name test and 3 the
    // contact_number test.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex ++;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex ++;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex ++;
    // Room rejects this blocking read inside a suspending transaction; past that check it runs on
    // the caller's thread, so the caller chooses which thread performs the query.
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; rows are read straight from this cursor in the
    // loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_full_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPhone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfSecondary_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_phone_number");
      final int _cursorIndexOfIndex_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_contact_number");
      final int _cursorIndexOfPeldavik_email = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_email");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPartner_email = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_email");
      final int _cursorIndexOfAvatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfDate_of_birth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
      final int _cursorIndexOfCountry_code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCountry_name = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfIs_bot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
      final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
      final int _cursorIndexOfIs_contact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact");
      final int _cursorIndexOfIs_favored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favored");
      final int _cursorIndexOfIs_official = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
      final int _cursorIndexOfIs_public = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfCallback_url = CursorUtil.getColumnIndexOrThrow(_cursor, "callback_url");
      final int _cursorIndexOfNormalized_full_name = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_full_name");
      // Pre-sized from the number of matching rows.
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPhone_number;
        if (_cursor.isNull(_cursorIndexOfPhone_number)) {
          _tmpPhone_number = null;
        } else {
          _tmpPhone_number = _cursor.getString(_cursorIndexOfPhone_number);
        }
        final String _tmpSecondary_phone_number;
        if (_cursor.isNull(_cursorIndexOfSecondary_phone_number)) {
          _tmpSecondary_phone_number = null;
        } else {
          _tmpSecondary_phone_number = _cursor.getString(_cursorIndexOfSecondary_phone_number);
        }
        final String _tmpIndex_phone_number;
        if (_cursor.isNull(_cursorIndexOfIndex_phone_number)) {
          _tmpIndex_phone_number = null;
        } else {
          _tmpIndex_phone_number = _cursor.getString(_cursorIndexOfIndex_phone_number);
        }
        final String _tmpPeldavik_email;
        if (_cursor.isNull(_cursorIndexOfPeldavik_email)) {
          _tmpPeldavik_email = null;
        } else {
          _tmpPeldavik_email = _cursor.getString(_cursorIndexOfPeldavik_email);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPartner_email;
        if (_cursor.isNull(_cursorIndexOfPartner_email)) {
          _tmpPartner_email = null;
        } else {
          _tmpPartner_email = _cursor.getString(_cursorIndexOfPartner_email);
        }
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatar_url)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatar_url);
        }
        final String _tmpDate_of_birth;
        if (_cursor.isNull(_cursorIndexOfDate_of_birth)) {
          _tmpDate_of_birth = null;
        } else {
          _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDate_of_birth);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountry_code)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountry_code);
        }
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountry_name)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountry_name);
        }
        final boolean _tmpIs_bot;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs_bot);
        _tmpIs_bot = _tmp != 0;
        final boolean _tmpIs_channel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs_channel);
        _tmpIs_channel = _tmp_1 != 0;
        final boolean _tmpIs_contact;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs_contact);
        _tmpIs_contact = _tmp_2 != 0;
        final boolean _tmpIs_favored;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIs_favored);
        _tmpIs_favored = _tmp_3 != 0;
        final boolean _tmpIs_official;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs_official);
        _tmpIs_official = _tmp_4 != 0;
        final boolean _tmpIs_public;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public);
        _tmpIs_public = _tmp_5 != 0;
        final String _tmpCallback_url;
        if (_cursor.isNull(_cursorIndexOfCallback_url)) {
          _tmpCallback_url = null;
        } else {
          _tmpCallback_url = _cursor.getString(_cursorIndexOfCallback_url);
        }
        final String _tmpNormalized_full_name;
        if (_cursor.isNull(_cursorIndexOfNormalized_full_name)) {
          _tmpNormalized_full_name = null;
        } else {
          _tmpNormalized_full_name = _cursor.getString(_cursorIndexOfNormalized_full_name);
        }
        // Same constructor order as the other readers; normalized_full_name is applied on the next
        // line through its setter.
        _item = new ContactEntity(_tmpId,_tmpFullname,_tmpGender,_tmpDescription,_tmpPhone_number,_tmpSecondary_phone_number,_tmpIndex_phone_number,_tmpPeldavik_email,_tmpEmail,_tmpPartner_email,_tmpAvatar_url,_tmpDate_of_birth,_tmpCountry_code,_tmpCountry_name,_tmpIs_bot,_tmpIs_channel,_tmpIs_contact,_tmpIs_favored,_tmpIs_official,_tmpIs_public,_tmpCallback_url);
        _item.setNormalized_full_name(_tmpNormalized_full_name);
        _result.add(_item);
      }
      // Returns the collected matches, which may be empty but never null.
      return _result;
    } finally {
      _cursor.close();
      // Runs on every path, so the cursor and the pooled three-argument query are always freed.
      _statement.release();
    }
  }

  // Blocking lookup of at most one contact whose normalized_contact_number matches number through
  // LIKE, with no wildcards added. It is a whole-value match unless number itself contains % or _;
  // for example, 0812% matches any stored number starting with 0812. A null number or no match
  // yields null.
  @Override
  public ContactEntity searchContactByPhoneNumber(final String number) {
    // LIMIT 1 stops at the first matching row; without an ORDER BY, which of several matches comes
    // first is not fixed.
    final String _sql = "SELECT * FROM contact WHERE (`normalized_contact_number` LIKE ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex ++;
    // Room rejects this blocking read inside a suspending transaction; otherwise it runs on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_full_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPhone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfSecondary_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_phone_number");
      final int _cursorIndexOfIndex_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_contact_number");
      final int _cursorIndexOfPeldavik_email = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_email");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPartner_email = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_email");
      final int _cursorIndexOfAvatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfDate_of_birth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
      final int _cursorIndexOfCountry_code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCountry_name = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfIs_bot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
      final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
      final int _cursorIndexOfIs_contact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact");
      final int _cursorIndexOfIs_favored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favored");
      final int _cursorIndexOfIs_official = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
      final int _cursorIndexOfIs_public = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfCallback_url = CursorUtil.getColumnIndexOrThrow(_cursor, "callback_url");
      final int _cursorIndexOfNormalized_full_name = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_full_name");
      final ContactEntity _result;
      // moveToFirst is false when nothing matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPhone_number;
        if (_cursor.isNull(_cursorIndexOfPhone_number)) {
          _tmpPhone_number = null;
        } else {
          _tmpPhone_number = _cursor.getString(_cursorIndexOfPhone_number);
        }
        final String _tmpSecondary_phone_number;
        if (_cursor.isNull(_cursorIndexOfSecondary_phone_number)) {
          _tmpSecondary_phone_number = null;
        } else {
          _tmpSecondary_phone_number = _cursor.getString(_cursorIndexOfSecondary_phone_number);
        }
        final String _tmpIndex_phone_number;
        if (_cursor.isNull(_cursorIndexOfIndex_phone_number)) {
          _tmpIndex_phone_number = null;
        } else {
          _tmpIndex_phone_number = _cursor.getString(_cursorIndexOfIndex_phone_number);
        }
        final String _tmpPeldavik_email;
        if (_cursor.isNull(_cursorIndexOfPeldavik_email)) {
          _tmpPeldavik_email = null;
        } else {
          _tmpPeldavik_email = _cursor.getString(_cursorIndexOfPeldavik_email);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPartner_email;
        if (_cursor.isNull(_cursorIndexOfPartner_email)) {
          _tmpPartner_email = null;
        } else {
          _tmpPartner_email = _cursor.getString(_cursorIndexOfPartner_email);
        }
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatar_url)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatar_url);
        }
        final String _tmpDate_of_birth;
        if (_cursor.isNull(_cursorIndexOfDate_of_birth)) {
          _tmpDate_of_birth = null;
        } else {
          _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDate_of_birth);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountry_code)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountry_code);
        }
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountry_name)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountry_name);
        }
        final boolean _tmpIs_bot;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs_bot);
        _tmpIs_bot = _tmp != 0;
        final boolean _tmpIs_channel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs_channel);
        _tmpIs_channel = _tmp_1 != 0;
        final boolean _tmpIs_contact;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs_contact);
        _tmpIs_contact = _tmp_2 != 0;
        final boolean _tmpIs_favored;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIs_favored);
        _tmpIs_favored = _tmp_3 != 0;
        final boolean _tmpIs_official;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs_official);
        _tmpIs_official = _tmp_4 != 0;
        final boolean _tmpIs_public;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public);
        _tmpIs_public = _tmp_5 != 0;
        final String _tmpCallback_url;
        if (_cursor.isNull(_cursorIndexOfCallback_url)) {
          _tmpCallback_url = null;
        } else {
          _tmpCallback_url = _cursor.getString(_cursorIndexOfCallback_url);
        }
        final String _tmpNormalized_full_name;
        if (_cursor.isNull(_cursorIndexOfNormalized_full_name)) {
          _tmpNormalized_full_name = null;
        } else {
          _tmpNormalized_full_name = _cursor.getString(_cursorIndexOfNormalized_full_name);
        }
        // Builds the single result with the same argument order the list readers use.
        _result = new ContactEntity(_tmpId,_tmpFullname,_tmpGender,_tmpDescription,_tmpPhone_number,_tmpSecondary_phone_number,_tmpIndex_phone_number,_tmpPeldavik_email,_tmpEmail,_tmpPartner_email,_tmpAvatar_url,_tmpDate_of_birth,_tmpCountry_code,_tmpCountry_name,_tmpIs_bot,_tmpIs_channel,_tmpIs_contact,_tmpIs_favored,_tmpIs_official,_tmpIs_public,_tmpCallback_url);
        // normalized_full_name is only reachable through this setter, as in the other readers.
        _result.setNormalized_full_name(_tmpNormalized_full_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of one contact by peldavik_email through LIKE, so ASCII upper- and lower-case
  // letters compare equal, unlike the = match in deleteContactByPeldavikEmail. A % or _ in the
  // argument acts as a wildcard. A null argument or no match yields null.
  @Override
  public ContactEntity searchContactByPeldavikEmail(final String peldavikEmail) {
    // LIMIT 1 keeps only the first matching row; no ORDER BY decides which one that is when
    // several match.
    final String _sql = "SELECT * FROM contact WHERE (`peldavik_email` LIKE ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (peldavikEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peldavikEmail);
    }
    _argIndex ++;
    // Room rejects this blocking read inside a suspending transaction; otherwise it runs on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_full_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPhone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
      final int _cursorIndexOfSecondary_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_phone_number");
      final int _cursorIndexOfIndex_phone_number = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_contact_number");
      final int _cursorIndexOfPeldavik_email = CursorUtil.getColumnIndexOrThrow(_cursor, "peldavik_email");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPartner_email = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_email");
      final int _cursorIndexOfAvatar_url = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfDate_of_birth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
      final int _cursorIndexOfCountry_code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCountry_name = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfIs_bot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
      final int _cursorIndexOfIs_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_channel");
      final int _cursorIndexOfIs_contact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact");
      final int _cursorIndexOfIs_favored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favored");
      final int _cursorIndexOfIs_official = CursorUtil.getColumnIndexOrThrow(_cursor, "is_official");
      final int _cursorIndexOfIs_public = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfCallback_url = CursorUtil.getColumnIndexOrThrow(_cursor, "callback_url");
      final int _cursorIndexOfNormalized_full_name = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_full_name");
      final ContactEntity _result;
      // moveToFirst is false for an empty result, which gives the null return below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPhone_number;
        if (_cursor.isNull(_cursorIndexOfPhone_number)) {
          _tmpPhone_number = null;
        } else {
          _tmpPhone_number = _cursor.getString(_cursorIndexOfPhone_number);
        }
        final String _tmpSecondary_phone_number;
        if (_cursor.isNull(_cursorIndexOfSecondary_phone_number)) {
          _tmpSecondary_phone_number = null;
        } else {
          _tmpSecondary_phone_number = _cursor.getString(_cursorIndexOfSecondary_phone_number);
        }
        final String _tmpIndex_phone_number;
        if (_cursor.isNull(_cursorIndexOfIndex_phone_number)) {
          _tmpIndex_phone_number = null;
        } else {
          _tmpIndex_phone_number = _cursor.getString(_cursorIndexOfIndex_phone_number);
        }
        final String _tmpPeldavik_email;
        if (_cursor.isNull(_cursorIndexOfPeldavik_email)) {
          _tmpPeldavik_email = null;
        } else {
          _tmpPeldavik_email = _cursor.getString(_cursorIndexOfPeldavik_email);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPartner_email;
        if (_cursor.isNull(_cursorIndexOfPartner_email)) {
          _tmpPartner_email = null;
        } else {
          _tmpPartner_email = _cursor.getString(_cursorIndexOfPartner_email);
        }
        final String _tmpAvatar_url;
        if (_cursor.isNull(_cursorIndexOfAvatar_url)) {
          _tmpAvatar_url = null;
        } else {
          _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatar_url);
        }
        final String _tmpDate_of_birth;
        if (_cursor.isNull(_cursorIndexOfDate_of_birth)) {
          _tmpDate_of_birth = null;
        } else {
          _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDate_of_birth);
        }
        final String _tmpCountry_code;
        if (_cursor.isNull(_cursorIndexOfCountry_code)) {
          _tmpCountry_code = null;
        } else {
          _tmpCountry_code = _cursor.getString(_cursorIndexOfCountry_code);
        }
        final String _tmpCountry_name;
        if (_cursor.isNull(_cursorIndexOfCountry_name)) {
          _tmpCountry_name = null;
        } else {
          _tmpCountry_name = _cursor.getString(_cursorIndexOfCountry_name);
        }
        final boolean _tmpIs_bot;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIs_bot);
        _tmpIs_bot = _tmp != 0;
        final boolean _tmpIs_channel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIs_channel);
        _tmpIs_channel = _tmp_1 != 0;
        final boolean _tmpIs_contact;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs_contact);
        _tmpIs_contact = _tmp_2 != 0;
        final boolean _tmpIs_favored;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIs_favored);
        _tmpIs_favored = _tmp_3 != 0;
        final boolean _tmpIs_official;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIs_official);
        _tmpIs_official = _tmp_4 != 0;
        final boolean _tmpIs_public;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIs_public);
        _tmpIs_public = _tmp_5 != 0;
        final String _tmpCallback_url;
        if (_cursor.isNull(_cursorIndexOfCallback_url)) {
          _tmpCallback_url = null;
        } else {
          _tmpCallback_url = _cursor.getString(_cursorIndexOfCallback_url);
        }
        final String _tmpNormalized_full_name;
        if (_cursor.isNull(_cursorIndexOfNormalized_full_name)) {
          _tmpNormalized_full_name = null;
        } else {
          _tmpNormalized_full_name = _cursor.getString(_cursorIndexOfNormalized_full_name);
        }
        // Same argument order as the other readers; the entity type must keep this constructor
        // signature.
        _result = new ContactEntity(_tmpId,_tmpFullname,_tmpGender,_tmpDescription,_tmpPhone_number,_tmpSecondary_phone_number,_tmpIndex_phone_number,_tmpPeldavik_email,_tmpEmail,_tmpPartner_email,_tmpAvatar_url,_tmpDate_of_birth,_tmpCountry_code,_tmpCountry_name,_tmpIs_bot,_tmpIs_channel,_tmpIs_contact,_tmpIs_favored,_tmpIs_official,_tmpIs_public,_tmpCallback_url);
        // Applies normalized_full_name, which the constructor does not take.
        _result.setNormalized_full_name(_tmpNormalized_full_name);
      } else {
        _result = null;
      }
      // Null here means no row matched, not an error.
      return _result;
    } finally {
      // Runs on every path, so the cursor is always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending delete of every row whose peldavik_email equals the argument exactly; a null
  // argument compares as NULL under = and deletes nothing.
  @Override
  public Object deleteContactByPeldavikEmail(final String peldavikEmail, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound inside the Callable, so binding happens on the dispatcher thread that
        // executes the delete; the statement is released in finally after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactByPeldavikEmail.acquire();
        int _argIndex = 1;
        if (peldavikEmail == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, peldavikEmail);
        }
        _argIndex ++;
        // The transaction is marked successful only after the delete returns, so an exception in
        // executeUpdateDelete rolls it back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteContactByPeldavikEmail.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empty, because every contact column maps directly to int, boolean or String with no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
