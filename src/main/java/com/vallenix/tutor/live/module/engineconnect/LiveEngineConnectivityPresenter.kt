/*
 * Holds the logger and episode id for the live-engine callback, which is created lazily, once, and
 * bound to this presenter.
 */
package com.vallenix.tutor.live.module.engineconnect

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.frog.LiveFrogLogger

class LiveEngineConnectivityPresenter : BaseP<MvpView>() {
    @JvmField
    var logger: LiveFrogLogger? = null
    @JvmField
    var episodeId = 0

    val liveControllerCallback: LiveEngineCallback by lazy {
        LiveEngineConnectivityCallback(this)
    }

    /**
     * Copies the episode id from the room config. Until this runs, logger stays null and episodeId
     * stays 0.
     */
    fun init(logger: LiveFrogLogger) {
        episodeId = roomInterface.roomConfig.episodeId
        this.logger = logger
    }

    override fun getViewClass(): Class<MvpView> = MvpView::class.java
}
