package com.vallenix.tutor.live.module.playvideo

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.MediaInfo
import com.vallenix.tutor.live.engine.ReplayEngineListener
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * The replay engine's events for the course video: a key frame shows the video, an error closes
 * it; the other replay callbacks do nothing here.
 */
class ReplayPlayVideoEngineListener(private val presenter: PlayVideoPresenter) : ReplayEngineListener {

    override fun onError(errorEvent: EngineErrorEvent) {
        presenter.onError()
    }

    override fun onVideoKeyframeReceived(frameType: Int, totalFrameCount: Int) {
        presenter.onVideoKeyframeReceived(frameType, totalFrameCount)
    }

    override fun onMediaInfo(mediaInfo: MediaInfo) {}

    override fun onRadioMessage(radioMessage: RadioMessage) {}

    override fun onReplayLoadingStatus(loading: Boolean) {}

    override fun onSimulatedRoom(userDatas: List<IUserData>) {}

    override fun onSyncMedia() {}

    override fun onUserData(userData: IUserData) {}
}
