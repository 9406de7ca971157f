package com.elmedor.pigeon.debuglog

import com.elmedor.android.common.log.AppHolder
import com.elmedor.android.common.log.LogEvent
import com.elmedor.android.common.log.model.CommonLogPriority

/**
 * One debug event of the app (router, network, image loading, version check): its key-values go
 * to the common log under the path given to log.
 */
class DebugLogEvent {
    val params: MutableMap<String, String> = LinkedHashMap()

    fun log(priority: CommonLogPriority, path: String) {
        AppHolder.log(
            LogEvent.Config(path).apply {
                event.category = "Debug"
                event.priority = priority
                event.extras.putAll(params)
            }.event
        )
    }

    fun log(path: String) {
        log(CommonLogPriority.P1, path)
    }

    fun error(path: String) = log(CommonLogPriority.P0, path)

    fun warn(path: String) = log(CommonLogPriority.P1, path)

    fun info(path: String) = log(CommonLogPriority.P2, path)

    companion object {
        @JvmStatic
        fun create(): DebugLogEvent = DebugLogEvent()
    }
}
