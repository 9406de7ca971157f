/*
 * Gathers title and content pairs through chained addPair calls and, on flush, logs them as extras
 * of one event carrying the tag given to create and the category Infra.
 */
package com.elmedor.pigeon.infra.debug

import com.elmedor.android.common.log.AppHolder
import com.elmedor.android.common.log.LogEvent

class DebugLogBuilder private constructor(private val tag: String) {

    private val pairs: MutableList<Pair<String, String>> = mutableListOf()

    fun addPair(title: String, content: String): DebugLogBuilder {
        pairs.add(title to content)
        return this
    }

    fun flush() {
        AppHolder.log(
            LogEvent.Config(tag).apply {
                event.category = "Infra"
                // The list is never cleared, so flushing twice logs the same pairs again.
                event.extras.putAll(pairs.toTypedArray())
            }.event
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(tag: String): DebugLogBuilder = DebugLogBuilder(tag)
    }
}
