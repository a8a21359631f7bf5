/*
 * Defines the Room database that holds recent stickers, downloaded packs and shopping orders, and
 * its converters store the nested sticker, ownership and order-identifier objects as JSON text.
 * The companion keeps one process-wide instance. setup must run with a Context before any
 * getInstance call, and the DAO getters then work on the shared database file.
 */
package com.zenrovio.mojitokcore.schema.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenrovio.mojitokcore.schema.room.converters.MJTOwnershipConverter
import com.zenrovio.mojitokcore.schema.room.converters.MJTShoppingOrderConverter
import com.zenrovio.mojitokcore.schema.room.converters.MJTStickerConverter
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPack
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPackDAO
import com.zenrovio.mojitokcore.schema.room.dao.MJTRecentSticker
import com.zenrovio.mojitokcore.schema.room.dao.MJTRecentStickerDAO
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrder
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrderDao

@Database(entities = [MJTRecentSticker::class, MJTDownloadedPack::class, MJTShoppingOrder::class], version = 8, exportSchema = false)
@TypeConverters(MJTStickerConverter::class, MJTOwnershipConverter::class, MJTShoppingOrderConverter::class)
abstract class MJTCoreDatabase : RoomDatabase() {

    abstract fun mjtRecentStickerDAO(): MJTRecentStickerDAO
    abstract fun mjtDownloadedPackDAO(): MJTDownloadedPackDAO
    abstract fun mjtShoppingOrderDao(): MJTShoppingOrderDao

    companion object {
        /**
         * getInstance reads this without locking. Calling getInstance before setup throws
         * UninitializedPropertyAccessException, because the lateinit property is still unset.
         */
        @Volatile
        private lateinit var instance: MJTCoreDatabase

        /**
         * fallbackToDestructiveMigration drops and recreates every table when the stored version
         * differs from 8 and no migration exists, so such upgrades lose all rows.
         */
        private fun buildDatabase(context: Context): MJTCoreDatabase {
            return Room.databaseBuilder(
                context,
                MJTCoreDatabase::class.java,
                "mjtCore.db"
            ).fallbackToDestructiveMigration().build()
        }

        /**
         * Each call builds a new database object and replaces the stored one.
         */
        fun setup(context: Context) {
            instance =
                buildDatabase(context)
        }

        fun getInstance(): MJTCoreDatabase {
            return instance
        }
    }
}
