/*
 * Koin module that builds a single Room database and hands out its DAOs. Each DAO factory reads
 * its DAO from that one shared database instance, so all DAOs work on the same store.
 */
package id.jalvevio.data.di

import androidx.room.Room
import id.jalvevio.data.local.JalveVioDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Database Module - Provides Room database and DAOs.
 */
val databaseModule = module {
    
    // === Room Database ===
    single {
        // Room opens the database by this file name, so renaming it starts an empty file and
        // leaves existing data unread.
        Room.databaseBuilder(
            androidContext(),
            JalveVioDatabase::class.java,
            "jalvevio-v2.db"
        )
            // Schema changes wipe the database instead of migrating
            .fallbackToDestructiveMigration()
            .build()
    }
    
    // === DAOs ===
    factory { get<JalveVioDatabase>().otherUserDao }
    // Each factory runs again on every injection, but it only reads a DAO property from the
    // singleton database rather than building a new database.
    factory { get<JalveVioDatabase>().contactDao }
    factory { get<JalveVioDatabase>().roomDao }
    factory { get<JalveVioDatabase>().commentDao }
    factory { get<JalveVioDatabase>().discoverHistoryDao }
    factory { get<JalveVioDatabase>().mutedRoomDao }
    factory { get<JalveVioDatabase>().contactStoryDao }
    factory { get<JalveVioDatabase>().wallpaperDao }
    factory { get<JalveVioDatabase>().pinRoomDao }
}
