/*
 * Decides once per episode whether to show the weekly legendary progress, and fetches it for the
 * view. Room entry arrives through EventBus and the room config through onUserData. Each sets its
 * flag and calls checkShowWeeklyLegendary, which waits ten seconds and then loads the badge
 * progress in a coroutine. It does so only when both have arrived, the episode is the week's first
 * and it has not been shown yet. attach reads episodeId and registers with EventBus, and detach
 * drops the delayed fetch and unregisters.
 */
package com.vallenix.tutor.live.module.badge.weekly

import android.os.Handler
import android.os.Looper

import com.elmedor.pigeon.module.userCenter.model.BadgeType as WeeklyBadgeType
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.module.badge.weekly.api.WeeklyBadgeApi
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.RoomEnteredEvent
import com.vallenix.tutor.live.module.eventbus.WeeklyLegendaryShowEvent
import com.elmedor.common.network.model.TutorApiException

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WeeklyBadgePresenter : BaseCoroutineP<WeeklyBadgeView>(), CornerstoneListener {
    companion object {
        /**
         * Kept in the companion so it outlives presenter instances. Re-entering the same episode
         * finds it equal to episodeId and skips the show.
         */
        private var weeklyLegendaryShownEpisodeId = 0

        private const val SHOW_WEEKLY_FIRST_EPISODE_DELAY_MS = 10000L
    }

    private val weeklyBadgeApi by lazy {
        WeeklyBadgeApi()
    }
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // enterRoom 成功
    private var enterRoomSuccess = false
    // 是否本周第一节课，取决于 roomConfig 加载结果
    private var isThisWeekFirstEpisode = false
    // roomConfig 是否加载成功
    private var roomConfigLoadSuccess = false
    private var episodeId = 0


    override fun getViewClass(): Class<WeeklyBadgeView> {
        return WeeklyBadgeView::class.java
    }

    override fun detach() {
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.detach()
    }

    override fun attach(view: WeeklyBadgeView) {
        super.attach(view)
        // episodeId is read before registering, so event handlers never see it unset.
        episodeId = roomInterface.roomConfig.episodeId
        EventBus.getDefault().register(this)
    }

    fun onClickWeeklyLegendaryView() {
        v?.setVisible(true)
    }

    /**
     * 重要！这个方法可能调用很多次
     * 接收到 RoomConfig 和 成功 enterRoom 之后进行判断
     */
    private fun checkShowWeeklyLegendary() {
        // RoomEnteredEvent and RoomConfig can arrive in either order, so both call here and only the
        // second one to arrive passes. The flags are never reset.
        if (enterRoomSuccess && roomConfigLoadSuccess) {
            if (!isThisWeekFirstEpisode) {
                return
            }
            // 已经显示过， 重新进入房间不再显示
            if (weeklyLegendaryShownEpisodeId == episodeId) {
                return
            }
            // Marked when the fetch is scheduled, not when it finishes. Later calls in the same
            // episode therefore return early even while the ten-second wait is pending.
            weeklyLegendaryShownEpisodeId = episodeId
            handler.postDelayed({
                getWeeklyLegendaryData()
            }, SHOW_WEEKLY_FIRST_EPISODE_DELAY_MS)
        }
    }

    /**
     * A null result or a TutorApiException hides the view. Only that exception type is handled
     * here.
     */
    private fun getWeeklyLegendaryData() = launch {
        try {
            val weeklyBadgeProcess = weeklyBadgeApi.fetchCurrentBadges(WeeklyBadgeType.WEEKLY_LEGENDARY)
            if (weeklyBadgeProcess == null) {
                v?.setVisible(false)
            } else {
                v?.showProcess(weeklyBadgeProcess)
            }
        } catch (e: TutorApiException) {
            v?.setVisible(false)
        }
    }

    @SuppressWarnings("UNUSED")
    @Subscribe
    fun onEnterRoomEvent(event: RoomEnteredEvent) {
        enterRoomSuccess = true
        checkShowWeeklyLegendary()
    }

    @SuppressWarnings("UNUSED")
    @Subscribe
    fun onWeeklyLegendaryShowEvent(event: WeeklyLegendaryShowEvent) {
        // Shows the given progress straight away, without the first-episode check or the delay.
        v?.showProcess(event.weeklyBadgeProcess)
    }

    override fun onUserData(userData: IUserData) {
        if (userData is RoomConfig) {
            val conf = GlobalWidgetConfig.getGlobalWidgetConfig(userData)
            // A missing widget config counts as not the first episode, yet the config is still
            // marked as loaded.
            isThisWeekFirstEpisode = conf?.curWeekFirstLtSession ?: false
            roomConfigLoadSuccess = true
            checkShowWeeklyLegendary()
        }
    }
}
