/*
 * Provides the shared watch-record DAO and a single-thread executor. InsertRecordTask inserts only
 * the first record it is given, using the DAO passed to it.
 */
package com.vallenix.tutor.live.replay.stat

import android.os.AsyncTask
import com.vallenix.tutor.live.common.database.LiveDatabase
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ReplayWatchStats {
    /**
     * Allows at most one thread with an unbounded queue, so inserts run one at a time in the order
     * they were submitted. An idle thread ends after 61 seconds.
     */
    val executor by lazy {
        // 同时只处理一个 INSERT 任务时，是线程安全的
        ThreadPoolExecutor(0, 1, 61, TimeUnit.SECONDS, LinkedBlockingQueue())
    }

    val dao by lazy {
        LiveDatabase.instance.replayWatchRecordDao
    }

    class InsertRecordTask(private val dao: ReplayWatchRecordDao) : AsyncTask<ReplayWatchRecord, Unit, Unit>() {
        override fun doInBackground(vararg recordsToInsert: ReplayWatchRecord) {
            dao.insert(recordsToInsert[0])
        }
    }
}
