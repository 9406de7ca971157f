package com.elmedor.android.common.log

import android.content.Context
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.log.dispatch.LogDispatcher
import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.android.common.log.model.LogItem

/** Entry of the common log pipeline: the application it runs in, and [log]. */
object AppHolder {

    @JvmStatic
    lateinit var application: Context

    /** What the host fills before copying it into [LogConfig]. */
    class LogConfigBuilder {
        var serviceUrl: String? = null
        var commonLogHeader: CommonLogHeader = CommonLogHeader()
        var eventConfig: Any? = null
        var buttonEventConfig: Any? = null
    }

    /** Queues the event with the current header; the dispatcher stores and uploads it. */
    @JvmStatic
    fun log(event: LogEvent) {
        LogDispatcher.dispatch(
            LogItem(
                header = LogConfig.commonLogHeader,
                url = event.url,
                networkStatus = networkStatus(),
                extras = HashMap(event.extras),
                category = event.category,
                priority = event.priority
            )
        )
    }

    /** 0 no network, 1 wifi, 2 other. */
    private fun networkStatus(): Int = when {
        !NetworkHelper.isNetworkAvailable() -> 0
        NetworkHelper.isWifi() -> 1
        else -> 2
    }
}
