package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.MediaInfo
import com.vallenix.tutor.live.engine.ReplayEngineListener
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * The replay engine's events for the corner stone: played user data and radio messages go to the
 * modules; after a seek the simulated room's user data, merged into the room's state at the new
 * time, resets the room (chat messages are not part of it: the chat refills itself); media events
 * are not its business.
 */
internal class ReplayControllerCallbackImpl(private val presenter: ReplayCornerStonePresenter) : ReplayEngineListener {

    override fun onUserData(userData: IUserData) {
        presenter.onUserData(userData)
    }

    override fun onSimulatedRoom(userDatas: List<IUserData>) {
        presenter.resetRoom(RoomStateMerger(userDatas))
    }

    override fun onRadioMessage(radioMessage: RadioMessage) {
        presenter.onRadioMessage(radioMessage)
    }

    override fun onError(errorEvent: EngineErrorEvent) {}

    override fun onVideoKeyframeReceived(frameType: Int, totalFrameCount: Int) {}

    override fun onMediaInfo(mediaInfo: MediaInfo) {}

    override fun onReplayLoadingStatus(loading: Boolean) {}

    override fun onSyncMedia() {}
}
