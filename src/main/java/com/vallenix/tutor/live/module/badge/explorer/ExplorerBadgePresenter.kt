/*
 * Tracks progress toward the explorer badge for the current episode and asks the server again once
 * the remaining duration should have passed. Room message 31 supplies the first data, which
 * schedules a delayed check and a one-time coming-badge float. Each acquire stores the fresh data
 * and reschedules until the badge is earned, then posts message 32 with the level. ON_STOP adds
 * the elapsed time to duration and cancels the timer, and ON_START restarts it.
 */
package com.vallenix.tutor.live.module.badge.explorer

import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.roommessage.ExplorerBadgeFetchedMessage
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 监听生命周期事件，
 * 比如页面退到后台时暂停勋章收集时长统计，返回前台后恢复
 */
internal class ExplorerBadgePresenter : BaseCoroutineP<ExplorerBadgeView>(),
    ExplorerBadgeListener {

    companion object {
        // 延迟显示即将达成勋章悬浮点 10s
        private const val SHOW_COMING_EXPLORER_FLOAT_DELAY_MS = 1000L * 10
        /**
         * Lives in the companion, so all presenter instances share it; since nothing removes ids,
         * the coming float is scheduled at most once per episode id for the life of the process.
         */
        private val hadShownComingFloatEpisodeIds by lazy { mutableListOf<Int>() }
    }

    private val explorerBadgeApi by lazy { ExplorerBadgeApi() }
    private var explorerBadgeData: ExplorerBadgeData? = null
    private var acquireJob: Job? = null

    /**
     * Set only when a delayed check is launched and cleared in onStop; a value above 0 makes
     * onStop add the time since that launch to duration.
     */
    private var lastLaunchAcquireJobTime: Long = 0L

    private var delayShowComingFloatJob: Job? = null

    /**
     * Fetch errors arrive as TutorApiException and are dropped, which leaves the stored data
     * unchanged.
     */
    private fun acquire() = launch {
        try {
            val data = explorerBadgeApi.fetchExplorerBadge(roomInterface.roomConfig.episodeId)
            this@ExplorerBadgePresenter.explorerBadgeData = data
            // Rescheduling with the new data stops if the badge is earned, fetches again at once
            // if the threshold is already reached, or otherwise waits for the remaining time.
            scheduleAcquireCheckIfNeed()
            if (data.hadAcquired) {
                // 已达成，取消延迟显示即将达成悬浮点的任务
                delayShowComingFloatJob?.cancel()
                logFloatDisplay(true)
                v?.showExplorerBadge(data.explorerLevel)
                // 已达成，通知房间消息处理器
                val handler: Handler = roomInterface.handler
                val message = Message.obtain()
                message.what = 32
                message.arg1 = data.explorerLevel
                handler.sendMessage(message)
            }
        } catch (ignore: TutorApiException) {
            // ignore
        }
    }

    private fun logFloatDisplay(acquired: Boolean) {
        FrogLogger.putParam("resultCode", if (acquired) 1 else 0)
        FrogLogger.putParam("lessonId", roomInterface.roomConfig.episodeId)
        FrogLogger.sendEvent("/event/Classroom/ExploreBadgeFloat/Display")
    }

    /**
     * 当事件 ON_START 等调用，注册timer
     */
    private fun scheduleAcquireCheckIfNeed() {
        // Cancelling any pending check first means that calls from message 31, ON_START and
        // acquire replace the timer instead of stacking timers.
        acquireJob?.cancel(null)
        val data = explorerBadgeData ?: return
        if (data.hadAcquired) {
            return
        }
        // 已经超过检查时间，立即检查
        if (data.acquiredDurationThreshold <= data.duration) {
            acquire()
            return
        }
        acquireJob = launch {
            // Example: a threshold of 600000 and a duration of 450000 give a 150000 ms wait,
            // because delay takes both values as milliseconds.
            val needDelay = data.acquiredDurationThreshold - data.duration
            // 等待足够的检查 duration
            delay(needDelay)
            // 检查完毕后再通过当前 timer schedule 后续检查
            acquire()
        }
        lastLaunchAcquireJobTime = System.currentTimeMillis()
    }

    private fun showComingExplorerBadgeIfNeed() {
        val data = explorerBadgeData ?: return
        if (data.hadAcquired) {
            return
        }
        val iLogId = roomInterface.roomConfig.episodeId
        // 本场已展示，不再展示
        if (hadShownComingFloatEpisodeIds.contains(iLogId)) {
            return
        }
        delayShowComingFloatJob = launch {
            delay(SHOW_COMING_EXPLORER_FLOAT_DELAY_MS)
            logFloatDisplay(false)
            v?.showBadgeAt(data.explorerLevel, data.acquiredDurationThreshold)
        }
        // The id is recorded when the job is launched, so if acquire later cancels the job because
        // the badge was earned, the float is still not scheduled again for this episode.
        hadShownComingFloatEpisodeIds.add(iLogId)
    }

    override fun detach() {
        v?.onDestroy()
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            31 -> {
                val message = msg.obj as? ExplorerBadgeFetchedMessage
                // A missing or wrongly typed obj sets the data to null, so the scheduling call
                // only cancels the timer and the float is skipped.
                this@ExplorerBadgePresenter.explorerBadgeData =
                    message?.let {
                        ExplorerBadgeData(
                            it.acquiredTime,
                            it.level,
                            it.duration,
                            it.acquiredDurationThreshold
                        )
                    }
                scheduleAcquireCheckIfNeed()
                // 数据就绪后再尝试展示临近悬浮点
                showComingExplorerBadgeIfNeed()
            }
        }
    }

    override fun onClickExplorerBadge() {
        v?.hideExplorerBadge()
    }

    override fun getViewClass(): Class<ExplorerBadgeView> {
        return ExplorerBadgeView::class.java
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_START -> scheduleAcquireCheckIfNeed()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    fun onStop() {
        val data = explorerBadgeData ?: return
        // Example: a timer launched 60000 ms before the stop raises a duration of 450000 to
        // 510000, so with a threshold of 600000 the next ON_START waits 90000 ms.
        if (lastLaunchAcquireJobTime > 0) {
            // 页面退到后台，累加当前时长
            data.duration = data.duration + (System.currentTimeMillis() - lastLaunchAcquireJobTime)
        }
        lastLaunchAcquireJobTime = 0L
        acquireJob?.cancel()
    }
}
