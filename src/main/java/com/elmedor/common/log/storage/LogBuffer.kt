package com.elmedor.common.log.storage

import com.elmedor.common.log.model.LogRecord

/** Records waiting to be written by [LogMessageHandler]; used only on the log store's thread. */
object LogBuffer {
    @JvmField
    var lastId: Long = -1L

    @JvmField
    val pendingLogs: MutableList<LogRecord> = ArrayList()

    fun flush() {
        if (pendingLogs.isEmpty()) return
        val dao = OdaLogDatabase.getInstance()?.logDao() ?: return
        dao.insert(ArrayList(pendingLogs))
        pendingLogs.clear()
    }
}
