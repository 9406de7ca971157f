package com.elmedor.android.common.log

import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager

/** Settings of the common log pipeline; set by the app's network set-up before [dispatch.LogDispatcher.start]. */
object LogConfig {

    /** Where batches of logs are posted. */
    @JvmStatic
    var serviceUrl: String = ""

    /** [serviceUrl], or its place on the stand-in backend when that setting is on. */
    val uploadUrl: String
        get() = DomainSetManager.route(serviceUrl)

    /** The header sent with every batch (user, device, app version). */
    @JvmStatic
    var commonLogHeader: CommonLogHeader = CommonLogHeader()

    @JvmStatic
    var eventConfig: Any? = null

    @JvmStatic
    var buttonEventConfig: Any? = null

    /** Upload bytes per second; a larger gzipped batch is sent in throttled chunks. */
    var maxUploadBytes: Int = 64 * 1024

    /** Logs the buffer holds before it drops the lowest priority ones. */
    var maxPendingCount: Int = 1000

    /** Largest extras of one log, in bytes; a larger log is dropped. */
    var maxExtrasBytes: Int = 16 * 1024

    var listener: LogListener? = null

    var uploadListener: UploadListener? = null

    interface LogListener {
        fun onLogDropped(url: String)
        fun onBufferFull()
    }

    interface UploadListener {
        fun onUploadDataTooLarge(size: Int)
    }
}
