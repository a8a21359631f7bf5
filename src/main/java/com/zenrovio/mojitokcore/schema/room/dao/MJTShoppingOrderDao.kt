/*
 * Manages shopping orders through states read from their columns. A row with purchasedAt 0 is
 * unpurchased, one with purchasedAt set but no purchaseToken is pending, and one with both is
 * complete. insertNew creates the row, the update helpers stamp the token and times on a loaded
 * order and write it back by id, and the delete queries prune rows by state or age.
 */
package com.zenrovio.mojitokcore.schema.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier

@Dao
interface MJTShoppingOrderDao {

    /**
     * IGNORE makes a second order whose identifier JSON matches an existing row a silent no-op,
     * because of the unique index.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(purchase: MJTShoppingOrder)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(purchase: MJTShoppingOrder)

    @Delete
    fun delete(vararg purchase: MJTShoppingOrder)

    @Query("select * from ${MJTTableNames.shoppingOrder}")
    fun getShoppingOrders(): List<MJTShoppingOrder>

    /**
     * The argument passes through the Gson converter, so only a row with identical JSON text
     * matches.
     */
    @Query("select * from ${MJTTableNames.shoppingOrder} where identifier= :identifier")
    fun getShoppingOrderWithIdentifier(identifier: ShoppingOrderIdentifier): MJTShoppingOrder

    @Query("select * from ${MJTTableNames.shoppingOrder} where purchasedAt=0 ORDER BY createdAt DESC LIMIT 1")
    fun getLastShoppingOrderNotPurchased(): MJTShoppingOrder;

    @Query("select * from ${MJTTableNames.shoppingOrder} where purchasedAt!=0 and purchaseToken is null ORDER BY createdAt DESC LIMIT 1")
    fun getLastShoppingOrderPurchasePending(): MJTShoppingOrder;

    @Query("select * from ${MJTTableNames.shoppingOrder} where purchaseToken is not null ORDER BY createdAt DESC LIMIT 1")
    fun getLastShoppingOrderWithPurchaseToken(): MJTShoppingOrder;

    @Query("select * from ${MJTTableNames.shoppingOrder} where purchasedAt!=0 ORDER BY createdAt DESC LIMIT 1")
    fun getLastShoppingOrderPurchased(): MJTShoppingOrder;

    @Query("select * from ${MJTTableNames.shoppingOrder} ORDER BY createdAt DESC LIMIT 1")
    fun getLastShoppingOrder(): MJTShoppingOrder;

    @Transaction
    fun insertNew(identifier: ShoppingOrderIdentifier) {
        val shoppingOrder = MJTShoppingOrder(identifier)
        // createdAt is set before insert so that the createdAt ordering in the getLast queries
        // treats this order as the newest.
        shoppingOrder.createdAt = System.currentTimeMillis() ?: 0
        insert(shoppingOrder)

        DLog.v("MJTShoppingOrderDao: insert new " + shoppingOrder)
    }

    @Transaction
    fun updateDeliveredAt(shoppingOrder: MJTShoppingOrder) {
        shoppingOrder.deliveredAt = System.currentTimeMillis() ?: 0
        update(shoppingOrder)

        DLog.v("MJTShoppingOrderDao: update deliveredAt " + shoppingOrder)
    }

    @Transaction
    fun updateWithPurchaseTokenOnly(shoppingOrder: MJTShoppingOrder, purchaseToken: String) {
        shoppingOrder.purchaseToken = purchaseToken
        update(shoppingOrder)

        DLog.v("MJTShoppingOrderDao: update purchase token " + shoppingOrder)
    }

    @Transaction
    fun updateWithPurchased(shoppingOrder: MJTShoppingOrder, purchaseToken: String) {
        shoppingOrder.purchaseToken = purchaseToken
        shoppingOrder.purchasedAt = System.currentTimeMillis() ?: 0
        update(shoppingOrder)

        DLog.v("MJTShoppingOrderDao: update purchaseToken and purchaseAt  " + shoppingOrder)
    }

    @Transaction
    fun updateWithPurchasedAtOnly(shoppingOrder: MJTShoppingOrder) {
        shoppingOrder.purchasedAt = System.currentTimeMillis() ?: 0
        update(shoppingOrder)

        DLog.v("MJTShoppingOrderDao: update purchasedAt " + shoppingOrder)
    }

    @Query("delete from ${MJTTableNames.shoppingOrder}")
    fun deleteAll()

    /**
     * Tests purchasedAt only, so pending and complete orders are both removed.
     */
    @Query("delete from ${MJTTableNames.shoppingOrder} where purchasedAt!=0")
    fun deleteAllPurchased()

    /**
     * Removes every order that is not complete: unpurchased ones and purchased ones still lacking
     * a token.
     */
    @Query("delete from ${MJTTableNames.shoppingOrder} where purchasedAt=0 OR (purchasedAt!=0 and purchaseToken is null)")
    fun deleteAllInvalid()

    /**
     * Limits are in milliseconds and are compared with the current time in whole seconds times
     * 1000. With pendingTimeLimit 3600000, an unpurchased order created at 1000000 is deleted once
     * now passes 4600000. Pending rows expire the same way, counted from purchasedAt.
     */
    @Query("delete from ${MJTTableNames.shoppingOrder} where (purchasedAt=0 and (createdAt + :pendingTimeLimit) < strftime('%s', 'now') * 1000) OR (purchaseToken is null and purchasedAt!=0 and (purchasedAt + :purchasedTimeLimit) < strftime('%s', 'now') * 1000)")
    fun deleteExpiredAndInvalid(pendingTimeLimit: Long, purchasedTimeLimit: Long)
}
