/*
 * Room row tracking one purchase attempt from creation through purchase to delivery, with
 * epoch-millisecond timestamps where 0 means the step has not happened. Identity rests on the
 * identifier alone: equals and hashCode ignore id, token and timestamps. equals also accepts a
 * bare ShoppingOrderIdentifier, so a collection of orders can be searched with an identifier.
 */
package com.zenrovio.mojitokcore.schema.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zenrovio.mojitokcore.schema.request.param.ShoppingOrderIdentifier

@Entity(tableName = MJTTableNames.shoppingOrder, indices = [Index("identifier", unique = true)])
class MJTShoppingOrder {
    /**
     * Zero lets Room assign a new rowid on insert, and DAO updates match rows by this id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0;

    @ColumnInfo(name = "identifier")
    val identifier: ShoppingOrderIdentifier;

    @ColumnInfo(name = "purchaseToken")
    var purchaseToken: String?;

    @ColumnInfo(name = "createdAt")
    var createdAt: Long = 0L

    @ColumnInfo(name = "purchasedAt")
    var purchasedAt: Long = 0L

    @ColumnInfo(name = "deliveredAt")
    var deliveredAt: Long = 0L

    constructor(identifier: ShoppingOrderIdentifier) {
        this.identifier = identifier
        // The token starts as whatever the identifier carries, possibly null, which the DAO
        // queries treat as having no token yet.
        this.purchaseToken = identifier.purchaseToken
    }

    override fun equals(other: Any?): Boolean {
        if (other is MJTShoppingOrder) {
            return identifier == other.identifier
        } else if (other is ShoppingOrderIdentifier) {
            return identifier == other
        }

        return false
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        var ret = "\n"
        ret += "id:[" + id + "]\n"
        ret += "identifier:[" + identifier.productId + "]\n"
        ret += "purchasToken:[" + purchaseToken + "]\n"
        ret += "createdAt:[" + createdAt + "]\n"
        ret += "purchasedAt:[" + purchasedAt + "]\n"
        ret += "deliveredAt:[" + deliveredAt + "]\n"
        return ret
    }
}
