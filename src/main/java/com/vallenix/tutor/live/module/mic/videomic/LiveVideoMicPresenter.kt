/*
 * Runs the live-class video mic panel. Button clicks become apply or cancel requests sent through
 * the injected engine controller, and room mic state updates go to a GroupVideoMicHandler that
 * shows the on-mic user's video. The delegate, engine controller and sticker handler arrive
 * through setters. Until attach runs, currentUser is null, so selfUserEntry is null and
 * currentUserId is -1. The active flag controls visibility, and the on-mic and waiting flags are
 * always pushed to the view together.
 */
package com.vallenix.tutor.live.module.mic.videomic

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.Team
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.CancelMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.mic.MicDelegate
import com.vallenix.tutor.live.module.mic.MicPresenterCallback
import com.vallenix.tutor.live.module.mic.MicSubType
import com.vallenix.tutor.live.module.mic.MicTypeProvider
import com.vallenix.tutor.live.module.mic.videomic.sticker.StickerHandler
import com.vallenix.tutor.live.module.mic.videomic.video.GroupVideoMicHandler
import com.vallenix.tutor.live.module.mic.videomic.video.LiveVideoMicView
import com.vallenix.tutor.live.module.roommessage.NicknameChangedMsg
import com.vallenix.tutor.live.permission.PermissionState
import com.elmedor.common.log.Logger2
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class LiveVideoMicPresenter : BaseCoroutineP<VideoMicViewImpl>(), MicTypeProvider, MicPresenterCallback, VideoMicCallback, LiveVideoMicView {
    override val debugLogPathPrefix = "/mic/video"

    /**
     * Built on first use. attach then gives it the view and the user it compares against.
     */
    private val videoHandler by lazy { GroupVideoMicHandler(this) }

    override val type: MicSubType = MicSubType.VIDEO

    private var delegate: MicDelegate? = null

    private var engineCtrl: LiveEngineController? = null

    override fun getLiveEngineCtrl(): LiveEngineController? = engineCtrl

    private var stickerHandler: StickerHandler? = null

    override fun setDelegate(delegate: MicDelegate?) {
        this.delegate = delegate
    }

    override fun setLiveEngineCtrl(liveEngineCtrl: LiveEngineController?) {
        engineCtrl = liveEngineCtrl
    }

    override fun setStickerHandler(handler: StickerHandler?) {
        stickerHandler = handler
    }

    private var active = false
    val isActive: Boolean
        get() = active

    private var waitingMic = false
    val isWaitingMic: Boolean
        get() = waitingMic

    /**
     * The setter pushes both flags to the view, so the button reflects being on mic and waiting
     * together.
     */
    var isSelfOnMic: Boolean = false
        set(value) {
            field = value
            v?.updateMicState(value, isWaitingMic)
        }

    var waitingMicTips: String = ""
        private set

    private var currentUser: User? = null

    private var team: Team? = null

    /**
     * Falls back to -1 when no user is attached.
     */
    private val currentUserId
        get() = currentUser?.id ?: -1

    /**
     * Runs before the flag is stored and acts only on a real transition. Setting the same value
     * twice does nothing. Going inactive hides the view and releases the video. Going active shows
     * it with the sticker handler's current visibility, or hidden stickers when there is no
     * handler.
     */
    private fun beforeActiveStateChanged(old: Boolean, new: Boolean) {
        if (old && !new) {
            v?.isVisible = false
            videoHandler.release()
        } else if (!old && new) {
            v?.apply {
                stickerVisible = stickerHandler?.visible ?: false
                isVisible = true
            }
        }
    }

    private val selfUserEntry: UserEntry?
        get() = currentUser?.let {
            // With no team, the entry gets team id 0 and a null team name.
            UserEntry.buildUserEntry(currentUserId, it.nickname, team?.id ?: 0, team?.name, it.avatarId)
        }

    override fun attach(view: VideoMicViewImpl) {
        super.attach(view)
        // The user is read here, before the handler is configured, so the handler gets it.
        currentUser = LiveAndroid.getUser()
        videoHandler.apply {
            this.view = view.videoMicView
            user = this@LiveVideoMicPresenter.currentUser
        }
        // The view gets this presenter so its clicks reach the onClick methods below.
        view.presenter = this
        team = roomInterface.roomConfig.team
    }

    override fun applyMic() {
        try {
            // If no controller is set, nothing is sent. An IOException is logged and swallowed,
            // leaving the local state unchanged.
            liveEngineCtrl?.sendUserData(ApplyMic().apply {
                micType = 2
                userEntry = selfUserEntry
            })
        } catch (e: IOException) {
            Logger2.tag("EngineExtensions")
            Logger2.e(e, "")
        }
    }

    override fun detach() {
        videoHandler.release()
        super.detach()
    }

    override fun onClickStickerEntry(visible: Boolean) {
        stickerHandler?.setVisible(visible)
    }

    override fun setWaitingMicTips(s: String) {
        waitingMicTips = s
        v?.showWaitingMicTips(s)
    }

    override fun setActive(active: Boolean) {
        // The old value must be read before it is overwritten, or the transition check would
        // always see equal values.
        beforeActiveStateChanged(isActive, active)
        this.active = active
    }

    override fun setWaitingMic(isWaitingMic: Boolean) {
        this.waitingMic = isWaitingMic
        v?.updateMicState(isSelfOnMic, isWaitingMic)
    }

    override fun interceptApplyMic(): Boolean {
        return PermissionState.interceptApplyMic
    }

    override fun showNeedPermissionHintDialog() {
        v?.showNeedPermissionHintDialog()
    }

    override fun onClickApplyBtn() {
        FrogLogger.get().logger.log("/mic/video/clickApplyMic")
        // Nothing is sent here. The request is left to the delegate, which reaches applyMic.
        delegate?.tryApplyMic()
    }

    override fun onClickCancelBtn() {
        FrogLogger.get().logger.log("/mic/video/clickCancelApplyMic")
        // A cancel is sent only while the panel is active and a request is pending. Other clicks
        // are just logged.
        if (!isActive || !isWaitingMic) {
            return
        }

        try {
            liveEngineCtrl?.sendUserData(CancelMic().apply {
                userEntry = selfUserEntry
                // The current user is both the sender and the target of the cancel.
                targetUserEntry = selfUserEntry
            })
        } catch (e: IOException) {
            Logger2.tag("EngineExtensions")
            Logger2.e(e, "")
        }
    }

    override fun onGroupMicStateChanged(isOn: Boolean) {
    }

    override fun onMicQueueOpenFromClosed() {
        v?.reset()
    }

    override fun onMicRectChange(width: Int, height: Int) {
        EventBus.getDefault().post(RoomMicRectChangeEvent(width, height, true, false, 0))
    }

    override fun onRoomConnectFinished(success: Boolean) {
        if (success) {
            videoHandler.onRoomConnected()
        } else {
            videoHandler.onRoomDisconnected()
        }
    }

    override fun onRoomMicStateChanged(state: RoomOnMicState) {
        // For example, onMicUserId 42 with current user 42 sets isSelfOnMic true. An id of 0 marks
        // nobody on mic, and the video is not shown.
        isSelfOnMic = state.onMicUserId == currentUserId
        videoHandler.setOnMicUser(state.onMicUser)
        videoHandler.setOnMic(state.onMicUserId > 0)
        if (state.onMicUserId > 0) {
            videoHandler.showOnMicVideo()
        }
    }

    override fun onVideoKeyframeReceived(userId: Int, isOn: Boolean) {
        videoHandler.onKeyframeReceived(userId, isOn)
    }

    override fun getViewClass(): Class<VideoMicViewImpl> = VideoMicViewImpl::class.java

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Keeps the local nickname in sync, so later apply or cancel entries carry the new
            // name.
            33 -> {
                val nicknameMsg = msg.obj as? NicknameChangedMsg ?: return
                currentUser?.nickname = nicknameMsg.newNickName
            }
        }
    }
}
