/*
 * Runs replay playback for a room. enterRoom leaves any earlier replay room, creates a watch
 * tracker, sets an engine callback that posts to the main looper, and builds a packet player that
 * starts from position zero. Play, pause, seek and speed calls take the player's lock, change its
 * paused flag, queue or timer, and then signal its condition so waiting threads recheck state. A
 * main-thread runnable cuts the watch record into one-minute segments, and seeks and background
 * changes also close and reopen segments. stop saves the last segment, cancels the runnable,
 * uploads the records and leaves the room.
 */
package com.vallenix.tutor.live.engine

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.View
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.replay.player.ReplayPacketPlayer
import com.vallenix.tutor.live.replay.player.SeekTask
import com.vallenix.tutor.live.replay.player.SeekRequest
import com.vallenix.engine.sdk.api.ReplayEngine
import com.vallenix.engine.sdk.impl.DeviceEngine
import com.vallenix.tutor.live.replay.stat.ReplayWatchTracker
import com.vallenix.tutor.live.replay.stat.ReplayWatchUploader
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.elmedor.common.log.Logger
import java.lang.ref.WeakReference

class ReplayController(private val roomInterface: RoomInterface) : ReplayEngineBase() {
    /**
     * Null until enterRoom and again after stop, so every stats call made then does nothing.
     */
    private var statTracker: ReplayWatchTracker? = null

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    // 播放中每分钟记录一次观看进度
    private val statRunnable = object : Runnable {
        // Reschedules itself on every run, even while paused or before enterRoom, until stop
        // removes it.
        override fun run() {
            // With no player this compares null to false, so no segment is cut.
            if (packetPlayer?.isPaused == false) {
                statTracker?.apply {
                    val time = getCurrentPosition()
                    // Saving and restarting at the same position makes consecutive segments meet
                    // with no gap.
                    stopAndSave(time)
                    startWatch(time)
                }
            }
            mainHandler.postDelayed(this, 60 * 1000)
        }
    }

    private var packetPlayer: ReplayPacketPlayer? = null
    /**
     * Tracks the videos started by playVideo, keyed by student and preference, so that starts and
     * stops are not repeated.
     */
    var activeVideos = HashMap<VideoKey, Int>()

    override fun getCurrentPosition(): Long {
        // Returns -1 before the player exists, and stats calls made then record that value.
        return packetPlayer?.currentNpt() ?: -1L
    }

    init {
        // The first tick is scheduled one minute after construction, not after enterRoom.
        mainHandler.postDelayed(statRunnable, 60 * 1000)
    }

    /**
     * Listeners are held weakly. Cleared references are pruned, and a listener already present
     * (checked by identity) is not added twice.
     */
    override fun addListener(listener: ReplayEngineListener) {
        val list = listeners ?: ArrayList<WeakReference<ReplayEngineListener>>().also {
            listeners = it
        }
        var need = true
        val i = list.iterator()
        while (i.hasNext()) {
            val l = i.next().get()
            when {
                l == null -> i.remove()
                l === listener -> need = false
            }
        }
        if (need) {
            list.add(WeakReference(listener))
        }
    }

    /**
     * Also drops any references whose listener has been collected.
     */
    override fun removeListener(listener: ReplayEngineListener) {
        val list = listeners ?: return
        val i = list.iterator()
        while (i.hasNext()) {
            val l = i.next().get()
            if (l == null || l === listener) {
                i.remove()
            }
        }
    }

    override fun getSpeechOutputLevel(micSpeed: Int): Int {
        return DeviceEngine.getSpeechOutputLevel(micSpeed)
    }

    /**
     * Does nothing if a player already exists or if engineCallback is not set yet, so it only
     * builds a player after enterRoom has assigned the callback.
     */
    private fun initPlayer() {
        if (packetPlayer != null) {
            return
        }
        val callback = engineCallback ?: return
        packetPlayer = ReplayPacketPlayer(roomInterface, callback, false).apply {
            prepare(0L)
        }
    }

    override fun enterRoom(replayRoomConfig: LiveConfig) {
        Logger.d("replay init ${replayRoomConfig.roomId}")
        // Leaving first means a second enterRoom does not stack on an earlier replay session.
        EngineSdk.leaveReplayRoom()
        statTracker = ReplayWatchTracker(replayRoomConfig.roomId, 0, 2)
        val callback = EngineCallbackAdapter(ReplayMessageHandler(this, Looper.getMainLooper()))
        engineCallback = callback
        EngineSdk.enterReplayRoom(callback)
        initPlayer()
    }

    /**
     * An existing player is prepared again at its current position. Otherwise one is built from
     * position zero.
     */
    override fun resumePlayback() {
        if (packetPlayer != null) {
            packetPlayer?.prepare(getCurrentPosition())
        } else {
            initPlayer()
        }
    }

    override fun pause() {
        Logger.d("replay pause")
        packetPlayer?.apply {
            Logger.tag("ReplayPacketPlayer")
            Logger.d("pause()")
            // If the timer thread has ended, pause does nothing.
            if (timerThread.isAlive) {
                try {
                    lock.lock()
                    Logger.tag("ReplayPacketPlayer")
                    Logger.trace("safeRun, lock: ${Thread.currentThread().name}")
                    // Repeated pause calls are ignored once isPaused is set, so ReplayEngine.pause
                    // runs once per pause.
                    if (!isPaused) {
                        isPaused = true
                        ReplayEngine.pause()
                        if (!packetQueue.buffering) {
                            packetQueue.buffering = true
                        }
                        // Wakes threads waiting on the condition so they see the new paused state.
                        condition.signalAll()
                    }
                } finally {
                    lock.unlock()
                    Logger.tag("ReplayPacketPlayer")
                    Logger.trace("safeRun, unlock: ${Thread.currentThread().name}")
                }
            }
        }
    }

    override fun play() {
        Logger.d("replay play")
        packetPlayer?.apply {
            Logger.tag("ReplayPacketPlayer")
            Logger.d("play()")
            // Pending messages on the player's handler are dropped even when the timer thread is
            // no longer alive.
            handler.removeCallbacksAndMessages(null)
            if (timerThread.isAlive) {
                try {
                    lock.lock()
                    Logger.tag("ReplayPacketPlayer")
                    Logger.trace("safeRun, lock: ${Thread.currentThread().name}")
                    // play later calls flushBuffered on the same queue whose buffering flag pause
                    // set.
                    if (isPaused) {
                        isPaused = false
                        ReplayEngine.play()
                        packetQueue.flushBuffered()
                        condition.signalAll()
                    }
                } finally {
                    lock.unlock()
                    Logger.tag("ReplayPacketPlayer")
                    Logger.trace("safeRun, unlock: ${Thread.currentThread().name}")
                }
            }
        }
    }

    override fun seekTo(time: Long) {
        Logger.d("replay seek $time")
        // The stats segment restarts at the requested time even when the seek below is skipped.
        statTracker?.apply {
            stopAndSave(getCurrentPosition())
            startWatch(time)
        }
        packetPlayer?.apply {
            val replayInfo: EpisodeReplayInfoV2? = roomInterface.lifecycleHelper.episodeLifecycle.value
            // 不超过回放总时长，拿不到回放信息时不跳转
            val target = if (replayInfo != null) Math.min(replayInfo.duration, time) else -1L
            if (target >= 0L) {
                try {
                    lock.lock()
                    Logger.tag("ReplayPacketPlayer")
                    Logger.trace("safeRun, lock: ${Thread.currentThread().name}")
                    // A new seek cancels the previous seek task, and each seek gets a new id from
                    // the generator, recorded as the pending seek with its target.
                    seekTask?.cancel(true)
                    // getAndAdd returns the value held before the increment, so each seek takes
                    // the current counter value.
                    val seekId = counter.getAndAdd(1)
                    startNpt = target
                    Logger.tag("ReplayPacketPlayer")
                    Logger.d("seekTo($target), seekId = $seekId")
                    pendingSeek = SeekRequest(seekId, target, false, 4)
                    val task = SeekTask(seekId, target, source, this)
                    seekTask = task
                    // The seek work runs on the thread pool, so it does not hold this thread while
                    // the lock is taken.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    ReplayEngine.requestReset()
                    // the chat refills itself with the messages before the new time (room message 12)
                    roomInterface.handler.obtainMessage(12, target).sendToTarget()
                    // Batches queued for the old position are discarded before waiting threads are
                    // woken.
                    packetQueue.pendingBatches.clear()
                    condition.signalAll()
                } finally {
                    lock.unlock()
                    Logger.tag("ReplayPacketPlayer")
                    Logger.trace("safeRun, unlock: ${Thread.currentThread().name}")
                }
            }
        }
    }

    override fun playVideo(studentId: Int, preference: Int, view: View?) {
        // A null or detached view starts nothing. A key that is already active is not started
        // again.
        if (view?.isAttachedToWindow == true) {
            val key = VideoKey(studentId, preference)
            if (!activeVideos.containsKey(key)) {
                ReplayEngine.videoStartPlay(studentId, preference, view)
                activeVideos[key] = preference
            }
        }
    }

    /**
     * Holds the user passed last to setMicEnabled, and setVolume applies to that user. It is 0
     * before any call.
     */
    private var micUserId = 0

    override fun setMicEnabled(userId: Int) {
        micUserId = userId
        ReplayEngine.audioStartPlay(userId)
    }

    override fun setVolume(volume: Int) {
        ReplayEngine.setReplayVoiceAdjustParameters(micUserId, volume)
    }

    /**
     * Only videos recorded by playVideo are stopped. Other keys are ignored.
     */
    override fun closeVideo(studentId: Int, preference: Int) {
        val key = VideoKey(studentId, preference)
        if (activeVideos.containsKey(key)) {
            ReplayEngine.videoStopPlay(studentId, preference)
            activeVideos.remove(key)
        }
    }

    override fun setPlaySpeed(speed: Float) {
        packetPlayer?.apply {
            ReplayEngine.setPlaySpeed(speed)
            val timer = nptTimer
            val playing = !isPaused
            // While playing, updateNpt runs before the rate is replaced, inside the timer's
            // monitor, so another thread synchronized on the timer cannot see the new rate first.
            synchronized(timer) {
                if (playing) {
                    timer.updateNpt()
                }
                timer.rate = speed
            }
            try {
                lock.lock()
                Logger.tag("ReplayPacketPlayer")
                Logger.trace("safeRun, lock: ${Thread.currentThread().name}")
                // Wakes waiting threads so they pick up the new rate.
                condition.signalAll()
            } finally {
                lock.unlock()
                Logger.tag("ReplayPacketPlayer")
                Logger.trace("safeRun, unlock: ${Thread.currentThread().name}")
            }
        }
    }


    override fun suspendStats() {
        // The current segment is saved before the background flag flips, and a new segment starts
        // at the same position.
        statTracker?.apply {
            val time = getCurrentPosition()
            stopAndSave(time)
            inBackground = true
            startWatch(time)
        }
    }

    /**
     * Mirrors suspendStats: the background segment is saved, then a new foreground segment starts
     * at the same position.
     */
    override fun resumeStats() {
        statTracker?.apply {
            val time = getCurrentPosition()
            stopAndSave(time)
            inBackground = false
            startWatch(time)
        }
    }

    override fun stop() {
        Logger.d("replay stop")
        // The last segment is saved before the tracker is cleared, and the upload runs after both.
        statTracker?.apply {
            stopAndSave(getCurrentPosition())
        }
        statTracker = null
        mainHandler.removeCallbacks(statRunnable)
        ReplayWatchUploader.upload()

        packetPlayer?.stop()

        EngineSdk.leaveReplayRoom()
    }
}
