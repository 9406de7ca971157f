/*
 * Routes incoming room data to the mic sub-presenter that matches the current mic-queue, video and
 * group-mic flags. onUserData splits a full RoomInfo into its apply-mic, group-mic and on-mic
 * parts in that order, and sends single updates straight to their handlers. Apply-mic and
 * group-mic updates set the flags and call switchSubPresenterIfNeed, which deactivates the old
 * sub-presenter and activates the one registered for the chosen type. The last RoomOnMicState is
 * kept in onMicState so a sub-presenter that becomes current through a group-mic change can be
 * given it.
 */
package com.vallenix.tutor.live.module.mic

import android.util.SparseArray
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.GroupMicStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.permission.PermissionState
import com.elmedor.common.log.Logger2

/**
 * 根据连麦状态在音频、视频、小组视频子 presenter 之间切换
 */
abstract class BaseMicPresenter<V : MvpView, SP : SubPresenter> : BaseP<V>(), CornerstoneListener {

    companion object {
        private const val TAG = "MicPresenter"
    }

    private var isVideoMic: Boolean = false
    private var isGroupMicOpen: Boolean = false
    var isMicQueueOpen: Boolean = false
    val self: User by lazy { LiveAndroid.getUser() }
    val subPresenters: SparseArray<SP> by lazy { SparseArray<SP>(3) }

    var currentPresenter: SP? = null

    var onMicState: RoomOnMicState? = null

    override fun attach(view: V) {
        super.attach(view)
        // Replaces the shared PermissionState.failureCallback on every attach, and a non-null
        // message is logged as an audio test failure event.
        PermissionState.failureCallback = { errMsg ->
            errMsg?.let {
                FrogLogger.getInstance().logger.extra("errMsg", errMsg).logEvent("AudioTest/Result/Failed")
            }
        }
    }

    open fun registerSubPresenter(subPresenter: SP) {
        // Keyed by the type's value, so a second sub-presenter of the same type replaces the
        // first, and switchSubPresenterIfNeed looks sub-presenters up by this key.
        subPresenters.put(subPresenter.type.value, subPresenter)
    }

    override fun onUserData(data: IUserData) {
        when (data) {
            is RoomInfo -> {
                beforeHandleRoomInfo()
                // Apply-mic state goes first so the queue and video flags are set before the
                // group-mic flag. On-mic state goes last so it reaches whichever sub-presenter
                // ends up current.
                data.roomApplyMicState?.let { onUserData(it) }
                (data.globalWidgetStates.find { it.getWidgetData() is GroupMicStateWidgetData }
                        ?.getWidgetData() as GroupMicStateWidgetData?)
                        ?.let { onGroupMicState(it) }
                data.roomOnMicState?.let { onUserData(it) }
            }
            is WidgetState<*> -> {
                (data.getWidgetData() as? GroupMicStateWidgetData)?.also {
                    onGroupMicState(it)
                }
            }
            is RoomOnMicState -> {
                onRoomMicStateChanged(data)
            }
            is RoomApplyMicState -> {
                handleRoomApplyMicState(data)
            }
        }
    }

    open fun beforeHandleRoomInfo() {

    }

    open fun onMicQueueOpenFromClosed() {

    }

    private fun onGroupMicState(data: GroupMicStateWidgetData) {
        val old = isGroupMicOpen
        isGroupMicOpen = data.groupMicOpen
        // Only a switch pushes the cached on-mic state, because an unchanged sub-presenter already
        // received it.
        if (switchSubPresenterIfNeed()) {
            onMicState?.also {
                currentPresenter?.onRoomMicStateChanged(it)
            }
        }
        Logger2.instance.tag(TAG)
        Logger2.instance.debug("onGroupMicState $data")
        (currentPresenter as? GroupMicSubPresenter)?.onGroupMicState(data)
        if (old != isGroupMicOpen) {
            onGroupMicStateChanged(isGroupMicOpen)
        }
    }

    open fun onGroupMicStateChanged(open: Boolean) {

    }

    open fun handleRoomApplyMicState(data: RoomApplyMicState) {
        val oldIsOpen = isMicQueueOpen
        isVideoMic = data.isVideoMic
        isMicQueueOpen = data.isOn
        // A switch here does not replay onMicState to the new sub-presenter.
        switchSubPresenterIfNeed()

        // Runs the hook only on a closed-to-open transition, not on repeated open updates.
        if (!oldIsOpen && isMicQueueOpen) {
            onMicQueueOpenFromClosed()
        }
    }

    private fun switchSubPresenterIfNeed(): Boolean {
        // For example, with the queue open and video on but group mic off, the type is VIDEO. If
        // group mic then opens, it becomes GROUP_VIDEO. An audio queue stays AUDIO whatever the
        // group-mic flag is.
        val type: MicSubType? = when {
            !isMicQueueOpen -> null
            !isVideoMic -> MicSubType.AUDIO
            isGroupMicOpen -> MicSubType.GROUP_VIDEO
            else -> MicSubType.VIDEO
        }

        // When both are null, no queue is open and no sub-presenter is current, so nothing
        // switches.
        if (currentPresenter?.type == type) {
            return false
        }
        val builder = LogFormatter.newMessage(Logger2.instance, TAG, "switchSubPresenter from=")
        Logger2.instance.debug(
            builder.append(currentPresenter?.type)
                .append(" to=")
                .append(type)
                .toString()
        )
        currentPresenter?.setActive(false)
        // If no sub-presenter is registered for the type, currentPresenter becomes null and true
        // is still returned.
        val new = type?.let { subPresenters[it.value] }
        currentPresenter = new
        new?.also {
            it.setActive(true)
            onPresenterActive(it)
        }
        return true
    }

    open fun onPresenterActive(subPresenter: SP) {

    }

    open fun onRoomMicStateChanged(data: RoomOnMicState) {
        val builder = LogFormatter.newMessage(Logger2.instance, TAG, "onRoomMicStateChanged ")
        Logger2.instance.debug(
            builder.append(data.onMicUsers.map { it.userId })
                .toString()
        )
        // Stored after forwarding, even when no sub-presenter is current, so a later group-mic
        // switch can replay it.
        currentPresenter?.onRoomMicStateChanged(data)
        onMicState = data
    }
}
