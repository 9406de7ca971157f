package com.vallenix.tutor.live.common.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.replay.stat.ReplayWatchRecordDao

/** The live classroom's local store: replay watch records; its Room implementation is [LiveDatabase_Impl]. */
abstract class LiveDatabase : RoomDatabase() {

    abstract val replayWatchRecordDao: ReplayWatchRecordDao

    companion object {
        @JvmStatic
        val instance: LiveDatabase by lazy {
            Room.databaseBuilder(AppContext.context!!, LiveDatabase::class.java, "live.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
