/*
 * Routes live engine events for the mini classroom to its controller, presenter and modules.
 * onConnected marks the engine manager connected, starts every module and asks the container to
 * close through the controller's callback. onRoomChanged marks the manager connected and feeds the
 * room to the presenter. It then re-checks the connection 300 ms later on the controller's
 * coroutine scope. onError reports the error, may exclude the episode, shows the container, moves
 * the controller toward LEFT and passes the error to each module.
 */
package com.vallenix.tutor.live.mini

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.data.error.ErrorResolver
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.mini.data.MiniClassroomState
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EngineCallback(val controller: MiniClassroomController) : LiveEngineCallback {

    /**
     * Holds the pending delayed re-check from onRoomChanged, so that only the latest room change
     * can trigger it.
     */
    var checkJob: Job? = null

    override fun onConnected() {
        controller.engineManager.onConnected()
        controller.modules.forEach {
            it.start()
        }
        controller.callback?.onClose()
    }

    override fun onRoomChanged(room: BaseLargeRoom?) {
        controller.engineManager.onConnected()
        controller.presenter.simulateRoom(room)
        // Cancelling first means several quick room changes leave a single re-check, timed from
        // the last one.
        checkJob?.cancel()
        // Re-check the connection shortly after the room is simulated
        checkJob = controller.launch {
            // If the engine also reports onConnected on its own, module start() and the
            // container's onClose can run twice.
            delay(300)
            // If getLiveEngineCtrl() returns null, the comparison is false and no module is
            // started.
            if (controller.engineManager.getLiveEngineCtrl()?.isConnected() == true) {
                onConnected()
            }
        }
    }

    override fun onError(errorEvent: EngineErrorEvent) {
        ErrorResolver.report("/liveMini/engineError", errorEvent)
        if (errorEvent.shouldRecordEpisode()) {
            // episodeId is a Long, and toInt() keeps only its low 32 bits.
            LiveAndroid.excludedEpisodeIds.add(controller.episodeId.toInt())
        }
        controller.callback?.onVisibilityChanged(true)
        // changeState(LEFT) acts only from ENTERED, where it stops the engine. Modules still
        // receive onError below in every state.
        controller.changeState(MiniClassroomState.LEFT, "engineError")
        controller.modules.forEach {
            it.onError(errorEvent)
        }
    }

    override fun onUserData(userData: IUserData) {
        controller.presenter.onUserData(userData)
    }

    override fun onRadioMessage(radioMessage: RadioMessage) {
        controller.presenter.onRadioMessage(radioMessage)
    }

    override fun onVideoKeyframeReceived(videoId: Int, timestampMillis: Int) {
        controller.modules.forEach {
            it.onVideoKeyframeReceived(videoId, timestampMillis)
        }
    }

    override fun onServerTimestampOffset(offset: Long) {
    }

    fun onReconnecting() {
    }

    fun onDisconnected() {
    }

    fun onEngineStopped() {
    }

    fun onStreamStarted() {
    }

    fun onPlayerStateChanged() {
    }

    override fun onRadioChannelConnected() {
    }

    override fun onRadioChannelConnecting() {
    }
}
