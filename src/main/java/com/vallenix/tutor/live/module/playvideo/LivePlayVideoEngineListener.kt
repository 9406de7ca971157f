package com.vallenix.tutor.live.module.playvideo

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.LiveEngineCallback

/**
 * The live engine's events for the course video: a key frame shows the video, an error closes it.
 */
class LivePlayVideoEngineListener(private val presenter: PlayVideoPresenter) : LiveEngineCallback {

    override fun onVideoKeyframeReceived(frameType: Int, totalFrameCount: Int) {
        presenter.onVideoKeyframeReceived(frameType, totalFrameCount)
    }

    override fun onError(errorEvent: EngineErrorEvent) {
        presenter.onError()
    }
}
