/*
 * Drives a live-sale "boat" entrance in a classroom from the room data passed to onUserData: the
 * entrance button and left-seat badge, a queue of enrolling and enrolled bubbles, a snap-up
 * banner, a pending-order prompt, a coupon popup and an H5 sale page. Room info and widget states
 * feed onLiveBoatWidgetState and the coupon end time, widget events feed the bubble queue and
 * snap-up banner, and room config sets coupon and course-type flags. The flags isEnrolling,
 * showingLiveBoatH5, showingJumpUrl and webviewDisplayEndTime link what was opened to what happens
 * on ON_RESUME. attach reads courseType and registers on EventBus, a message with what 1 sets
 * isRoomEntered, and detach unregisters.
 */
package com.vallenix.tutor.live.module.liveBoat

import android.content.Intent
import android.os.Message
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.widget.config.LiveClientConfigWidgetData
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData
import com.vallenix.tutor.live.engine.widget.event.LiveBoatSnapUpEventWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveBoatCouponStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.helper.UriHelper
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.eventbus.TrialUserEvent
import com.vallenix.tutor.live.module.liveBoat.api.LiveBoatApi
import com.vallenix.tutor.live.module.liveBoat.quickpay.QuickPayCallback
import com.vallenix.tutor.live.module.liveBoat.quickpay.QuickPayPresenter
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.common.log.Logger
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Coroutines started here use launch from BaseCoroutineP. Every H5 or web page opened here goes
 * through actionIfNotTrialUser, so trial users only cause a TrialUserEvent post.
 */
class LiveBoatPresenter : BaseCoroutineP<LiveBoatView>(), LiveBoatActions, QuickPayCallback,
    CornerstoneListener {

    companion object {
        private const val TAG = "LiveBoatPresenter"

        /**
         * Passed to doSnapUpEndDelay when the first snap-up event arrives, so the banner ends 10 s
         * after that first event.
         */
        private const val SNAP_UP_INTERVAL_MS = 10_000L        // 抢位展示时长
        private const val BUBBLE_INTERVAL_SLOW_MS = 3_000L     // 气泡推送间隔（慢速）
        private const val BUBBLE_INTERVAL_MEDIUM_MS = 2_000L   // 气泡推送间隔（中速）
        private const val BUBBLE_INTERVAL_FAST_MS = 1_000L     // 气泡推送间隔（快速）
        /**
         * Once the queue holds 50 bubbles, new bubble events are dropped rather than queued.
         */
        private const val BUBBLE_QUEUE_MAX_COUNT = 50          // 气泡队列最大数量
    }

    /**
     * Set through setQuickPayPresenter; while null, quick pay counts as not visible and not
     * pending, so pending-order checks always run.
     */
    private var quickPayPresenter: QuickPayPresenter? = null

    // 操作状态
    var isEnrolling = false
    /**
     * Epoch milliseconds compared with TimeUtils.currentTimeMillis; the default 0 is never in the
     * future, so coupon-driven H5 opening stays off until a coupon state arrives.
     */
    private var webviewDisplayEndTime = 0L
    /**
     * jumpUrlV2 of the entrance last shown; a change starts a coupon dialog attempt, and a null or
     * blank value blocks every coupon path.
     */
    private var showingJumpUrl: String? = null
    /**
     * Set from the RoomConfig client config; when true, openLiveBoatH5 adds couponDisplayEndTime
     * to the page URL.
     */
    private var enableCoupon = false
    /**
     * True only when the page was opened through openLiveBoatH5, not jumpIfNeed;
     * tryTriggerCouponDisplay uses it to pick broadcasting over reopening.
     */
    private var showingLiveBoatH5 = false
    /**
     * Holds the one pending coupon dialog coroutine, so a new attempt starts only after this one
     * finished or was cancelled.
     */
    private var couponJob: Job? = null
    /**
     * Starts as an empty string and attach replaces it from roomConfig; the RoomConfig branch of
     * onUserData only fills it when it is null.
     */
    override var courseType: String? = ""
    /**
     * Stays false until handleMessage receives what 1; until then tryTriggerCouponDisplay does
     * nothing.
     */
    private var isRoomEntered = false


    // 抢位相关
    private var isShowingSnapUp = false

    // 气泡是否显示中
    private var bubbleAnimTask: Job? = null
    /**
     * First-in first-out: events append at the end and showABubble removes index 0.
     */
    private val bubbleQueue = ArrayList<LiveBoatBubbleEventWidgetData>()

    /**
     * Starts at the slow speed; onLiveBoatWidgetEvent and showABubble switch it as the queue
     * length crosses 10, 20 and 5.
     */
    private var bubbleInterval = 3000L

    private val liveBoatApi by lazy { LiveBoatApi() }

    /**
     * Runs the block only for non-trial users; trial users instead trigger a TrialUserEvent on the
     * default EventBus.
     */
    private fun actionIfNotTrialUser(function: () -> Unit) {
        if (LiveAndroid.getUser().trialUser) {
            EventBus.getDefault().post(TrialUserEvent)
        } else {
            function.invoke()
        }
    }

    /**
     * Guards against handling equal state data twice while its launched handling is still running;
     * it is cleared once showLiveBoatEntrance returns, so a later equal value is handled again.
     */
    private var handlingLiveBoatStateWidgetData: LiveBoatStateWidgetData? = null

    // 拉取待支付订单
    private suspend fun checkPendingOrder(show: Boolean = false) {
        // An orderId above 0 shows the prompt with its price, and the show flag is passed through;
        // any other id hides it. A TutorApiException leaves the prompt as it was.
        val session = roomInterface.roomConfig
        try {
            val entity =
                liveBoatApi.fetchPendingOrderInfo(session.episodeId, session.teamId)
            if (entity.orderId > 0) {
                frogLog("/event/Classroom/LiveBoatPayNow/Display")
                v?.showPendingOrder(entity.salePrice, entity.orderId, show)
            } else {
                v?.hidePendingOrder()
            }
        } catch (e: TutorApiException) {
            // 请求失败时不处理
        }
    }

    /**
     * Started only for the first event of a burst and not restarted by later ones, so counts
     * arriving at 9 s still disappear at 10 s.
     */
    private fun doSnapUpEndDelay(time: Long) = launch {
        delay(time)
        isShowingSnapUp = false
        v?.hideSnapUp()
        v?.onSnapUpEnd()
    }

    /**
     * "Alice" becomes "A***", and an empty name becomes "***".
     */
    private fun encodeNickname(nickname: String): String {
        if (nickname.isNotEmpty()) {
            return "${nickname.take(1)}***"
        }
        return "***"
    }

    /**
     * 队列过多时使用虚构文案
     */
    private fun forgeEnrollingContent(data: LiveBoatBubbleEventWidgetData): String {
        // Only when 20 or more bubbles are queued: nextInt(100) gives 0 to 99, and <= 20 matches
        // 21 of those, so about 21% of bubbles get the alternate text.
        if (bubbleQueue.size >= 20) {
            val random = Random
            if (random.nextInt(100) <= 20) {
                // When the event has no nickname, the masked placeholder is passed into the format
                // string.
                val nickname = encodeNickname(data.nickname ?: "")
                // The upper bound is exclusive, so the count is 2 to 10.
                val otherCount = random.nextInt(2, 11)
                return ResourceUtils.getString(
                    R.string.live_boat_n_others_enrolling,
                    nickname,
                    otherCount
                )
            }
        }
        // Otherwise the event's own rich content, or an empty string when there is none.
        return data.richContent ?: ""
    }

    /**
     * Each event carries episodeId under lessonId and lessonId under courseId, with null values
     * sent as empty strings.
     */
    private fun frogLog(
        event: String,
        jumpUrl: String? = null,
        promotionName: String? = null,
    ) {
        val session = roomInterface.roomConfig
        val logger = FrogLogger
        logger.put("lessonId", session.episodeId)
        logger.put("jumpUrl", jumpUrl ?: "")
        logger.put("courseId", session.lessonId)
        logger.put("courseType", courseType ?: "")
        logger.put("launchFrom", roomInterface.roomConfig.launchFrom ?: "")
        logger.put("pn", promotionName ?: "")
        logger.send(event)
    }

    /**
     * Sends only the roomConfig lessonId with the event and returns the logger object.
     */
    private fun frogLogForCouponDialog(event: String): FrogLogger {
        val logger = FrogLogger
        logger.put("lessonId", roomInterface.roomConfig.lessonId)
        logger.send(event)
        return logger
    }

    /**
     * Stores the new end time and, for non-trial users, retries opening the H5 page or
     * broadcasting the time to an open one.
     */
    private fun onLiveBoatCouponChangeEvent(data: LiveBoatCouponStateWidgetData) {
        actionIfNotTrialUser {
            webviewDisplayEndTime = data.webviewDisplayEndTime
            tryTriggerCouponDisplay()
        }
    }

    /**
     * 抢位通知
     */
    private fun onLiveBoatSnapUpWidgetEvent(data: LiveBoatSnapUpEventWidgetData) {
        // A count of zero or less neither shows nor updates the banner.
        if (data.snapUpCount <= 0) {
            return
        }
        if (!isShowingSnapUp) {
            doSnapUpEndDelay(SNAP_UP_INTERVAL_MS)
            v?.showSnapUp()
        }
        // Set after the check above so only the first event of a burst starts the end timer; while
        // true, showABubble pauses the queue.
        isShowingSnapUp = true
        v?.updateSnapUpCount(data.snapUpCount)
    }

    /**
     * 气泡
     */
    private fun onLiveBoatWidgetEvent(data: LiveBoatBubbleEventWidgetData) {
        // Full queue: the event is dropped and the speed thresholds are not re-evaluated.
        if (bubbleQueue.size >= BUBBLE_QUEUE_MAX_COUNT) {
            return
        }
        bubbleQueue.add(data)
        // Speed changes only when the length reaches exactly 10 or 20 after adding, e.g. going
        // from 9 to 10 sets 2000 ms and 19 to 20 sets 1000 ms; it returns to slow only in
        // showABubble when the queue shrinks to 5.
        when (bubbleQueue.size) {
            10 -> {
                bubbleInterval = BUBBLE_INTERVAL_MEDIUM_MS
                val logger = FrogLogger
                logger.put("status", "medium")
                logger.send("/event/Classroom/LiveBoatBubble/SpeedChange")
            }
            20 -> {
                bubbleInterval = BUBBLE_INTERVAL_FAST_MS
                val logger = FrogLogger
                logger.put("status", "fast")
                logger.send("/event/Classroom/LiveBoatBubble/SpeedChange")
            }
        }
        // Only one display loop runs; new events simply join the queue it drains.
        if (bubbleAnimTask?.isActive == true) {
            return
        }
        // The loop never ends on its own; when the queue is empty, showABubble returns at once and
        // the loop keeps waiting bubbleInterval between checks.
        bubbleAnimTask = launch {
            while (true) {
                showABubble()
                delay(bubbleInterval)
            }
        }
    }

    /**
     * 上舰按钮
     */
    private fun onLiveBoatWidgetState(data: LiveBoatStateWidgetData?, isRoomInfo: Boolean) {
        if (data == null) {
            return
        }
        // Duplicates are only logged; the comparison uses equals, so equal content arriving from
        // both room info and a widget state is handled once while in flight.
        if (handlingLiveBoatStateWidgetData == data) {
            Logger.tag(TAG)
            Logger.d(
                "onLiveBoatWidgetState with same data $isRoomInfo $data"
            )
            return
        } else {
            handlingLiveBoatStateWidgetData = data
        }
        // Any state other than START hides the entrance immediately, without consulting quick pay.
        if (data.state() != LiveBoatStateWidgetData.State.START) {
            v?.hideLiveBoatEntrance()
            return
        }
        launch {
            // handleWidgetState runs first so its result decides whether showLiveBoatEntrance also
            // checks for a pending order.
            val quickPayVisible = quickPayPresenter?.handleWidgetState(data) ?: false
            showLiveBoatEntrance(data, isRoomInfo, quickPayVisible)
            handlingLiveBoatStateWidgetData = null
        }
    }

    /**
     * teamId is always appended; couponDisplayEndTime is added when enableCoupon is set and
     * liveSaleCouponPopUp when the caller asks for it. Both flags set here are read on ON_RESUME
     * to decide what to refresh.
     */
    private fun openLiveBoatH5(url: String, enableCouponDisplay: Boolean = false) {
        actionIfNotTrialUser {
            val params = ArrayMap<String, String>().apply {
                put("teamId", roomInterface.roomConfig.teamId.toString())
                if (enableCoupon) {
                    put("couponDisplayEndTime", webviewDisplayEndTime.toString())
                }
                if (enableCouponDisplay) {
                    put("liveSaleCouponPopUp", "true")
                }
            }
            val finalWebViewUrl = UriHelper.appendQueryParams(url, params)
            showingLiveBoatH5 = true
            isEnrolling = true
            v?.openWebView(finalWebViewUrl)
        }
    }

    private fun openLiveBoatH5IfNeed(url: String) {
        actionIfNotTrialUser {
            openLiveBoatH5(url)
        }
    }

    private fun showABubble() {
        // While the snap-up banner is up, bubbles stay queued and the loop keeps waiting.
        if (isShowingSnapUp || bubbleQueue.isEmpty()) {
            return
        }
        val data = bubbleQueue.removeAt(0)
        // The length is checked after removal, so dropping from 6 to 5 switches back to 3000 ms.
        if (bubbleQueue.size == 5) {
            bubbleInterval = BUBBLE_INTERVAL_SLOW_MS
            val logger = FrogLogger
            logger.put("status", "slow")
            logger.send("/event/Classroom/LiveBoatBubble/SpeedChange")
        }
        val avatar = data.avatar
        when (data.contentType()) {
            LiveBoatBubbleEventWidgetData.ContentType.ENROLLED -> {
                // An enrolled bubble without a message is skipped, but it has already been removed
                // from the queue.
                val message = data.message ?: return
                v?.showEnrolledBubble(avatar, message, bubbleInterval, data.bubbleStyle())
            }
            else -> {
                v?.showEnrollingBubble(
                    avatar,
                    forgeEnrollingContent(data),
                    bubbleInterval,
                    data.bubbleStyle()
                )
            }
        }
    }

    private fun showLiveBoatEntrance(
        data: LiveBoatStateWidgetData,
        isRoomInfo: Boolean,
        quickPayVisible: Boolean,
    ) {
        // Without an image, nothing else here runs either: no pending-order check, display log,
        // coupon timer or left-seat update.
        if (data.imageId.isNullOrBlank()) {
            // 未配置图片 gif，不展示该按钮
            return
        }
        // Only state taken from room info checks for a pending order, and only when quick pay did
        // not take its place.
        if (isRoomInfo && !quickPayVisible) {
            launch {
                checkPendingOrder(true)
            }
        }
        // 展示上舰入口
        frogLog(
            "/event/Classroom/LiveBoatDisplay",
            data.jumpUrlV2,
            data.promotionName
        )
        v?.showEntrance(data, courseType)
        // The coupon timer is only tried when the jump URL changes, so redisplaying the same URL
        // does not start another one.
        if (showingJumpUrl != data.jumpUrlV2) {
            showingJumpUrl = data.jumpUrlV2
            tryStartCouponDialogDisplay()
        }
        // 展示左侧车位: 左侧车位展示开关已开，并且剩余点位比 > 0 时展示
        if (data.seatsControlOpened && data.seatsPercent > 0) {
            frogLog("/event/Classroom/LiveBoatLeftSeatEntry/Display", data.jumpUrlV2)
            v?.showLeftSeats(data.seatsPercent, data.jumpUrlV2)
        } else {
            v?.hideLeftSeats()
        }
    }

    private fun tryStartCouponDialogDisplay() {
        // Needs no running job and a non-blank URL; after 60 s it gives up if the user is
        // enrolling or the URL became blank, so each call makes at most one request.
        if (couponJob?.isActive != true && !showingJumpUrl.isNullOrBlank()) {
            couponJob = launch {
                delay(60000L)
                if (isEnrolling) {
                    return@launch
                }
                if (showingJumpUrl.isNullOrBlank()) {
                    return@launch
                }
                try {
                    val session = roomInterface.roomConfig
                    val couponInfo =
                        liveBoatApi.fetchCouponInfo(session.episodeId)
                    // The display event is logged only for an available coupon with a non-blank
                    // amount.
                    if (couponInfo.available && !couponInfo.couponAmount.isNullOrBlank()) {
                        frogLogForCouponDialog("/event/Classroom/LiveBoatCouponPopup/Display")
                    }
                    v?.showCouponDialog(couponInfo)
                } catch (e: TutorApiException) {
                    // 请求失败时不处理
                }
            }
        }
    }

    /**
     * Needs the room entered, a URL and an end time still in the future. When not enrolling it
     * opens the page; when the sale page is already open, it broadcasts the new end time to it
     * instead.
     */
    private fun tryTriggerCouponDisplay() {
        if (!isRoomEntered) {
            return
        }
        if (!showingJumpUrl.isNullOrBlank() && webviewDisplayEndTime > TimeUtils.currentTimeMillis()) {
            if (!isEnrolling) {
                showingJumpUrl?.let { openLiveBoatH5(it) }
            } else if (showingLiveBoatH5) {
                val intent = Intent("on_coupon_display_changed_key")
                intent.putExtra("coupon_display_end_time_key", webviewDisplayEndTime)
                BroadcastHelper.sendBroadcast(intent)
            }
        }
    }

    /**
     * Quick pay is detached and the EventBus registration from attach is removed before the base
     * detach runs.
     */
    override fun detach() {
        quickPayPresenter?.detach()
        EventBus.getDefault().unregister(this)
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        // Only a message whose what is 1 is handled: it sets isRoomEntered, then retries both the
        // coupon display and the coupon dialog timer.
        if (msg.what == 1) {
            isRoomEntered = true
            tryTriggerCouponDisplay()
            tryStartCouponDialogDisplay()
        }
    }

    override fun getViewClass(): Class<LiveBoatView> =
        LiveBoatView::class.java

    /**
     * Must be set before state data arrives for quick pay to take part in entrance and resume
     * handling.
     */
    fun setQuickPayPresenter(quickPayPresenter: QuickPayPresenter) {
        this.quickPayPresenter = quickPayPresenter
    }

    /**
     * Uses the URL and promotion of the entrance last shown; the promotion name is only present
     * while state handling is in flight.
     */
    override fun jumpH5ForQuickPay() {
        frogLog(
            "/click/Classroom/QuickPayEntry",
            showingJumpUrl,
            handlingLiveBoatStateWidgetData?.promotionName
        )
        showingJumpUrl?.let { openLiveBoatH5IfNeed(it) }
    }

    /**
     * Sets isEnrolling but not showingLiveBoatH5, so on resume the sale page may be opened again
     * if the coupon window is still open.
     */
    override fun jumpIfNeed(jumpUrl: String) {
        actionIfNotTrialUser {
            isEnrolling = true
            v?.openWebView(jumpUrl)
        }
    }

    /**
     * Unless the order flow was quit, a finished animation leads to a fresh pending-order check
     * that only refreshes, without the show flag.
     */
    override fun onAllAnimationFinished(orderQuit: Boolean) {
        v?.setQuickPayAnimationFinished(true)
        if (!orderQuit) {
            launch {
                checkPendingOrder(false)
            }
        }
    }

    override fun onClickCouponDialogLeanMore() {
        frogLogForCouponDialog("/click/Classroom/LiveBoatCouponPopup")
        // Opens the sale page with the coupon popup parameter added.
        showingJumpUrl?.let { openLiveBoatH5(it, true) }
    }

    override fun onClickPayNow(count: Int) {
        frogLog("/click/Classroom/LiveBoatPayNow")
        // The count goes into the order pay URL, with "liveBoatPendingOrder" as the second
        // argument.
        jumpIfNeed(LiveSaleJumps.getOrderPayUrl(count, "liveBoatPendingOrder"))
    }

    override fun onClickPayNowCollapseBtn() {
        frogLog("/click/Classroom/LiveBoatPayNowCollapseBtn")
        v?.hidePendingOrder()
    }

    override fun onEntranceClicked(jumpUrl: String?, promotionName: String?) {
        frogLog(
            "/click/Classroom/LiveBoatClick",
            jumpUrl,
            promotionName
        )
        if (jumpUrl != null) {
            openLiveBoatH5IfNeed(jumpUrl)
        }
    }

    override fun onLeftSeatsClicked(jumpUrl: String?) {
        frogLog("/click/Classroom/LiveBoatLeftSeatEntry", jumpUrl)
        if (jumpUrl != null) {
            openLiveBoatH5IfNeed(jumpUrl)
        }
    }

    /**
     * Animations are marked unfinished on every change, and a visible quick pay hides the
     * pending-order prompt so the two are not shown together.
     */
    override fun onQuickPayVisibleChanged(visible: Boolean) {
        v?.setQuickPayAnimationFinished(false)
        if (visible) {
            v?.hidePendingOrder()
        }
    }

    /**
     * Only received between attach and detach, while this presenter is registered on the default
     * EventBus.
     */
    @Subscribe
    fun onRoomMicRectChangeEvent(event: RoomMicRectChangeEvent) {
        v?.onRoomMicRectChanged(event)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Runs only after a page was opened here; quick pay is checked first, and a
                // pending-order check follows only when quick pay reports nothing.
                if (isEnrolling) {
                    launch {
                        val isQuickPay = quickPayPresenter?.checkQuickPay() ?: false
                        if (!isQuickPay) {
                            checkPendingOrder(false)
                        }
                    }
                    // A page opened through jumpIfNeed, not the sale page, is followed by the sale
                    // page while the coupon window is still open.
                    if (!showingLiveBoatH5 && webviewDisplayEndTime > TimeUtils.currentTimeMillis()) {
                        showingJumpUrl?.let { openLiveBoatH5(it) }
                    }
                    // Both flags are cleared so the next resume without a new page does nothing.
                    isEnrolling = false
                    showingLiveBoatH5 = false
                }
            }
            else -> {}
        }
    }

    override fun onUserData(userData: IUserData) {
        // Room info may carry both a coupon state and a boat state; only the first of each kind in
        // globalWidgetStates is used, coupon first.
        if (userData is RoomInfo) {
            (userData.globalWidgetStates.firstOrNull {it.getWidgetData() is LiveBoatCouponStateWidgetData })?.getWidgetData()?.let {
                onLiveBoatCouponChangeEvent(it as LiveBoatCouponStateWidgetData)
            }
            (userData.globalWidgetStates.firstOrNull { it.getWidgetData() is LiveBoatStateWidgetData })?.getWidgetData()?.let {
                onLiveBoatWidgetState(it as LiveBoatStateWidgetData, true)
            }
        } else if (userData is WidgetState<*>) {
            (userData.getWidgetData() as? LiveBoatCouponStateWidgetData)?.let { onLiveBoatCouponChangeEvent(it) }
            (userData.getWidgetData() as? LiveBoatStateWidgetData)?.let { onLiveBoatWidgetState(it, false) }
        } else if (userData is WidgetEvent) {
            // Other widget event types are ignored.
            when (val widgetEventData = userData.getWidgetData()) {
                is LiveBoatBubbleEventWidgetData -> {
                    onLiveBoatWidgetEvent(widgetEventData)
                }
                is LiveBoatSnapUpEventWidgetData -> {
                    onLiveBoatSnapUpWidgetEvent(widgetEventData)
                }
            }
        } else if (userData is RoomConfig) {
            // A missing client config leaves enableCoupon false.
            val liveClientConfig = userData.globalWidgetConfigs.firstOrNull {
                it.getWidgetData() is LiveClientConfigWidgetData
            }?.getWidgetData() as? LiveClientConfigWidgetData
            enableCoupon = liveClientConfig?.enableCoupon == true
            courseType = courseType ?: GlobalWidgetConfig.getGlobalWidgetConfig(userData)?.courseConfig?.reportCourseType()
        }
    }

    override fun attach(view: LiveBoatView) {
        super.attach(view)
        // Overwrites courseType with the room's value, so the RoomConfig fallback in onUserData
        // applies only when that value is null.
        courseType = roomInterface.roomConfig.courseType
        EventBus.getDefault().register(this)
    }

}
