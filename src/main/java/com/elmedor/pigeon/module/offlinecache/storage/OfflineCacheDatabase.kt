/*
 * Defines the Room database that holds cached offline products. It is built lazily through
 * databaseLazy on the first read of instance, with the version 1 to 2 migration registered. The
 * factory reads the application context, so AppContext must be ready before that first access.
 */
package com.elmedor.pigeon.module.offlinecache.storage

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elmedor.android.common.util.AppContext

@Database(entities = [OfflineCacheProduct::class], version = 2)
abstract class OfflineCacheDatabase : RoomDatabase() {
    abstract fun getProductDao(): OfflineCacheProductDao

    companion object {
        private val DatabaseFactory: () -> OfflineCacheDatabase = {
            Room.databaseBuilder(AppContext.context.applicationContext, OfflineCacheDatabase::class.java, "yfd_db_offlinecache")
                .addMigrations(migration)
                .build()
        }
        val databaseLazy = lazy(DatabaseFactory)

        val instance: OfflineCacheDatabase by databaseLazy

        // Renames the product_json column to productJson by copying into a new table
        val migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // CREATE TABLE IF NOT EXISTS lets the migration run even when a version 1 database
                // has no old table, in which case the copy moves zero rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS table_offlinecache_product (userId INTEGER NOT NULL, episodeId INTEGER NOT NULL, lessonId INTEGER NOT NULL, product_json TEXT NOT NULL, PRIMARY KEY(userId, episodeId, lessonId))")
                database.execSQL("CREATE TABLE IF NOT EXISTS table_offlinecache_product_new (userId INTEGER NOT NULL, episodeId INTEGER NOT NULL, lessonId INTEGER NOT NULL, productJson TEXT NOT NULL, PRIMARY KEY(userId, episodeId, lessonId))")
                database.execSQL("INSERT INTO table_offlinecache_product_new (userId, episodeId, lessonId, productJson) SELECT userId, episodeId, lessonId, product_json FROM table_offlinecache_product")
                // Dropping the old table before the rename frees the name
                // table_offlinecache_product for the copy, whose productJson column matches the
                // entity.
                database.execSQL("DROP TABLE table_offlinecache_product")
                database.execSQL("ALTER TABLE table_offlinecache_product_new RENAME TO table_offlinecache_product")
            }
        }
    }
}
