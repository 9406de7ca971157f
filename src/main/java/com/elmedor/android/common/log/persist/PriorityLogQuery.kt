/*
 * Suspend query that returns the stored LogItem rows LogDao.query selects for an integer priority,
 * read from the shared database instance; the scope is unused.
 */
package com.elmedor.android.common.log.persist

import com.elmedor.android.common.log.model.LogItem
import kotlinx.coroutines.CoroutineScope

/**
 * 按优先级查询日志
 * @param priority 日志的优先级
 */
internal class PriorityLogQuery(private val priority: Int): suspend (CoroutineScope) -> List<LogItem> {
    override suspend fun invoke(scope: CoroutineScope): List<LogItem> {
        return CommonLogDatabase.getInstance().getLogDao().query(priority)
    }
}
