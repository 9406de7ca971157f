/*
 * Releases recorded packets on a dedicated timer thread, in step with a playback clock. prepare
 * builds the packet source, the NptTimer and a stream configured by room type, then starts the
 * thread and schedules a network check. Each loop pass goes through canPlay, which blocks while
 * paused and applies pending seeks, and then through playPackets, which hands every packet due by
 * the clock to packetQueue and sleeps until the next one, scaled by the clock rate. lock and
 * condition guard the pause and seek fields, and the stream and the clock use their own monitors.
 */
package com.vallenix.tutor.live.replay.player

import android.os.Handler
import android.os.Looper
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.IReplayEngineCallback
import com.vallenix.tutor.live.engine.MediaInfo
import com.vallenix.engine.sdk.api.ReplayEngine
import com.vallenix.tutor.live.replay.player.data.ReplayPacket
import com.vallenix.tutor.live.replay.player.stream.ErrorListener
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketSource
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketStream
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.common.log.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max

/**
 * 获取数据流,支持seek以及进度加速
 */
class ReplayPacketPlayer @JvmOverloads constructor(
    @JvmField val roomInterface: RoomInterface,
    @JvmField val callback: IReplayEngineCallback,
    private val errorListenerEnabled :Boolean = true,
) {

    companion object {
        private const val TAG = "ReplayPacketPlayer"
    }

    /**
     * Set by prepare, along with stream, timerThread and nptTimer, so calling currentNpt or stop
     * before prepare throws UninitializedPropertyAccessException.
     */
    lateinit var source: ReplayPacketSource
    private lateinit var stream: ReplayPacketStream
    lateinit var timerThread: Thread
    lateinit var nptTimer: NptTimer

    var seekTask: SeekTask? = null

    /**
     * playPackets polls and discards, without dispatching, any packet whose timestamp is below
     * this value.
     */
    var startNpt = 0L

    /**
     * Seek waiting for the timer thread; canPlay moves it into currentSeek under lock, and the
     * waits in playPackets stop once it is set.
     */
    @JvmField
    var pendingSeek: SeekRequest? = null

    /**
     * Seek being applied; canPlay holds the timer thread until its done flag is set or a newer
     * pendingSeek arrives.
     */
    @JvmField
    var currentSeek: SeekRequest? = null

    /**
     * The untimed awaits on condition only return when it is signalled, so it must be signalled
     * whenever isPaused, pendingSeek or currentSeek.done changes.
     */
    @JvmField
    val lock = ReentrantLock()
    @JvmField
    val condition: Condition = lock.newCondition()

    private var running = true

    /** Paused: the timer thread waits (for play or a seek) instead of playing packets; a new player waits for play. */
    @JvmField
    var isPaused = true

    /**
     * Long.MAX_VALUE means not starving, which keeps the elapsed-time check in setStarving
     * negative.
     */
    private var starvingSince = Long.MAX_VALUE

    @JvmField
    val packetQueue = ReplayPacketQueue(callback)

    /**
     * Plays packets only when canPlay reports the player is not paused; an InterruptedException
     * from any await, as raised by the interrupt in stop, ends the thread.
     */
    val timerRunnable = Runnable {
        while (running) {
            try {
                if (!canPlay()) {
                    playPackets()
                }
            } catch (e: InterruptedException) {
                Logger.tag(TAG).debug("timer thread interrupted")
                break
            }

        }
    }
    val counter = AtomicInteger(0)

    @JvmField
    val handler = Handler(Looper.getMainLooper())


    /**
     * Posted six seconds after prepare, it reports the starving error if the network is down by
     * then; it is dropped whenever the handler's callbacks are removed.
     */
    private val starvingCheck = {
        val connected = NetworkHelper.isConnected()
        if (!connected) {
            notifyStarvingError()
        }
        Unit
    }

    fun prepare(seekTo: Long) {
        Logger.tag(TAG).info("prepare $seekTo")
        timerThread = Thread(timerRunnable, "player_timer_thread")
        nptTimer = NptTimer(seekTo, 1.0f, false, 0)
        running = true
        source = ReplayPacketSource(roomInterface)
        var errorListener: ErrorListener? = null
        if (errorListenerEnabled) {
            errorListener = object : ErrorListener {
                override fun onError() {
                    notifyStarvingError()
                }
            }
        }
        // Mini live rooms use slim video types when the episode is a slim replay with video, and
        // audio-only types otherwise, including when no episode is known; other rooms use
        // DefaultReplayConfig.
        val config = if (roomInterface.roomConfig.isMiniLive) {
            val episodeInfo = roomInterface.lifecycleHelper.episodeLifecycle.value
            if (episodeInfo?.isSlimReplayWithVideo() == true) {
                SlimVideoReplayDataTypes()
            } else {
                AudioReplayDataTypes()
            }
        } else {
            DefaultReplayConfig()
        }

        //初始化packet队列
        stream = ReplayPacketStream(source, seekTo, config, errorListener)
        //设置流量包
        ReplayEngine.setStreamInfo(
            roomInterface.lifecycleHelper.episodeLifecycle.value?.getStreamInfo()
        )
        // Started only after stream is assigned, since playPackets reads it; with isPaused
        // initially true, the thread waits in canPlay until isPaused is cleared or a seek is
        // pending.
        timerThread.start()
        callback.onMediaInfo(roomInterface.lifecycleHelper.episodeLifecycle.value?.let {
            MediaInfo(0, it.duration.toInt(), 0)
        })
        packetQueue.stopped = false
        handler.postDelayed(starvingCheck, 6000)
    }

    fun currentNpt() = nptTimer.getCurNpt()

    /**
     * This method returns true if the player thread has been paused.
     */
    private fun canPlay(): Boolean {
        try {
            lock.lock()
            Logger.tag(TAG).debug("safeRun, lock: ${Thread.currentThread().name}")
            // Freezes the clock and sleeps until a signal finds the player unpaused or a seek
            // pending.
            while (isPaused && pendingSeek == null) {
                nptTimer.setElapsing(false)
                Logger.tag(TAG).debug("canPlay, wait pause")
                condition.await()
            }
        } finally {
            lock.unlock()
            Logger.tag(TAG).debug("safeRun, unlock: ${Thread.currentThread().name}")
        }
        Logger.tag(TAG).debug("canPlay, incomingSeek notNull ${pendingSeek != null}")
        // Applies seeks one after another: if a newer one arrives while waiting for confirmation,
        // the loop takes it next, so only the latest target is played.
        while (pendingSeek != null) {
            lock.lock()
            try {
                currentSeek = pendingSeek
                pendingSeek = null
            } finally {
                lock.unlock()
            }
            val toTime = currentSeek!!.time
            // reset the timer to the seek target
            synchronized(nptTimer) {
                nptTimer.npt = toTime
                nptTimer.elapsing = false
                Logger.tag("NptTimer").debug("reset $toTime")
            }
            stream.reset(currentSeek!!.time)
            try {
                lock.lock()
                Logger.tag(TAG).debug("safeRun, lock: ${Thread.currentThread().name}")
                // Leaves when the seek is confirmed done or a newer seek supersedes it.
                while (pendingSeek == null && !currentSeek!!.done) {
                    Logger.tag(TAG).debug("canPlay, wait seek confirm")
                    condition.await()
                }
            } finally {
                lock.unlock()
                Logger.tag(TAG).debug("safeRun, unlock: ${Thread.currentThread().name}")
            }
            currentSeek = null
        }

        // The clock resumes only when unpaused, and the returned isPaused decides whether the loop
        // plays packets.
        if (!isPaused) {
            nptTimer.setElapsing(true)
        }
        return isPaused
    }

    /**
     * Reports the loading state and tracks the gap between starving reports. Two reports more than
     * 6000 ms apart, for example at 0 and 7000, raise the error. The first report after a
     * non-starving one compares against Long.MAX_VALUE and cannot raise it.
     */
    private fun setStarving(starving: Boolean) {
        Logger.tag(TAG).debug("starving is $starving")
        callback.onReplayLoadingStatus(starving)
        starvingSince =
            if (starving) {
                if (System.currentTimeMillis() - starvingSince > 6000) {
                    notifyStarvingError()
                }
                System.currentTimeMillis()
            } else {
                Long.MAX_VALUE
            }
    }

    private fun notifyStarvingError() {
        Logger.tag(TAG).debug("notify starving error")
        // disable error check
        handler.removeCallbacksAndMessages(null)
        callback.onError(EngineErrorEvent(600))
        // Called on the timer thread, this ends the timer loop: stop clears running (the loop
        // does not await again while playing) and interrupts the thread.
        stop()
    }

    private fun playPackets() {
        val curMaxReadNpt = nptTimer.getCurNpt()
        val time = TimeUtils.formatTime(curMaxReadNpt)
        Logger.tag(TAG).debug("play packets curMaxReadNpt: $curMaxReadNpt, time = $time")

        val packets: MutableList<ReplayPacket> = ArrayList()

        // Drains, in timestamp order across producers, every packet due by the clock; stop holds
        // the same monitor while clearing producers, and running is rechecked at each step.
        synchronized(stream) {
            while (running && stream.hasNext()) {
                stream.selectEarliest()
                val nextPacketNpt = stream.producers[stream.currentIndex].peek().timestamp
                // Example: with startNpt 5000 and the clock at 8000, a packet at 4000 is dropped,
                // one at 6000 is collected, and one at 9000 ends the loop.
                if (nextPacketNpt < startNpt) {
                    stream.poll()
                } else {
                    if (nextPacketNpt <= curMaxReadNpt) {
                        packets.add(stream.poll())
                    } else {
                        break
                    }
                }
            }
        }

        if (packets.isNotEmpty()) {
            Logger.tag(TAG).debug("dispatch")
            setStarving(false)
            packetQueue.dispatch(packets, false)
        }

        // When the stream is exhausted, this reports loading, freezes the clock, restarts the
        // stream at the current position, and waits in 100 ms steps for data or a seek.
        if (!stream.hasNext()) {
            setStarving(true)
            nptTimer.setElapsing(false)
            stream.reset(nptTimer.getCurNpt())
            try {
                lock.lock()
                Logger.tag(TAG).debug("safeRun, lock: ${Thread.currentThread().name}")
                var totalWait = 0L
                do {
                    if (pendingSeek != null) {
                        break
                    }

                    if (stream.hasNext()) {
                        break
                    }

                    Logger.tag(TAG).debug("play wait until timeout, $totalWait")
                    condition.await(100, TimeUnit.MILLISECONDS)
                    totalWait += 100
                    // After 61 waits totalWait is 6100, so the starving error is raised after
                    // roughly six seconds without data.
                    if (totalWait > 6000L) {
                        notifyStarvingError()
                        break
                    }
                } while (true)
            } finally {
                lock.unlock()
                Logger.tag(TAG).debug("safeRun, unlock: ${Thread.currentThread().name}")
            }
            // A pending seek resets the clock itself, so elapsing resumes only without one and
            // while the player is running.
            if (pendingSeek == null && running) {
                nptTimer.setElapsing(true)
            }
            return
        }

        // Read under the stream's monitor, and not after stop(), which clears the producers.
        val ts = synchronized(stream) {
            if (!running) {
                return
            }
            stream.selectEarliest()
            stream.producers[stream.currentIndex].peek().timestamp
        }
        // Example: a next packet at 10500 with the clock at 10000 gives 500; at rate 2.0 the
        // thread sleeps 250 ms, and a gap under 30 is raised to 30.
        val nextTime = ts - nptTimer.getCurNpt()

        Logger.tag(TAG).debug("nextTime: $nextTime")

        val sleepMs: Float = max(nextTime, 30L).toFloat()
        var sleepTime = (sleepMs / synchronized(nptTimer) { nptTimer.rate }).toLong()

        try {
            lock.lock()
            Logger.tag(TAG).debug("safeRun, lock: ${Thread.currentThread().name}")
            val targetNpt = currentNpt() + sleepTime
            do {
                if (pendingSeek != null || sleepTime <= 0) {
                    break
                }
                Logger.tag(TAG).debug("nextTime in while: $sleepTime")
                condition.await(sleepTime, TimeUnit.MILLISECONDS)

                // After each wake, which may be an early signal, the remaining time is recomputed
                // with the current rate; the loop ends through the break once a seek is pending or
                // no time is left.
                val timeLeft = (targetNpt - currentNpt()).toFloat()
                sleepTime = (timeLeft / synchronized(nptTimer) { nptTimer.rate }).toLong()
            } while (ts != Long.MAX_VALUE || !running)
        } finally {
            lock.unlock()
            Logger.tag(TAG).debug("safeRun, unlock: ${Thread.currentThread().name}")
        }
    }

    /**
     * running is cleared first so no loop continues, and the interrupt makes the timer thread's
     * current or next await throw. Producers are then interrupted and cleared under the stream's
     * monitor, with currentIndex set to -1.
     */
    fun stop() {
        Logger.tag(TAG).info("stop()")
        running = false
        handler.removeCallbacksAndMessages(null)
        if (timerThread.isAlive) {
            timerThread.interrupt()
        }
        nptTimer.setElapsing(false)
        // close the packet stream and its producers
        Logger.tag("ReplayPacketStream").info("close()")
        synchronized(stream) {
            stream.currentIndex = -1
            for (producer in stream.producers) {
                Logger.tag(producer.tag).info("close()")
                producer.thread.interrupt()
            }
            stream.producers.clear()
        }
        packetQueue.stopped = true
    }

}
