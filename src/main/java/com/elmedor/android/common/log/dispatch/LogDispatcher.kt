package com.elmedor.android.common.log.dispatch

import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.log.model.LogItem
import com.elmedor.android.common.log.persist.DeleteLogsAction
import com.elmedor.android.common.log.persist.InsertLogsAction
import com.elmedor.android.common.log.persist.PriorityLogQuery
import com.elmedor.android.common.log.store.LogBuffer
import com.elmedor.android.common.log.upload.LogItemGroupUploader
import com.elmedor.android.common.log.upload.UploadThrottle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Moves logs along the pipeline: every few seconds the buffered logs are written to the log
 * database (CommonLogDatabase), where they wait for upload; then the stored logs are posted,
 * highest priority first, and the ones the server took are deleted.
 */
object LogDispatcher {

    private const val INTERVAL_MS = 10_000L

    private var job: Job? = null

    @JvmStatic
    fun dispatch(item: LogItem) = LogBuffer.add(item)

    @JvmStatic
    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        job = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                flush()
                upload()
                delay(INTERVAL_MS)
            }
        }
    }

    /** Writes what is buffered to the database. */
    suspend fun flush() {
        val pending = LogBuffer.drainUpTo(CommonLogPriority.P2)
        if (pending.isNotEmpty()) {
            withContext(Dispatchers.IO, InsertLogsAction(pending))
        }
    }

    /** Posts the stored logs, priority by priority, and deletes those that were sent. */
    suspend fun upload() {
        for (priority in CommonLogPriority.values()) {
            val stored = withContext(Dispatchers.IO, PriorityLogQuery(priority.ordinal))
            if (stored.isEmpty()) continue
            val sent = LogItemGroupUploader(stored, UploadThrottle()).upload()
            if (sent.isNotEmpty()) {
                withContext(Dispatchers.IO, DeleteLogsAction(sent))
            }
        }
    }
}
