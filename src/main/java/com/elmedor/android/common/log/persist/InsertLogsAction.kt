/*
 * Suspend action that writes a batch of LogItem rows to the shared database in one LogDao.insert
 * call; the scope is unused.
 */
package com.elmedor.android.common.log.persist

import com.elmedor.android.common.log.model.LogItem
import kotlinx.coroutines.CoroutineScope

/**
 * 批量插入日志
 */
internal class InsertLogsAction(private val items: List<LogItem>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommonLogDatabase.getInstance().getLogDao().insert(items)
    }
}
