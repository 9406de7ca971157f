/*
 * Drives a live-room thumbs-up widget by combining the server's total with clicks made on this
 * device. Room info or widget state arrives through onUserData and goes to onThumbsUpWidgetState,
 * which turns the entrance on or off and animates any rise in the server total. Turning it on
 * starts two repeating coroutines: one shows bubbles at a pace set by the last server jump, and
 * one sends pending clicks to the engine at random intervals. Clicks add to
 * localThumbsUpCountIncrement until a sync moves them into thumbsUpCount. A celebration is shown
 * when the displayed count crosses into a new tier.
 */
package com.vallenix.tutor.live.module.thumbsup

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.WidgetFactory
import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.event.ThumbsUpIncrementEventWidgetData
import com.vallenix.tutor.live.engine.widget.state.ThumbsUpStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.elmedor.common.log.Logger2
import java.io.IOException
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThumbsUpPresenter: BaseCoroutineP<ThumbsUpView>(),
        ThumbsUpEntranceListener, CornerstoneListener {
    /**
     * Resolved on first use, which is when the first sync builds an event payload.
     */
    private val userId: Int by lazy {
        LiveAndroid.getUser().id
    }

    /**
     * Set in attach from the room config, so a sync before attach sends 0.
     */
    private var episodeId = 0
    /**
     * 直播间当前点赞总数， 非本地角色 是从 ThumbsUpStateWidgetData 中获取的。
     */
    private var thumbsUpCount = 1


        //据此变化推算动画播放时间

    private var thumbsUpCountDiff = -1

    /**
     * Holds the last enable flag seen in widget state, so repeated identical states do not restart
     * the entrance loops.
     */
    private var enableThumbsUp = false

    /**
     * Counts clicks not yet sent; each sync pass adds them to thumbsUpCount and resets this to
     * zero.
     */
    private var localThumbsUpCountIncrement = 0
    /**
     * Zero means there is no baseline yet; the first count passed to showCelebrateIfNeed becomes
     * the baseline and no celebration is shown.
     */
    private var lastCelebratedCount = 0

    // 点赞数所处的庆祝档位，档位变化时才展示庆祝
    private fun celebrateIndex(thumbsUpCount: Int): Int {
        // Maps a count to a tier; for example, 99999 gives 0, 250000 gives 2, 450000 gives 3,
        // 500000 gives 6 and 1000000 gives 7.
        return when {
            thumbsUpCount < 100000 -> 0
            thumbsUpCount < 400000 -> thumbsUpCount / 100000
            thumbsUpCount < 500000 -> 3
            else -> thumbsUpCount / 500000 + 5
        }
    }


    var liveEngineCtrl: LiveEngineController? = null
    private fun onEnableStateChanged(enable: Boolean) {
        if (enable == this.enableThumbsUp) {
            return
        }

        this.enableThumbsUp = enable
        if (enable) {
            Logger2.tag(TAG)
            Logger2.d("onThumbsUpWidgetConfig showEntrance")
            showEntrance()
        } else {
            Logger2.tag(TAG)
            Logger2.d("onThumbsUpWidgetConfig hideEntrance")
            // Cancels the shared job when the entrance is turned off; showEntrance creates a new
            // job if it is turned on again.
            job.cancel()
            v?.setEntranceEnabled(false)
        }
    }

    /**
     * 点赞总数量直接通过组件 state 获取
     */
    private fun onThumbsUpWidgetState(widgetState: ThumbsUpStateWidgetData?) {
        if (widgetState == null) {
            return
        }
        onEnableStateChanged(widgetState.enable)

        //这里简单算一下服务器返回的点赞总数 与本地当前的点赞数的差，服务器的总数应该要大的，否则不做响应
        val diff = widgetState.totalThumbUpCount - (thumbsUpCount + localThumbsUpCountIncrement)
        if (diff <= 0) {
            // Zero, unlike the starting value of -1, moves the bubble loop off its default
            // interval and onto the diff-based one, here at its slowest of 1500 ms.
            thumbsUpCountDiff = 0
            Logger2.tag(TAG)
            Logger2.d(buildString {
                append("onThumbsUpWidgetState server is too small ")
                append(widgetState.totalThumbUpCount)
            })
        } else {
            thumbsUpCountDiff = diff
            thumbsUpCount = widgetState.totalThumbUpCount
            v?.showThumbsUpAnimation(thumbsUpCount, thumbsUpCountDiff)
            showCelebrateIfNeed(thumbsUpCount)
        }
    }

    private fun showCelebrateIfNeed(thumbsUpCount: Int) {
        if (lastCelebratedCount <= 0) {
            lastCelebratedCount = thumbsUpCount
            return
        }
        val lastIndex = celebrateIndex(lastCelebratedCount)
        val currentIndex = celebrateIndex(thumbsUpCount)
        // A change of tier in either direction triggers a celebration; for example, going from
        // 95000 to 100001 moves from tier 0 to tier 1.
        if (lastIndex == currentIndex) {
            return
        }
        v?.updateCount(thumbsUpCount)

        // Shows the entrance again 10 seconds after the celebration update, in a coroutine
        // separate from the interval loops.
        launch {
            delay(10_000)
            v?.showEntrance()
        }
        lastCelebratedCount = thumbsUpCount
    }

    /**
     * 展示点赞组件
     */
    private fun showEntrance() {
        v?.setEntranceEnabled(true)
        // Cancels and replaces the old job before the two loops are launched.
        job.cancel(null)
        job = Job()
        startIntervalTask({
            // thumbsUpCountDiff stays -1 until a server state arrives. A larger diff shortens the
            // gap: a diff of 1000 gives 500 ms, and any diff of 1300 or more gives the 200 ms
            // floor.
            if (thumbsUpCountDiff < 0) {
                DEFAULT_BUBBLE_INTERVAL_DEFAULT
            } else {
                max(DEFAULT_BUBBLE_INTERVAL_MIN, DEFAULT_BUBBLE_INTERVAL_MAX - thumbsUpCountDiff)
            }
        }, {
            v?.refreshThumbsUp()
        })

        //间隔提交点赞计数
        startIntervalTask({
            // The upper bound is exclusive, so adding 1 makes the wait range from 3000 to 10000 ms
            // inclusive; a new wait is drawn on every pass.
            Random.nextLong(SYNC_THUMBS_UP_INCREMENT_INTERVAL_MIN, SYNC_THUMBS_UP_INCREMENT_INTERVAL_MAX + 1)
        }, {
            syncThumbsUpCountIncrement()
        })
    }

    /**
     * Reads the interval again before every delay, so a new thumbsUpCountDiff takes effect on the
     * next tick; the loop runs until its coroutine is cancelled.
     */
    private fun startIntervalTask(interval: () -> Long, action: () -> Unit): Job {
       return launch {
            while (true) {
                delay(interval())
                action()
            }
        }
    }

    /**
     * 间隔去提交一个本地点赞数
     */
    internal fun syncThumbsUpCountIncrement() {
        if (localThumbsUpCountIncrement > 0) {
            val ctrl = liveEngineCtrl
            if (ctrl != null) {
                val data = ThumbsUpIncrementEventWidgetData(userId, episodeId, localThumbsUpCountIncrement)
                // Takes the event keys from the WidgetKeys annotation on the payload class;
                // without that annotation, no event is built or sent.
                val keys = ThumbsUpIncrementEventWidgetData::class.java
                        .getAnnotation(WidgetKeys::class.java)?.keys
                val event: WidgetEvent? = if (keys != null) {
                    Logger2.tag("EngineExtensions")
                    Logger2.d("newWidgetEvent $keys $data")
                    WidgetFactory.createEvent(keys, data)
                } else {
                    null
                }
                if (event != null) {
                    try {
                        ctrl.sendUserData(event)
                    } catch (e: IOException) {
                        Logger2.tag("EngineExtensions")
                        Logger2.error(e, "")
                    }
                }
            }
            // Runs even when liveEngineCtrl is null or the send failed, so those clicks stay in
            // the local total but are never sent again.
            thumbsUpCount += localThumbsUpCountIncrement
            localThumbsUpCountIncrement = 0
        }


    }

    override fun handleMessage(message: Message) {
        // Message code 39 hides the entrance; other codes are ignored.
        when (message.what) {
            // 自动隐藏入口
            39 -> v?.hideEntrance()
        }
    }

    override fun onClickThumbsUpEntrance() {
        // The animation and the celebration check use the server-based count plus all pending
        // clicks, with a diff of 0.
        localThumbsUpCountIncrement++
        v?.showThumbsUpAnimation(localThumbsUpCountIncrement + thumbsUpCount, 0)
        showCelebrateIfNeed(localThumbsUpCountIncrement + thumbsUpCount)
    }

    override fun onUserData(userData: IUserData) {
        if (userData is RoomInfo) {
            // Picks the first global widget state that holds thumbs-up data; if there is none,
            // null reaches onThumbsUpWidgetState and is ignored.
            val state = userData.globalWidgetStates.find {
                it.getWidgetData() is ThumbsUpStateWidgetData
            }
            onThumbsUpWidgetState(state?.getWidgetData() as? ThumbsUpStateWidgetData)
        } else if (userData is WidgetState<*>) {
            val widgetData = userData.getWidgetData()
            // States from other widget types cast to null and are ignored.
            onThumbsUpWidgetState(widgetData as? ThumbsUpStateWidgetData)
        }
    }

    override fun attach(t: ThumbsUpView) {
        super.attach(t)
        // The episode id is read once here and sent with every later sync payload.
        episodeId = roomInterface.roomConfig.episodeId
    }

    override fun getViewClass(): Class<ThumbsUpView> {
        return ThumbsUpView::class.java
    }

    companion object {

        private const val TAG = "ThumbsUpPresenter"

        /**
         * 默认的 每次显示一个点赞间隔，点赞数的变化推算不出时使用这个。
         */
        private const val DEFAULT_BUBBLE_INTERVAL_DEFAULT = 350L

        /**
         * 两次点赞显示的最大时间间隔
         */
        private const val DEFAULT_BUBBLE_INTERVAL_MAX = 1500L
        //差距非常大时 两次显示的间隔最短为此值
        private const val DEFAULT_BUBBLE_INTERVAL_MIN = 200L

        private const val TEN_THOUSAND = 10000
        /**
         * 同步点赞 数量的最短间隔
         */
        private const val SYNC_THUMBS_UP_INCREMENT_INTERVAL_MIN = 3000L
        /**
         * 同步点赞 数量的最长间隔
         */
        private const val SYNC_THUMBS_UP_INCREMENT_INTERVAL_MAX = 10000L
    }
}
