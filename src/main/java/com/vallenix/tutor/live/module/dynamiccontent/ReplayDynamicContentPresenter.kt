package com.vallenix.tutor.live.module.dynamiccontent

/**
 * The dynamic contents of a replay; an offline replay shows only the files it downloaded.
 */
class ReplayDynamicContentPresenter : DynamicContentPresenter() {
    override val isOffline: Boolean
        get() = roomInterface.roomConfig.offline
    override val resourceLoggerInnerPath: String? = "replay"
}
