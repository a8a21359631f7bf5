/*
 * Stores shopping orders in the mjt_shopping_orders table through Room and reads them back,
 * mapping each MJTShoppingOrder to six columns: id, purchased_token, created_at, purchased_at,
 * dilivered_at and identifier. The constructor builds the insert, delete and update adapters and
 * four reusable delete statements once, all tied to the RoomDatabase it is given; each write
 * method then runs one of them inside its own transaction. Read methods build a one-off query per
 * call, find columns by name and rebuild entities, using the same converter instance that writes
 * identifier JSON. A row's state is read from a null or non-null purchased_token and from zero or
 * non-zero timestamps, and the filters in the queries and deletes below split rows on exactly
 * those tests. Several update and insert helpers are not run here but are handed to
 * MJTShoppingOrderDao.DefaultImpls along with this DAO.
 */
package com.zenrovio.mojitokcore.schema.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier;
import com.zenrovio.mojitokcore.schema.room.converters.MJTShoppingOrderConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MJTShoppingOrderDao_Impl implements MJTShoppingOrderDao {
    /**
     * Database shared by every adapter and statement below; all writes open and close transactions
     * on it, and all reads get their cursors from it.
     */
    private final RoomDatabase __db;

    /**
     * Upsert adapter: its statement uses INSERT OR REPLACE, so inserting an order whose key
     * matches an existing row replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<MJTShoppingOrder> __insertionAdapterOfMJTShoppingOrder;

    /**
     * Removes rows by primary key only; no other field of the passed order is used to find the
     * row.
     */
    private final EntityDeletionOrUpdateAdapter<MJTShoppingOrder> __deletionAdapterOfMJTShoppingOrder;

    /**
     * Rewrites every column of the row whose id matches the order's id.
     */
    private final EntityDeletionOrUpdateAdapter<MJTShoppingOrder> __updateAdapterOfMJTShoppingOrder;

    /**
     * Each SharedSQLiteStatement is compiled once and reused; callers must pair acquire with
     * release so the cached statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchased;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvalid;

    private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredAndInvalid;

    /**
     * One converter instance serves both directions, so the JSON text written for an identifier is
     * produced by the same code that later parses it and that getShoppingOrderWithIdentifier uses
     * to build its match value.
     */
    private final MJTShoppingOrderConverter __mJTShoppingOrderConverter = new MJTShoppingOrderConverter();

    public MJTShoppingOrderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMJTShoppingOrder = new EntityInsertionAdapter<MJTShoppingOrder>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an unsaved order with id 0
                // leaves key choice to SQLite when id is an integer primary key; any other id is
                // written as given. For example id 0 inserts a fresh row, while id 7 replaces the
                // existing row 7 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `mjt_shopping_orders` (`id`,`purchased_token`,`created_at`,`purchased_at`,`dilivered_at`,`identifier`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MJTShoppingOrder value) {
                // Bind positions 1 to 6 follow the column order in the INSERT text; changing one
                // without the other would put values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // A missing token is stored as SQL NULL rather than an empty string, which is what
                // the purchased_token IS NULL tests in the deletes and queries rely on.
                if (value.getPurchaseToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPurchaseToken());
                }
                // Timestamps are bound as plain longs, so an unset time is stored as 0, which the
                // queries below test with = 0 and IS 0.
                stmt.bindLong(3, value.getCreatedAt());
                stmt.bindLong(4, value.getPurchasedAt());
                stmt.bindLong(5, value.getDeliveredAt());
                final String _tmp;
                // The identifier object is stored as JSON text; if the converter returns null the
                // column becomes NULL.
                _tmp = __mJTShoppingOrderConverter.shoppingOrderIdentifierToJson(value.getIdentifier());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
            }
        };
        this.__deletionAdapterOfMJTShoppingOrder = new EntityDeletionOrUpdateAdapter<MJTShoppingOrder>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so an order whose id has no row deletes nothing and raises
                // no error.
                return "DELETE FROM `mjt_shopping_orders` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MJTShoppingOrder value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfMJTShoppingOrder = new EntityDeletionOrUpdateAdapter<MJTShoppingOrder>(__db) {
            @Override
            public String createQuery() {
                // The SET list rewrites id too, but the WHERE placeholder (position 7) takes the
                // same id, so the key stays unchanged; OR ABORT makes a constraint violation fail
                // the statement instead of replacing rows.
                return "UPDATE OR ABORT `mjt_shopping_orders` SET `id` = ?,`purchased_token` = ?,`created_at` = ?,`purchased_at` = ?,`dilivered_at` = ?,`identifier` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MJTShoppingOrder value) {
                // Positions 1 to 6 mirror the insert binding; position 7 is the WHERE key.
                stmt.bindLong(1, value.getId());
                if (value.getPurchaseToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPurchaseToken());
                }
                stmt.bindLong(3, value.getCreatedAt());
                stmt.bindLong(4, value.getPurchasedAt());
                stmt.bindLong(5, value.getDeliveredAt());
                final String _tmp;
                _tmp = __mJTShoppingOrderConverter.shoppingOrderIdentifierToJson(value.getIdentifier());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The same id is bound a second time here to pick the row to update; an order
                // whose id matches no row updates zero rows.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the whole table with no filter.
                final String _query = "DELETE FROM mjt_shopping_orders";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllPurchased = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // IS NOT 0 also matches NULL, so rows with any non-zero dilivered_at or a NULL one
                // are removed. For example values 0, 1700 and NULL give kept, deleted, deleted.
                final String _query = "DELETE FROM mjt_shopping_orders WHERE dilivered_at IS NOT 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllInvalid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row that never got a purchase token, whatever its timestamps.
                final String _query = "DELETE FROM mjt_shopping_orders WHERE purchased_token IS NULL";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteExpiredAndInvalid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Three cases are deleted: rows with purchased_at set that were created before the
                // first bound limit, rows with a token but purchased_at 0 created before the
                // second bound limit, and every row with no token. For example with limits 200 and
                // 50, a row created at 100 with purchased_at 90 goes, a row created at 100 with a
                // token and purchased_at 0 stays, and a tokenless row goes regardless of time.
                final String _query = "DELETE FROM mjt_shopping_orders WHERE  (created_at < ? AND purchased_at IS NOT 0) OR  (created_at < ? AND purchased_at IS 0 AND purchased_token IS NOT NULL) OR (purchased_token IS NULL)";
                return _query;
            }
        };
    }

    @Override
    public void insert(final MJTShoppingOrder purchase) {
        // Room's guard that this blocking call is not made from inside a coroutine-based
        // transaction on this database.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMJTShoppingOrder.insert(purchase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNew(final ShoppingOrderIdentifier identifier) {
        // Handed to the interface's DefaultImpls with this DAO as receiver, so any inserts it
        // makes come back through the methods of this class.
        MJTShoppingOrderDao.DefaultImpls.insertNew(this, identifier);
    }

    @Override
    public void delete(final MJTShoppingOrder... purchase) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple deletes each passed order by id inside this one transaction, so
            // either all the deletes commit or none do; an empty argument list deletes nothing.
            __deletionAdapterOfMJTShoppingOrder.handleMultiple(purchase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final MJTShoppingOrder purchase) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle applies the update statement once for this order; the row is chosen by the
            // order's id.
            __updateAdapterOfMJTShoppingOrder.handle(purchase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateDeliveredAt(final MJTShoppingOrder shoppingOrder) {
        // The state-changing update helpers below all hand off to DefaultImpls with this DAO, so
        // their writes reach the table through update or insert here.
        MJTShoppingOrderDao.DefaultImpls.updateDeliveredAt(this, shoppingOrder);
    }

    @Override
    public void updateWithPurchaseTokenOnly(final MJTShoppingOrder shoppingOrder, final String purchaseToken) {
        MJTShoppingOrderDao.DefaultImpls.updateWithPurchaseTokenOnly(this, shoppingOrder, purchaseToken);
    }

    @Override
    public void updateWithPurchased(final MJTShoppingOrder shoppingOrder, final String purchaseToken) {
        MJTShoppingOrderDao.DefaultImpls.updateWithPurchased(this, shoppingOrder, purchaseToken);
    }

    @Override
    public void updateWithPurchasedAtOnly(final MJTShoppingOrder shoppingOrder) {
        MJTShoppingOrderDao.DefaultImpls.updateWithPurchasedAtOnly(this, shoppingOrder);
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and released in the finally
        // block after endTransaction, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the affected row count, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteAllPurchased() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction, release order as deleteAll, using the delivered-rows
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPurchased.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllPurchased.release(_stmt);
        }
    }

    @Override
    public void deleteAllInvalid() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction, release order, using the tokenless-rows statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvalid.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllInvalid.release(_stmt);
        }
    }

    @Override
    public void deleteExpiredAndInvalid(final long pendingTimeLimit, final long purchasedTimeLimit) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before binding; since it is shared, its bound values stay only
        // until it is released below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredAndInvalid.acquire();
        int _argIndex = 1;
        // Placeholder 1 in the SQL belongs to the purchased branch (purchased_at IS NOT 0), so
        // purchasedTimeLimit goes here even though it is the second parameter. With
        // pendingTimeLimit 50 and purchasedTimeLimit 200, position 1 gets 200 and position 2 gets
        // 50.
        _stmt.bindLong(_argIndex, purchasedTimeLimit);
        _argIndex = 2;
        // Placeholder 2 belongs to the pending branch (purchased_at IS 0 with a token), so it
        // takes pendingTimeLimit.
        _stmt.bindLong(_argIndex, pendingTimeLimit);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpiredAndInvalid.release(_stmt);
        }
    }

    @Override
    public MJTShoppingOrder getLastShoppingOrder() {
        // Picks the newest row by created_at among rows with dilivered_at = 0; rows with a NULL
        // dilivered_at do not match, and ties on created_at leave the choice to SQLite.
        final String _sql = "SELECT * FROM mjt_shopping_orders WHERE dilivered_at = 0 ORDER BY created_at  DESC LIMIT 1";
        // A pooled query object with zero arguments; it is returned to the pool by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Opens the cursor with no copying and no cancellation signal; the cursor is closed in the
        // finally block even if mapping fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the column order SELECT * returns does not matter, but
            // a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final MJTShoppingOrder _result;
            // If no row matches, moveToFirst is false and the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                // The stored JSON, or null for a NULL column, goes through the converter, and the
                // result feeds the constructor; the other fields are set afterwards with setters.
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp);
                _result = new MJTShoppingOrder(_tmpIdentifier);
                // The id read here is the key that later update and delete calls use to find this
                // row.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                // A NULL token is restored as a Java null, keeping the null-means-no-token rule
                // the deletes rely on.
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _result.setPurchaseToken(_tmpPurchaseToken);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _result.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MJTShoppingOrder getLastShoppingOrderNotPurchased() {
        // Matches rows with no token whether or not they are delivered; the newest by created_at
        // wins.
        final String _sql = "SELECT * FROM mjt_shopping_orders  WHERE purchased_token IS NULL ORDER BY created_at  DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final MJTShoppingOrder _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp);
                _result = new MJTShoppingOrder(_tmpIdentifier);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _result.setPurchaseToken(_tmpPurchaseToken);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _result.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MJTShoppingOrder getLastShoppingOrderPurchased() {
        // An order counts as purchased here when it is undelivered, has a non-zero purchased_at
        // and a token; newest by created_at wins, null if none.
        final String _sql = "SELECT * FROM mjt_shopping_orders  WHERE dilivered_at = 0 AND purchased_at IS NOT 0 AND purchased_token IS NOT NULL ORDER BY created_at  DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final MJTShoppingOrder _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp);
                _result = new MJTShoppingOrder(_tmpIdentifier);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _result.setPurchaseToken(_tmpPurchaseToken);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _result.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MJTShoppingOrder getLastShoppingOrderPurchasePending() {
        // Pending means undelivered with a token but purchased_at still 0, the same split used by
        // the second branch of the expired delete.
        final String _sql = "SELECT * FROM mjt_shopping_orders  WHERE dilivered_at = 0 AND purchased_at IS 0 AND purchased_token IS NOT NULL ORDER BY created_at  DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final MJTShoppingOrder _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp);
                _result = new MJTShoppingOrder(_tmpIdentifier);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _result.setPurchaseToken(_tmpPurchaseToken);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _result.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MJTShoppingOrder getLastShoppingOrderWithPurchaseToken() {
        // Combines the purchased and pending filters: any undelivered row with a token, regardless
        // of purchased_at.
        final String _sql = "SELECT * FROM mjt_shopping_orders  WHERE dilivered_at = 0 AND purchased_token IS NOT NULL ORDER BY created_at  DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final MJTShoppingOrder _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp);
                _result = new MJTShoppingOrder(_tmpIdentifier);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _result.setPurchaseToken(_tmpPurchaseToken);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _result.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MJTShoppingOrder getShoppingOrderWithIdentifier(final ShoppingOrderIdentifier identifier) {
        // Matches on the exact JSON text in the identifier column, so two identifiers are found as
        // equal only if the converter writes them as identical strings.
        final String _sql = "SELECT * FROM mjt_shopping_orders  WHERE identifier = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __mJTShoppingOrderConverter.shoppingOrderIdentifierToJson(identifier);
        // If the converter yields null, NULL is bound and identifier = NULL is never true in SQL,
        // so the query returns no row and the method returns null.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final MJTShoppingOrder _result;
            if (_cursor.moveToFirst()) {
                // A second temporary is needed because _tmp already holds the bound query value;
                // this one holds the stored JSON of the matched row.
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp_1);
                _result = new MJTShoppingOrder(_tmpIdentifier);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _result.setPurchaseToken(_tmpPurchaseToken);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _result.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MJTShoppingOrder> getShoppingOrders() {
        // Returns every row with no ORDER BY, so list order is whatever SQLite returns; an empty
        // table yields an empty list, never null.
        final String _sql = "SELECT * FROM mjt_shopping_orders";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfPurchasedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_at");
            final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dilivered_at");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            // The list is sized from the row count up front, and each cursor row is mapped the
            // same way the single-row reads map theirs.
            final List<MJTShoppingOrder> _result = new ArrayList<MJTShoppingOrder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MJTShoppingOrder _item;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIdentifier);
                }
                final ShoppingOrderIdentifier _tmpIdentifier;
                _tmpIdentifier = __mJTShoppingOrderConverter.jsonToShoppingOrderIdentifier(_tmp);
                _item = new MJTShoppingOrder(_tmpIdentifier);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _item.setPurchaseToken(_tmpPurchaseToken);
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setPurchasedAt(_cursor.getLong(_cursorIndexOfPurchasedAt));
                _item.setDeliveredAt(_cursor.getLong(_cursorIndexOfDeliveredAt));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No converters are required from outside; the identifier converter is created directly as a
     * field of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
