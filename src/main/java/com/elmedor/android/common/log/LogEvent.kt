package com.elmedor.android.common.log

import com.elmedor.android.common.log.model.CommonLogPriority

/** One event to log: its path (url), category, priority and extra key-values. */
class LogEvent(val url: String) {

    var category: String = ""

    var priority: CommonLogPriority = CommonLogPriority.P1

    val extras: MutableMap<String, String> = LinkedHashMap()

    /** Starts an event for [url]; fill [event] and pass it to [AppHolder.log]. */
    class Config(url: String) {
        val event = LogEvent(url)
    }
}
