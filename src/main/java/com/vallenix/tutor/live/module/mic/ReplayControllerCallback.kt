package com.vallenix.tutor.live.module.mic

import androidx.core.util.forEach
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.MediaInfo
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.ReplayEngineListener
import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * The replay engine's events for the mic modules: a video key frame of a user (id, frame count)
 * reaches each mic module; user data comes to the mic presenter through the corner stone.
 */
internal class ReplayControllerCallback(private val presenter: ReplayMicPresenter) : ReplayEngineListener {

    override fun onVideoKeyframeReceived(frameType: Int, totalFrameCount: Int) {
        presenter.subPresenters.forEach { _, c -> c.onVideoKeyframeReceived(frameType, totalFrameCount > 0) }
    }

    override fun onError(errorEvent: EngineErrorEvent) {}

    override fun onMediaInfo(mediaInfo: MediaInfo) {}

    override fun onRadioMessage(radioMessage: RadioMessage) {}

    override fun onReplayLoadingStatus(loading: Boolean) {}

    override fun onSimulatedRoom(userDatas: List<IUserData>) {}

    override fun onSyncMedia() {}

    override fun onUserData(userData: IUserData) {}
}
