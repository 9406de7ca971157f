/*
 * Lazily opens a single Room database file, oda_log.db, that all callers share; logDao gives the
 * queries on its log table.
 */
package com.elmedor.common.log.storage

import androidx.room.Room
import androidx.room.RoomDatabase
import com.elmedor.android.common.util.AppContext

/** The local log store; its Room implementation is [OdaLogDatabase_Impl]. */
abstract class OdaLogDatabase : RoomDatabase() {

    abstract fun logDao(): LogDao

    companion object {
        @Volatile
        private var instance: OdaLogDatabase? = null

        /** Null until the application context is set. */
        @JvmStatic
        fun getInstance(): OdaLogDatabase? {
            // Once built, the volatile field is returned without locking; the second check inside
            // synchronized stops two threads from each building a database.
            instance?.let { return it }
            val context = AppContext.context ?: return null
            return synchronized(this) {
                // With destructive migration, a schema change drops the stored logs instead of
                // failing to open the database.
                instance ?: Room.databaseBuilder(context, OdaLogDatabase::class.java, "oda_log.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
