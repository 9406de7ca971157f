/*
 * Runs a timed quick-pay panel in a live classroom. handleWidgetState takes a widget state with an
 * end time, fetches quick-pay info, stores it, shows a gift popup or the purchase entry, and
 * starts a countdown that hides the panel at that end time. showingQuickPay depends only on
 * stateData, which hideQuickPay clears, while lastShownQuickEndTime survives the hide so a closed
 * state is not shown again. Gift ids already popped up are kept per episode in a companion map
 * shared by all instances; attach fills episodeId and creates that episode's set. View callbacks
 * log events and forward jumps and visibility to the delegate.
 */
package com.vallenix.tutor.live.module.liveBoat.quickpay

import android.util.SparseArray
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.widget.config.CourseConfig
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.liveBoat.LiveSaleJumps
import com.vallenix.tutor.live.module.liveBoat.api.LiveBoatApi
import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuickPayPresenter : BaseCoroutineP<QuickPayView>(), QuickPayActions {

    companion object {
        /**
         * Shared by every presenter instance, keyed by episode id; each value holds the ids of
         * gifts whose popup has already been shown.
         */
        private val shownGiftIds by lazy { SparseArray<MutableSet<Int>>() }
    }

    private val liveBoatApi by lazy { LiveBoatApi() }
    private var countdownJob: Job? = null
    private var episodeId: Int = 0
    private var delegate: QuickPayCallback? = null
    private var showingQuickPayInfo: QuickPayInfo? = null
    /**
     * Largest end time that was displayed; it is not reset on hide, so handleWidgetState can
     * reject the same or an older state after the panel closed.
     */
    private var lastShownQuickEndTime: Long = 0
    private var stateData: LiveBoatStateWidgetData? = null
    private val showingQuickPay: Boolean
        get() = stateData != null
    /**
     * When false, the countdown stops ticking each second and sleeps until the end time;
     * showQuickPayEntry sets it to whether nothing has been purchased yet.
     */
    private var needRefreshCountdown = false

    /**
     * Remaining time is whole seconds by integer division, e.g. 2500 ms left gives 2. The flag is
     * re-read every tick, so a purchase mid-count switches to one sleep for the rest. The panel is
     * hidden once the loop ends, at once if time is already zero or less.
     */
    private fun countdown(endTime: Long) {
        // Cancelling first keeps a single job in charge of hiding the panel.
        countdownJob?.cancel()
        countdownJob = launch {
            var time = (endTime - TimeUtils.serverTimeMillis()) / 1000
            while (time > 0) {
                if (!needRefreshCountdown) {
                    delay(time * 1000)
                    break
                }
                v?.updateCountdown(time)
                delay(1000)
                time--
            }
            hideQuickPay()
        }
    }

    /**
     * Writes every field into the shared FrogLogger object and sends it under the event name.
     */
    private fun frogLog(eventName: String, info: QuickPayInfo): FrogLogger {
        return FrogLogger.apply {
            put("lessonId", episodeId)
            put("activityId", info.currentGift?.gift?.id ?: 0)
            put("errMsg", info.currentGift?.getDetails() ?: "")
            put("courseType", delegate?.courseType ?: "")
            put("courseId", roomInterface.roomConfig.lessonId)
            put("status", if (info.showDiscount) "showDiscount" else "noDiscount")
            put("details", info.issuedGifts?.size ?: 0)
            send(eventName)
        }
    }

    /**
     * Clearing stateData makes showingQuickPay false.
     */
    private fun hideQuickPay() {
        v?.hide()
        showingQuickPayInfo = null
        delegate?.onQuickPayVisibleChanged(false)
        needRefreshCountdown = false
        stateData = null
    }

    private fun showQuickPayEntry(info: QuickPayInfo, isCouponExchangeMode: Boolean = false) {
        frogLog("/event/Classroom/LiveBoat/QuickPay/Display", info)
        val courseType = LiveSaleJumps.toCourseType(delegate?.courseType)
        // A discount wins over the OS course type; other cases get the plain entry.
        when {
            info.showDiscount -> v?.showDiscountEntry(info, isCouponExchangeMode)
            courseType == CourseConfig.CourseType.OS -> v?.showOsEntry(info)
            else -> v?.showEntry(info)
        }
        delegate?.onQuickPayVisibleChanged(true)
        needRefreshCountdown = !info.hasPurchased
        if (info.hasPurchased) {
            v?.showPurchased()
        }
    }

    /**
     * Returns false if the stored end time is absent (0) or past, if the request throws
     * TutorApiException, or if there are no products; the fetched info is not stored.
     */
    internal suspend fun checkQuickPay(): Boolean {
        val endTime = stateData?.quickPayEndTime ?: 0L
        if (endTime <= TimeUtils.serverTimeMillis()) {
            // 已经超时
            return false
        }
        try {
            val info = liveBoatApi.fetchQuickPayInfo(roomInterface.roomConfig.episodeId, roomInterface.roomConfig.teamId)
            if (info.products.isNullOrEmpty()) {
                return false
            }
            if (info.hasPurchased) {
                needRefreshCountdown = false
                v?.showPurchased()
            }
        } catch (e: TutorApiException) {
            return false
        }
        return true
    }

    override fun detach() {
        v?.release()
        super.detach()
    }

    internal suspend fun handleWidgetState(widgetState: LiveBoatStateWidgetData?): Boolean {
        if (widgetState == null) {
            return false
        }
        if (widgetState.quickPayEndTime <= TimeUtils.serverTimeMillis()) {
            return false
        }
        // 当前数据与收到的数据一致, 可以跳过
        if (stateData?.quickPayEndTime == widgetState.quickPayEndTime) {
            return true
        }
        // Example: after a hide with lastShownQuickEndTime 1000, a state ending at 1000 returns
        // false, while one ending at 2000 goes on to fetch.
        if (!showingQuickPay && lastShownQuickEndTime >= widgetState.quickPayEndTime) {
            // 这次的数据已经展示过且已关闭
            return false
        }
        val info = try {
            liveBoatApi.fetchQuickPayInfo(roomInterface.roomConfig.episodeId, roomInterface.roomConfig.teamId)
        } catch (e: TutorApiException) {
            return false
        }
        if (info.products.isNullOrEmpty()) {
            return false
        }
        // Stored before any popup so onGifDialogDisappear can show the entry afterwards.
        showingQuickPayInfo = info
        lastShownQuickEndTime = widgetState.quickPayEndTime
        stateData = widgetState
        // 弹出礼物弹窗并记录礼物 id, 记录不了时直接展示入口
        info.validCurrentGif(shownGiftIds[episodeId])?.let { gift ->
            frogLog("/event/Classroom/LiveBoatQuickPayGiftPopup/Display", info)
            v?.showGiftPopup(gift)
            gift.gift?.let {
                shownGiftIds[episodeId]?.add(it.id)
            } ?: run {
                showQuickPayEntry(info)
            }
        } ?: run {
            showQuickPayEntry(info)
        }
        // The countdown starts whichever branch ran above.
        countdown(lastShownQuickEndTime)
        v?.showQuickPay(info)
        return true
    }

    override fun onAllAnimationFinished(isOpen: Boolean) {
        delegate?.onAllAnimationFinished(isOpen)
    }

    override fun onEnrollBtnClick(info: QuickPayInfo) {
        frogLog("/click/Classroom/LiveBoat/QuickPay/EnrollBtn", info)
        delegate?.jumpIfNeed(LiveSaleJumps.buildEnrollJump(0, roomInterface.roomConfig.episodeId, info, "liveBoatQuickPay"))
    }

    /**
     * The claim request is sent only when the popup was not closed by subscribing, and its API
     * errors are ignored. Either way the entry then shows in coupon exchange mode if info is still
     * held.
     */
    override fun onGifDialogDisappear(giftId: Int, isBySubscribed: Boolean) {
        if (!isBySubscribed) {
            showingQuickPayInfo?.let { frogLog("/click/Classroom/LiveBoatQuickPayGiftPopup/Claim", it) }
            launch {
                try {
                    liveBoatApi.claimGift(roomInterface.roomConfig.episodeId, giftId)
                } catch (e: TutorApiException) {
                }
            }
        }
        showingQuickPayInfo?.let { showQuickPayEntry(it, true) }
    }

    override fun onOsFloatContainerClick() {
        delegate?.jumpH5ForQuickPay()
    }

    fun setDelegate(delegate: QuickPayCallback) {
        this.delegate = delegate
    }

    /**
     * The episode id is read before super.attach; each episode's set is created once and reused by
     * later instances.
     */
    override fun attach(view: QuickPayView) {
        view.bindPresenter(this)
        episodeId = roomInterface.roomConfig.episodeId
        if (shownGiftIds[episodeId] == null) {
            shownGiftIds.put(episodeId, LinkedHashSet())
        }
        super.attach(view)
    }

    override fun getViewClass(): Class<QuickPayView> =
        QuickPayView::class.java
}
