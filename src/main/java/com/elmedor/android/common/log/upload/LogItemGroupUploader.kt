/*
 * Splits the items into groups by their header, keeping first-seen order, then uploads one group
 * at a time through BuildAndUploadLogs with a shared UploadThrottle. The lists each group returns
 * are concatenated in group order.
 */
package com.elmedor.android.common.log.upload

import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.android.common.log.model.LogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class LogItemGroupUploader(
    private val logItems: List<LogItem>,
    private val throttle: UploadThrottle,
) {
    /**
     * 按 CommonLogHeader 分组后逐组上传
     */
    suspend fun upload(): List<LogItem> {
        val commonLogHeaderToLogItems = mutableMapOf<CommonLogHeader, MutableList<LogItem>>()
        logItems.forEach { item ->
            commonLogHeaderToLogItems.getOrPut(item.header) { mutableListOf() }.add(item)
        }

        val results = mutableListOf<LogItem>()
        coroutineScope {
            commonLogHeaderToLogItems.forEach { (logHeader, logItems) ->
                val deferred = GlobalScope.async(Dispatchers.IO) { BuildAndUploadLogs(logHeader, logItems, throttle).invoke(this) }
                results.addAll(deferred.await())
            }
        }
        return results
    }
}
