package com.elmedor.common.log

import com.elmedor.common.log.storage.OdaLogDatabase
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

private const val DUMP_PAGE_SIZE = 1000

/** Number of stored log records with lastUpdateTime in [startTime, endTime). */
fun queryLogCount(startTime: Long, endTime: Long): Int =
    OdaLogDatabase.getInstance()?.logDao()?.count2(startTime, endTime) ?: 0

/** Writes the stored log records of [startTime, endTime) to [file], one a line; false on failure. */
fun dumpLogToFile(startTime: Long, endTime: Long, file: File): Boolean {
    val dao = OdaLogDatabase.getInstance()?.logDao() ?: return false
    return try {
        file.bufferedWriter().use { writer ->
            var offset = 0
            while (true) {
                val page = dao.query(startTime, endTime, DUMP_PAGE_SIZE, offset)
                page.forEach { writer.write("${it.lastUpdateTime} ${it.logPriority} ${it.logContent}\n") }
                if (page.size < DUMP_PAGE_SIZE) break
                offset += page.size
            }
        }
        true
    } catch (e: IOException) {
        false
    }
}

/** Removes the stored log records of [startTime, endTime) once they are uploaded. */
class LogTimeRangeTask(private val startTime: Long, private val endTime: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OdaLogDatabase.getInstance()?.logDao()?.delete(startTime, endTime)
    }
}
