package com.vallenix.tutor.live.engine

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData

/** What the replay engine reports to the replay room's presenters. */
interface ReplayEngineListener {

    fun onError(errorEvent: EngineErrorEvent)

    fun onVideoKeyframeReceived(frameType: Int, totalFrameCount: Int)

    fun onMediaInfo(mediaInfo: MediaInfo)

    fun onRadioMessage(radioMessage: RadioMessage)

    fun onReplayLoadingStatus(loading: Boolean)

    /** The room state up to the current position, rebuilt after a seek. */
    fun onSimulatedRoom(userDatas: List<IUserData>)

    fun onSyncMedia()

    fun onUserData(userData: IUserData)
}
