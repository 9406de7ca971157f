/*
 * Tracks a student's mic state in a live lecture and passes it to whichever mic sub-presenter is
 * current. Room and user data come in through the base presenter and set two flags: whether this
 * user is banned, and whether their mic application is waiting in the queue. tryApplyMic checks
 * trial and ban status, lets the sub-presenter intercept, then requests audio permission, and
 * camera permission for non-audio types, before applyMic. When the room's on-mic list gains or
 * loses this user, the view, a sound cue and the sticker handler's camera callback are switched.
 * Setting liveEngineCtrl rebuilds the sticker handler, but only on Android N or later with a view
 * attached.
 */
package com.vallenix.tutor.live.module.mic

import android.os.Build
import android.os.Message
import androidx.core.util.forEach
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveDurationStringRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentState
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Ban
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Unban
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMicResult
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.CancelMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.CancelMicResult
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.UserMicState
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent
import com.vallenix.tutor.live.module.eventbus.TrialUserMicApplyEvent
import com.vallenix.tutor.live.module.mic.videomic.sticker.StickerHandler
import com.elmedor.android.common.util.ResourceUtils
import org.greenrobot.eventbus.EventBus

class LiveMicPresenter : BaseMicPresenter<MicView, MicStateListener>(), MicDelegate {

    /**
     * Set from StudentState, Ban and Unban for this user; while true, tryApplyMic refuses to
     * apply.
     */
    private var isSelfBanned = false
    /**
     * Mirrored into the current sub-presenter by setWaitingMic; while true, applyMic ignores
     * repeat requests.
     */
    private var isWaitingMic = false

    var liveEngineCtrl: LiveEngineController? = null
        set(value) {
            field = value
            // Runs on every assignment, including null, so each new controller gets its own
            // sticker handler.
            onEngineAvailable(value)
        }

    private var stickerHandler: StickerHandler? = null

    val liveControllerCallback: LiveEngineCallback by lazy { LiveControllerCallback(this) }

    override fun onRoomMicStateChanged(state: RoomOnMicState) {
        // Read before super handles the new state, so it reflects the on-mic list as it stood
        // before this update.
        val hasOnMic = onMicState?.onMicUsers?.any { it.userId == self.id } ?: false
        super.onRoomMicStateChanged(state)
        val hasNewSubType = state.onMicUsers.any { it.userId == self.id }
        // Only membership changes act: absent before and present now calls
        // onSelfOnMicStateChanged(type, true); the reverse passes false; no change, or no current
        // presenter, does nothing.
        currentPresenter?.type?.let { subType ->
            if (!hasOnMic && hasNewSubType) {
                onSelfOnMicStateChanged(subType, true)
            } else if (hasOnMic && !hasNewSubType) {
                onSelfOnMicStateChanged(subType, false)
            }
        }
    }

    override fun onUserData(data: IUserData) {
        super.onUserData(data)
        when {
            data is StudentEnterResult -> {
                // The nested StudentState goes back through onUserData, so the ban flag is set by
                // the same branch.
                data.studentState?.let { onUserData(it) }
            }
            data is StudentState -> {
                // A StudentState only records the flag and leaves any pending wait untouched,
                // unlike Ban.
                handleSelfBan(data.isBan)
            }
            data is Ban -> {
                // 自己被禁言
                if (self.id == data.userId) {
                    handleSelfBan(true, true)
                }
            }
            data is Unban -> {
                // 自己被解除禁言
                if (self.id == data.userId) {
                    handleSelfBan(false)
                }
            }
            else -> {
                // All other data, mic results included, only matters while the mic queue is open.
                handleUserDataIfMicQueueOpen(data)
            }
        }
    }

    /**
     * 发送连麦请求
     */
    fun applyMic(prefix: String) {
        (FrogLogger.get() as FrogLogger).logger.info("$prefix/applyMic")
        // A pending application blocks a second one.
        if (isWaitingMic) return
        currentPresenter?.applyMic()
    }

    /**
     * 处理一些自身的被禁言的状态，如果clearWaiting为true表明有"取消等待连麦"的效果(在出现了禁言后，置为false)
     */
    private fun handleSelfBan(isSelfBanned: Boolean, clearWaiting: Boolean = false) {
        this.isSelfBanned = isSelfBanned
        if (clearWaiting) {
            // A ban clears a pending wait, which also resets the current sub-presenter.
            setWaitingMic(false)
        }
    }

    /**
     * 等待连麦过程中的[IUserData]处理方法
     */
    private fun handleUserDataIfMicQueueOpen(userData: IUserData) {
        if (!isMicQueueOpen) {
            return
        }
        when (userData) {
            is UserMicState -> {
                // 学生等待中的情况，直接从UserMicState判断
                setWaitingMic(userData.hasApplied)
            }
            is ApplyMicResult -> {
                // 学生主动申请连麦
                if (self.id == userData.userId && userData.result == 0) {
                    setWaitingMic(true)
                    stickerHandler?.let {
                        // Re-applies the handler's current visibility on the main thread after the
                        // application succeeds.
                        it.mainHandler.post { it.setVisible(it.visible) }
                    }
                }
            }
            is CancelMicResult -> {
                // 学生主动退出连麦
                if (self.id == userData.userId && userData.result == 0) {
                    setWaitingMic(false)
                }
            }
            is CancelMic -> {
                // 被踢下麦的情况
                if (self.id == userData.targetUserEntry?.userId ?: 0) {
                    setWaitingMic(false)
                }
            }
        }
    }

    private fun onEngineAvailable(engineCtrl: LiveEngineController?) {
        // Without a view, or below Android N, the method returns before destroying the old
        // handler, so that handler is kept.
        val context = v?.getContext() ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        // The previous handler is destroyed before it is replaced.
        stickerHandler?.destroy2()
        stickerHandler = StickerHandler(context, engineCtrl)
    }

    /**
     * @param type 上下麦的realvideo/audio类型
     * @param onOff true:自己获得了连麦 false:自己被下麦
     */
    private fun onSelfOnMicStateChanged(type: MicSubType, onOff: Boolean) {
        // Gaining or losing the mic ends any wait in either direction.
        setWaitingMic(false)
        if (onOff) { // self一开始没有麦，名单里多了自己ture
            v?.showMicOn(type)
            EventBus.getDefault().post(YLAudioPlayEvent(roomInterface.roomConfig.episodeId, "self_on_mic.mp3"))
            stickerHandler?.let {
                // Gaining the mic attaches the face detector to camera data and re-shows the
                // stickers if they were visible.
                it.engine?.registerCameraDataCallback(it.faceDetector.value)
                if (it.visible) {
                    it.mainHandler.post { it.setVisible(true) }
                }
            }
        } else { // self一开始在名单里，名单里移除自己
            v?.showMicOff(type)
            stickerHandler?.let {
                // Losing the mic detaches the camera callback and removes the stickers.
                it.engine?.unRegisterCameraDataCallback()
                it.clearStickers()
            }
        }
    }

    /**
     * 设置是否在等待连麦的状态
     */
    private fun setWaitingMic(waiting: Boolean) {
        isWaitingMic = waiting
        currentPresenter?.setWaitingMic(isWaitingMic)
    }

    /**
     * A sub-presenter that becomes active receives the current wait flag, engine and sticker
     * handler, so switching sub-presenters keeps this state.
     */
    override fun onPresenterActive(c: MicStateListener) {
        c.setWaitingMic(isWaitingMic)
        c.setLiveEngineCtrl(liveEngineCtrl)
        (c as? MicPresenterCallback)?.setStickerHandler(stickerHandler)
    }

    override fun registerSubPresenter(c: MicStateListener) {
        super.registerSubPresenter(c)
        // Lets sub-presenters call back into this presenter, such as tryApplyMic.
        c.setDelegate(this)
    }

    override fun detach() {
        // The sticker handler and view are released before the base detach.
        stickerHandler?.destroy2()
        v?.destroy()
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            7 -> {
                currentPresenter?.onRoomConnectFinished(false)
            }
        }
    }

    override fun handleRoomApplyMicState(state: RoomApplyMicState) {
        super.handleRoomApplyMicState(state)
        val applyCount = state.applyCount
        // Example: a count of 0 or less gives the plain tip, 3 gives the plural form filled with
        // 3, and 25 gives the capped text filled with 10.
        val tip = if (applyCount <= 0) {
            ResourceUtils.getString(StringResourceIds.live_mic_wait_tip)
        } else if (applyCount <= 10) {
            ResourceUtils.getQuantityString(LiveDurationStringRes.live_mic_wait_tip_no_more_than_max, applyCount, applyCount)
        } else {
            ResourceUtils.formatString(StringResourceIds.live_mic_wait_tip_more_than_max, 10)
        }
        // Every registered sub-presenter gets the tip, not just the current one.
        subPresenters.forEach { _, c ->
            c.setWaitingMicTips(tip)
        }
    }

    override fun onGroupMicStateChanged(enabled: Boolean) {
        currentPresenter?.onGroupMicStateChanged(enabled)
    }

    override fun onMicQueueOpenFromClosed() {
        // A queue that reopens from closed starts with no pending wait.
        setWaitingMic(false)
        currentPresenter?.onMicQueueOpenFromClosed()
    }

    override fun tryApplyMic() {
        // With no current presenter, nothing happens, not even the log.
        val prefix = currentPresenter?.debugLogPathPrefix ?: return
        (FrogLogger.get() as FrogLogger).logger.info("$prefix/tryApplyMic")
        // Trial users are rejected before the ban check, and both are rejected before the
        // sub-presenter can intercept.
        if (LiveAndroid.getUser().trialUser) {
            (FrogLogger.get() as FrogLogger).logger.info("$prefix/applyFailForTrial")
            EventBus.getDefault().post(TrialUserMicApplyEvent)
            return
        } else if (isSelfBanned) {
            (FrogLogger.get() as FrogLogger).logger.info("$prefix/applyFailForBanned")
            v?.onCancelMicByBan()
            return
        }
        if (currentPresenter?.interceptApplyMic() == true) {
            return
        }
        val failedPermissionAction = {
            (FrogLogger.get() as FrogLogger).logger.info("$prefix/applyFailedForPermission")
        }
        // The audio type needs only audio permission; any other type asks for camera permission
        // after audio is granted.
        if (currentPresenter?.type == MicSubType.AUDIO) {
            v?.requestAudioPermission({
                applyMic(prefix)
            }, failedPermissionAction)
        } else {
            v?.requestAudioPermission({
                v?.requestCameraPermission(ApplyMicAction(this, prefix), failedPermissionAction)
            }, failedPermissionAction)
        }
    }

    /**
     * A grant reruns the whole tryApplyMic flow, checks included; a denial shows a tip keyed by
     * callbackId, and the result is null when no view is attached.
     */
    fun onRequestPermissionsResult(callbackId: Int, isGrant: Boolean): Unit? {
        return if (isGrant) {
            tryApplyMic()
        } else {
            v?.showPermissionDeniedTip(callbackId)
        }
    }

    override fun getViewClass(): Class<MicView> {
        return MicView::class.java
    }
}
