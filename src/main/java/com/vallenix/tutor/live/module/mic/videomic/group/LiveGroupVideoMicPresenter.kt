/*
 * Drives the live group video mic: it holds five GroupVideoMicHandler slots, sends apply and
 * cancel mic requests through the engine controller, and pushes the user's own on-mic, waiting and
 * mic-open state to the view. The base class feeds it group mic state and on-mic user lists.
 * updateVideosContent recomputes isSelfOnMic, whose setter updates the view. onGroupMicState
 * restarts a volume polling job. attach stores the team, which selfUserEntry reads; before attach
 * the team id falls back to 0.
 */
package com.vallenix.tutor.live.module.mic.videomic.group

import com.vallenix.tutor.live.common.data.Team
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.widget.state.GroupMicStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.CancelMic
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.mic.MicDelegate
import com.vallenix.tutor.live.module.mic.MicPresenterCallback
import com.vallenix.tutor.live.module.mic.videomic.VideoMicCallback
import com.vallenix.tutor.live.module.mic.videomic.sticker.StickerHandler
import com.vallenix.tutor.live.module.mic.videomic.video.GroupVideoMicHandler
import com.vallenix.tutor.live.module.mic.videomic.video.LiveVideoMicView
import com.vallenix.tutor.live.permission.PermissionState
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.IOException

open class LiveGroupVideoMicPresenter :
    BaseGroupVideoMicPresenter<GroupVideoMicHandler>(),
    MicPresenterCallback,
    LiveVideoMicView,
    VideoMicCallback {

    private var team: Team? = null
    /**
     * Rebuilt from self and team on every read, so it is null while self is null and sent requests
     * carry the current team.
     */
    private val selfUserEntry: UserEntry?
        get() = self?.let { UserEntry.buildUserEntry(it.id, it.nickname, team?.id ?: 0, team?.name, it.avatarId) }

    /**
     * Built on first access; every slot gets this presenter as its callback, so room, keyframe and
     * click events come back here.
     */
    override val handlers: ArrayList<GroupVideoMicHandler> by lazy {
        ArrayList<GroupVideoMicHandler>(5).apply {
            for (i in 0 until 5) {
                add(GroupVideoMicHandler(this@LiveGroupVideoMicPresenter, true))
            }
        }
    }

    /**
     * Set only through the isSelfOnMic setter and cleared only when the presenter turns from
     * inactive to active, so it stays true after the user leaves the mic.
     */
    private var selfHasOnMicAtThisRound = false // 标记自己在当前轮麦序中是否上过麦
    var isSelfOnMic = false
        set(value) {
            field = value
            // The round flag is set before the view update so the view sees it on the same call;
            // going off mic also forces the mic-open display to closed.
            if (value) {
                selfHasOnMicAtThisRound = true
            }
            v?.updateMicState(value, isWaitingMic, selfHasOnMicAtThisRound)
            if (!value) {
                v?.updateOnMicState(isSelfOnMic = false, isMicOpen = false)
            }
        }

    /**
     * Written only by setWaitingMic, which also refreshes the view.
     */
    var isWaitingMic = false
        private set

    private var engineCtrl: LiveEngineController? = null

    override fun getLiveEngineCtrl(): LiveEngineController? = engineCtrl

    override fun setLiveEngineCtrl(liveEngineCtrl: LiveEngineController?) {
        engineCtrl = liveEngineCtrl
    }
    var stickerHandler: StickerHandler? = null
        private set
    var delegate: MicDelegate? = null
        private set

    private var waitingMicTips = ""

    private var refreshVolumeJob: Job? = null

    override val debugLogPathPrefix: String = "/mic/video"

    override fun interceptApplyMic(): Boolean {
        return PermissionState.isMicInterceptEnabled
    }

    override fun attach(view: GroupVideoMicView) {
        view.attachPresenter(this)
        team = roomInterface.roomConfig.team
        super.attach(view)
    }

    /**
     * Does nothing when no controller is set; a send failure is logged and not rethrown, so the
     * caller gets no signal that the request was lost.
     */
    override fun applyMic() {
        val ctrl = liveEngineCtrl
        if (ctrl != null) {
            val mic = ApplyMic().apply {
                micType = 2
                userEntry = selfUserEntry
            }
            try {
                ctrl.sendUserData(mic)
            } catch (e: IOException) {
                Logger2.tag("EngineExtensions")
                Logger2.error(e, "")
            }
        }
    }

    override fun onClickApplyBtn() {
        // Repeated taps are ignored, and nothing is logged.
        if (LiveStateHelper.isFastClick()) {
            return
        }
        FrogLogger.get().logger.log("/mic/group/video/clickApplyMic")
        delegate?.tryApplyMic()
    }

    /**
     * The click is logged even when no cancel is sent; the request goes out only while active and
     * waiting.
     */
    override fun onClickCancelBtn() {
        FrogLogger.get().logger.log("/mic/group/video/clickCancelApplyMic")
        if (isActive() && isWaitingMic) {
            val ctrl = liveEngineCtrl
            if (ctrl != null) {
                val mic = CancelMic().apply {
                    //取消麦序时 user 和 targetUser 都是自己
                    userEntry = selfUserEntry
                    targetUserEntry = selfUserEntry
                }
                try {
                    ctrl.sendUserData(mic)
                } catch (e: IOException) {
                    Logger2.tag("EngineExtensions")
                    Logger2.error(e, "")
                }
            }
        }
    }

    override fun onClickStickerEntry(visible: Boolean) {
        stickerHandler?.setVisible(visible)
    }

    override fun onRoomConnectFinished(isOnline: Boolean) {
        if (isOnline) {
            handlers.forEach { it.onRoomConnected() }
        } else {
            handlers.forEach { it.onRoomDisconnected() }
        }
    }

    override fun onVideoKeyframeReceived(userId: Int, hasFrame: Boolean) {
        handlers.forEach { it.onKeyframeReceived(userId, hasFrame) }
    }

    override fun showNeedPermissionHintDialog() {
        v?.showNeedPermissionHintDialog()
    }

    override fun onMicRectChange(width: Int, height: Int) {
        // Width and height are forwarded with fixed values true, false and 0 for the remaining
        // event fields.
        EventBus.getDefault().post(RoomMicRectChangeEvent(width, height, true, false, 0))
    }

    override fun onClickVideoContainer() {
        if (showingOnMicUsers.isEmpty()) {
            v?.showEmptyHint()
        }
    }

    override fun setStickerHandler(handler: StickerHandler?) {
        this.stickerHandler = handler
    }

    override fun setDelegate(delegate: MicDelegate?) {
        this.delegate = delegate
    }

    /**
     * Pushes the full triple so the view never mixes a new waiting flag with stale on-mic values.
     */
    override fun setWaitingMic(waiting: Boolean) {
        isWaitingMic = waiting
        v?.updateMicState(isSelfOnMic, waiting, selfHasOnMicAtThisRound)
    }

    override fun setWaitingMicTips(tips: String) {
        waitingMicTips = tips
        v?.setWaitingTips(tips)
    }

    fun getWaitingMicTips(): String = waitingMicTips

    /**
     * The mic counts as open only if self's id is in micOpenUserIds; a null list, or a null self
     * that maps to id 0, gives closed.
     */
    override fun onGroupMicState(data: GroupMicStateWidgetData) {
        super.onGroupMicState(data)
        val selfUserId = self?.id ?: 0
        val isMicOpen = data.micOpenUserIds?.contains(selfUserId) == true
        v?.setMicOpened(isOpen = isMicOpen)
        v?.updateOnMicState(isSelfOnMic = isSelfOnMic, isMicOpen = isMicOpen)
        // Cancelling first keeps at most one polling job alive; a new one starts only when the mic
        // is open.
        refreshVolumeJob?.cancel()
        if (!isMicOpen) {
            return
        }
        refreshVolumeJob = launch {
            while (true) {
                val vol = liveEngineCtrl?.speechInputLevel ?: 0
                // The level is scaled against 9, so 9 gives 1.0 and 4 gives about 0.44; a null
                // controller reads as 0, and the loop repeats every 200 ms until cancelled.
                v?.setVolumeLevel(vol / LIVE_MAX_VOLUME)
                delay(VOLUME_AUTO_UPDATE_INTERNAL)
            }
        }
    }

    override fun onGroupMicStateChanged(isEnded: Boolean) {
        // The view is reset only when the state reports the group mic has ended.
        if (isEnded) {
            v?.reset()
        }
    }

    override fun onMicQueueOpenFromClosed() {
        v?.reset()
    }

    /**
     * Order matters: sticker visibility is restored when going from active to inactive, the mic
     * shows closed on any change, the round flag is cleared when turning active, and the base
     * class runs last.
     */
    override fun beforeActiveStateChanged(current: Boolean, old: Boolean) {
        if (!current && old) {
            v?.setStickerEntryVisible(isVisible = stickerHandler?.visible == true)
        }
        v?.setMicOpened(isOpen = false)
        if (current && !old) {
            selfHasOnMicAtThisRound = false
        }
        super.beforeActiveStateChanged(current, old)
    }

    override fun updateVideosContent(userEntryList: List<UserEntry>?) {
        super.updateVideosContent(userEntryList)
        // Runs after the base class refreshes showingOnMicUsers. A null self never matches, so the
        // result is false. The setter updates the view even when the value is unchanged.
        isSelfOnMic = showingOnMicUsers.indexOfFirst { it.userId == self?.id } != -1
    }

    companion object {
        private const val LIVE_MAX_VOLUME = 9.0f
        private const val VOLUME_AUTO_UPDATE_INTERNAL = 200L // 音量刷新间隔 ms
    }
}
