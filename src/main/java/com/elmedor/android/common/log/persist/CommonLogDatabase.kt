/*
 * Room database holding LogItem rows, with extras maps stored through ExtrasTypeConverter;
 * getInstance hands every caller the same lazily built database, whose LogDao backs the insert,
 * delete and query actions.
 */
package com.elmedor.android.common.log.persist

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elmedor.android.common.log.AppHolder
import com.elmedor.android.common.log.model.LogItem

/**
 * 数据库
 */
@Database(entities = [LogItem::class], version = 1)
@TypeConverters(ExtrasTypeConverter::class)
abstract class CommonLogDatabase : RoomDatabase() {
    abstract fun getLogDao(): LogDao

    companion object {

        /**
         * 获取数据库实例
         */
        @JvmStatic
        fun getInstance(): CommonLogDatabase {
            return instanceLazy.value
        }

        private object DatabaseFactory : Function0<CommonLogDatabase> {
            override fun invoke(): CommonLogDatabase {
                val context = AppHolder.application
                // Runs only on the first getInstance call, so AppHolder.application must already
                // be set by then; a version change wipes the stored logs instead of migrating
                // them.
                val instance = Room.databaseBuilder(context, CommonLogDatabase::class.java, "commonLogDatabase")
                    .fallbackToDestructiveMigration().build()
                return instance
            }
        }

        private val instanceLazy = lazy(DatabaseFactory)
    }
}
