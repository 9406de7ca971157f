/*
 * Shows the on-mic user of a replay and, in a coroutine, polls that user's output level from the
 * replay engine every 200 ms. onMicUserId is shared by the state handler, setActive and the
 * polling loop. The loop ends when it reads the id as 0 or is cancelled.
 */
package com.vallenix.tutor.live.module.mic.audiomic

import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.ReplayEngineController
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.module.mic.MicSubType
import com.vallenix.tutor.live.module.mic.ReplayMicCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The audio mic of a replay: the panel shows who was on the mic, with the volume the replay
 * engine plays for them. Nobody applies in a replay.
 */
class ReplayAudioMicPresenter : BaseCoroutineP<AudioMicView>(), ReplayMicCallback {
    override val type = MicSubType.AUDIO

    private var engineCtrl: ReplayEngineController? = null

    override fun getReplayEngineCtrl(): ReplayEngineController? = engineCtrl

    override fun setReplayEngineCtrl(replayEngineCtrl: ReplayEngineController?) {
        engineCtrl = replayEngineCtrl
    }

    /**
     * Above 0 it names the on-mic user; 0 means nobody.
     */
    private var onMicUserId = 0
    private var refreshVolumeJob: Job? = null

    override fun setActive(active: Boolean) {
        v?.setMicActive(active)
        if (!active) {
            onMicUserId = 0
            refreshVolumeJob?.cancel()
            v?.updateOnMicUser(null)
        }
    }

    override fun onRoomMicStateChanged(roomMicState: RoomOnMicState) {
        onMicUserId = roomMicState.onMicUserId
        v?.updateOnMicUser(roomMicState.onMicUser)
        // Only one poller runs: the old one is cancelled before a new one starts, and none starts
        // for an id of 0 or less.
        refreshVolumeJob?.cancel()
        if (onMicUserId <= 0) return
        refreshVolumeJob = launch {
            while (onMicUserId > 0) {
                // With no engine controller set, the bar shows 0.
                v?.updateVolume(getReplayEngineCtrl()?.getSpeechOutputLevel(onMicUserId) ?: 0)
                delay(VOLUME_AUTO_UPDATE_INTERNAL)
            }
        }
    }

    override fun onVideoKeyframeReceived(userId: Int, hasFrame: Boolean) {}

    override fun getViewClass() = AudioMicView::class.java

    companion object {
        private const val VOLUME_AUTO_UPDATE_INTERNAL = 200L
    }
}
