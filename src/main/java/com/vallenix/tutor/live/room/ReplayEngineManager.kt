package com.vallenix.tutor.live.room

import android.os.Handler
import android.os.Looper
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.api.ReplayEngine
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.engine.ReplayController
import com.vallenix.tutor.live.engine.ReplayEngineController
import com.vallenix.tutor.live.engine.ReplayEngineListener
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.room.roominterface.RoomInterfaceOwner

/**
 * The replay room's engine, as the live room has [LiveEngineManager]: it starts the replay
 * controller with the episode's replay info (room message 11), keeps the room's listeners on it
 * (the controller holds them weakly), and drives playing, pausing, seeking and speed for the
 * control bar, ticking the playing position to the progress listeners every second.
 */
class ReplayEngineManager : RoomInterfaceOwner {

    private var roomInterfaceOrNull: RoomInterface? = null
    private var replayCtrl: ReplayController? = null
    private var replayInfo: EpisodeReplayInfoV2? = null
    private val callbacks = mutableListOf<ReplayEngineListener>()
    private val progressListeners = mutableListOf<PlayProgressListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var replaySpeed = 1.0f
    private var paused = false
    private var dragging = false
    private var ended = false

    private val progressTick = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            if (replayCtrl == null || paused) {
                return
            }
            val duration = getDurationInMs()
            val position = getPlayProgressInMs()
            if (!dragging) {
                progressListeners.toList().forEach { it.onPlayProgress(position, duration) }
            }
            if (duration > 0 && position >= duration) {
                endProgress()
                return
            }
            handler.postDelayed(this, 1000L)
        }
    }

    override val roomInterface: RoomInterface
        get() = roomInterfaceOrNull!!

    override fun inject(roomInterface: RoomInterface) {
        roomInterfaceOrNull = roomInterface
    }

    /** Clears the listeners of an earlier screen. */
    fun init() {
        callbacks.forEach { replayCtrl?.removeListener(it) }
        callbacks.clear()
        progressListeners.clear()
    }

    fun addCallback(callback: ReplayEngineListener) {
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
        replayCtrl?.addListener(callback)
    }

    fun addCountTimerListener(listener: PlayProgressListener) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener)
        }
    }

    fun getReplayCtrl(): ReplayEngineController? = replayCtrl

    /** Enters the replay room with the loaded replay info and starts playing from the start. */
    fun initEngine(info: EpisodeReplayInfoV2) {
        releaseReplayCtrl()
        replayInfo = info
        if (roomInterface.lifecycleHelper.episodeLifecycle.value !== info) {
            roomInterface.lifecycleHelper.episodeLifecycle.value = info
        }
        roomInterface.handler.updateEnterStep(EnterRoomStep.START_ENGINE, false)
        val ctrl = ReplayController(roomInterface)
        callbacks.forEach { ctrl.addListener(it) }
        replayCtrl = ctrl
        ctrl.enterRoom(LiveConfig.Builder().setRoomId(info.id).setTeamId(roomInterface.roomConfig.teamId)
            .setUserId(roomInterface.roomConfig.myUserId).build())
        ctrl.setPlaySpeed(replaySpeed)
        ctrl.resumeStats()
        FrogLogger.create().event.extra("episodeId", info.id).extra("duration", info.duration)
            .info("/hLargeReplay/initEngine")
        roomInterface.handler.updateEnterStep(EnterRoomStep.START_ENGINE, true)
        // The engine is ready: the room screen hands the controller to its presenters.
        roomInterface.handler.obtainMessage(6, false).sendToTarget()
        paused = true
        ended = false
        resumePlay()
    }

    /** True when playing (again); false without an engine. */
    fun resumePlay(): Boolean {
        val ctrl = replayCtrl ?: return false
        if (ended) {
            ended = false
            ctrl.seekTo(0L)
        }
        ctrl.play()
        paused = false
        startOrUpdateProgress()
        return true
    }

    /** True when paused now; false without an engine. */
    fun pausePlay(): Boolean {
        val ctrl = replayCtrl ?: return false
        ctrl.pause()
        paused = true
        handler.removeCallbacks(progressTick)
        return true
    }

    /** A drag on the progress bar starts or goes on: ticks stop moving the bar. */
    fun onDrag(): Boolean {
        if (replayCtrl == null) {
            return false
        }
        dragging = true
        return true
    }

    /** Seeks to a fraction (0..1) of the replay. */
    fun seekTo(percent: Float) {
        seekTo((percent.coerceIn(0f, 1f) * getDurationInMs()).toLong())
    }

    fun seekTo(millis: Long) {
        dragging = false
        ended = false
        replayCtrl?.seekTo(millis.coerceAtLeast(0L))
    }

    /** After the media synced: the bar follows the position again; true when there is one. */
    fun startOrUpdateProgress(): Boolean {
        if (replayCtrl == null) {
            return false
        }
        dragging = false
        if (!paused) {
            handler.removeCallbacks(progressTick)
            handler.post(progressTick)
        }
        return true
    }

    fun getPlayProgressInMs(): Long {
        val position = replayCtrl?.getCurrentPosition() ?: return 0L
        return position.coerceIn(0L, getDurationInMs().coerceAtLeast(0L))
    }

    fun getDurationInMs(): Long =
        (replayInfo ?: roomInterfaceOrNull?.lifecycleHelper?.episodeLifecycle?.value)?.duration ?: 0L

    fun getReplaySpeed(): Float = replaySpeed

    fun setReplaySpeed(speed: Float) {
        replaySpeed = speed
        replayCtrl?.setPlaySpeed(speed)
    }

    /** The class-end state or the end of the data: playing stops at the end; true when it did. */
    fun endProgress(): Boolean {
        if (replayCtrl == null || ended) {
            return false
        }
        pausePlay()
        ended = true
        val duration = getDurationInMs()
        progressListeners.toList().forEach { it.onPlayProgress(duration, duration) }
        return true
    }

    /** The teacher's voice is paused (e.g. while a recorded video plays) or heard again. */
    fun updateReceiveTeacherAudio(pause: Boolean) {
        val teacherId = roomInterfaceOrNull?.roomConfig?.teacherId ?: return
        if (pause) {
            ReplayEngine.audioStopPlay(teacherId)
        } else {
            ReplayEngine.audioStartPlay(teacherId)
        }
    }

    /** Enters the replay room again at the position it had (after an engine error). */
    fun reconnect() {
        val info = replayInfo ?: return
        val position = getPlayProgressInMs()
        initEngine(info)
        seekTo(position)
    }

    fun releaseReplayCtrl() {
        handler.removeCallbacks(progressTick)
        val ctrl = replayCtrl ?: return
        replayCtrl = null
        callbacks.forEach { ctrl.removeListener(it) }
        ctrl.stop()
    }

    fun onDestroy() {
        releaseReplayCtrl()
        progressListeners.clear()
    }
}
