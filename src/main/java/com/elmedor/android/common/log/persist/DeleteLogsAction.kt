/*
 * Suspend action that removes the given LogItem rows from the shared database through
 * LogDao.delete; the scope argument is not used.
 */
package com.elmedor.android.common.log.persist

import com.elmedor.android.common.log.model.LogItem
import kotlinx.coroutines.CoroutineScope

/**
 * 删除日志
 */
internal class DeleteLogsAction(private val items: List<LogItem>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = CommonLogDatabase.getInstance()
        database.getLogDao().delete(items)
    }
}
