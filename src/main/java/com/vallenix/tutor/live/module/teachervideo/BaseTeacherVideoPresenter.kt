/*
 * Tracks the teacher video window for a classroom and pushes a TeacherVideoStatus to the view
 * whenever room data changes. Engine events arrive through onUserData, which stores RoomInfo and
 * live-demonstration widget data. Every path then ends in updateTeacherZoneVideoStatus or the
 * demonstration open/close calls, and these derive the status from that stored state.
 * keyFrameReceived is shared state: most non-playing outcomes clear it, and
 * onVideoKeyframeReceived sets it again, which is what moves LOADING to PLAYING. Subclasses supply
 * the engine through videoCtrl, and videoConnector gives the view open/close hooks that call it
 * with the current teacher id and track type.
 */
package com.vallenix.tutor.live.module.teachervideo

import android.os.Message
import android.view.View
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.EngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.LiveDemonstrationStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.common.PlayingState
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership
import com.vallenix.tutor.live.engine.wrappers.lecture.video.CloseDevice
import com.vallenix.tutor.live.engine.wrappers.lecture.video.OpenDevice
import com.vallenix.tutor.live.engine.wrappers.lecture.video.StartSend
import com.vallenix.tutor.live.engine.wrappers.lecture.video.StopSend
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.menupanel.SlideMenuItem
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip
import org.greenrobot.eventbus.EventBus

abstract class BaseTeacherVideoPresenter<IView : TeacherVideoView> : BaseP<IView>(), CornerstoneListener {
    private var keyFrameReceived: Boolean = false
    private var isShowLiveDemonstrationVideoLoading: Boolean = false
    private var isLiveDemonstrationPlaying: Boolean = false
    private var demonstrationStateWidgetData: LiveDemonstrationStateWidgetData? = null
    /**
     * Starts true. closeTeacherZoneVideo clears it and resumeTeacherZoneVideo sets it again, and
     * while it is false, status updates reach the view only during a demonstration.
     */
    private var isTeacherZoneVideoWindowOpened = true
    var roomInfo: RoomInfo? = null
    var currentTeacherId: Int = 0
    var episodeId: Int = 0
    var videoTrackType: Int = 0
        private set
    /**
     * While this is null, every videoConnector call does nothing because of the safe calls.
     */
    abstract val videoCtrl: EngineController?

    private val videoConnector = object : TeacherVideoOverlay {
        override fun open(pluginContainer: View?) {
            videoCtrl?.playVideo(currentTeacherId, videoTrackType, pluginContainer)
        }

        override fun close() {
            videoCtrl?.closeVideo(currentTeacherId, videoTrackType)
        }
    }

    private fun isTeacherInRoom(): Boolean {
        return roomInfo?.membership?.isTeacherInRoom ?: false
    }

    private val isPlayingVideo: Boolean
        get() = roomInfo?.playingState?.isPlaying ?: false && isTeacherInRoom()

    private fun supportMultiSSrc(): Boolean {
        // Defaults to true when the playing state is unknown, so a missing flag never forces
        // CLOSE_CAMERA.
        return roomInfo?.playingState?.allowPlayTeacherCamera ?: true
    }

    /**
     * Checks run in a fixed order and the first failing one decides: no membership data, then
     * teacher absent (TEACHER_LEAVED if the room start time is above 0, else TEACHER_ABSENCE), no
     * camera, camera not sending or blocked, and finally PLAYING or LOADING by keyFrameReceived.
     * Every non-playing branch except the first clears keyFrameReceived, so the next matching
     * keyframe triggers a fresh update.
     */
    private fun calculateTeacherVideoStatus(): TeacherVideoStatus {
        val membership = roomInfo?.membership
        return if (membership == null) {
            TeacherVideoStatus.TEACHER_ABSENCE
        } else if (!isTeacherInRoom()) {
            keyFrameReceived = false
            return if (roomInfo?.startTime ?: 0L > 0) {
                TeacherVideoStatus.TEACHER_LEAVED
            } else {
                TeacherVideoStatus.TEACHER_ABSENCE
            }
        } else if (!(roomInfo?.isTeacherCameraAvailable ?: false)) {
            keyFrameReceived = false
            TeacherVideoStatus.NO_CAMERA
        } else if (!(roomInfo?.isTeacherVideoSending ?: false && (supportMultiSSrc() || !isPlayingVideo))) {
            keyFrameReceived = false
            TeacherVideoStatus.CLOSE_CAMERA
        } else {
            return if (keyFrameReceived) {
                TeacherVideoStatus.PLAYING
            } else {
                TeacherVideoStatus.LOADING
            }
        }
    }

    override fun init() {
        currentTeacherId = roomInterface.roomConfig.teacherId
        episodeId = roomInterface.roomConfig.episodeId
    }

    override fun detach() {
        super.detach()
        // From here on, keyframe matching and videoConnector calls use teacher id 0 until init
        // runs again.
        currentTeacherId = 0
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> v?.resumeVideo()
            // menu item toggled, obj carries the SlideMenuItem
            28 -> handleMenuItemToggleMessage(msg.obj as? SlideMenuItem)
            else -> super.handleMessage(msg)
        }
    }

    /**
     * Acts only on the first keyframe for the current teacher and track since the flag was last
     * cleared, and later ones return early. During a demonstration it shows PLAYING in the
     * demonstration view instead of recomputing the zone status.
     */
    fun onVideoKeyframeReceived(teacherId: Int, type: Int) {
        if (!keyFrameReceived
                && currentTeacherId == teacherId
                && videoTrackType == type) {
            keyFrameReceived = true
            if (isLiveDemonstration()) {
                openLiveDemonstrationVideo(TeacherVideoStatus.PLAYING)
            } else {
                updateTeacherZoneVideoStatus()
            }
        }
    }

    fun onError() {
        // Clearing both flags lets the next keyframe count again and lets a later demonstration
        // start reopen the view.
        keyFrameReceived = false
        isLiveDemonstrationPlaying = false
        if (isTeacherZoneVideoWindowOpened) {
            v?.updateStatus(TeacherVideoStatus.SERVER_DOWN, isLiveDemonstration(), videoConnector)
        }
    }

    private fun closeLiveDemonstrationVideo() {
        v?.setOverlay(videoConnector)
    }

    private fun openLiveDemonstrationVideo(status: TeacherVideoStatus) {
        v?.showStatus(status, videoConnector)
    }

    fun updateLiveDemonstrationVideoStatus() {
        // Nothing happens until widget data has arrived.
        val widget = demonstrationStateWidgetData ?: return
        when (widget.status) {
            // demonstration started
            1 -> {
                // The flag makes repeated start updates open the view only once. Clearing
                // keyFrameReceived keeps the view on LOADING until a new keyframe.
                if (!isLiveDemonstrationPlaying) {
                    keyFrameReceived = false
                    openLiveDemonstrationVideo(TeacherVideoStatus.LOADING)
                    this.isLiveDemonstrationPlaying = true
                }
                updateTeacherZoneVideoStatus()
            }
            // demonstration ended
            2 -> {
                // Only the first end update after a start restores the overlay; the zone status is
                // recomputed either way.
                if (isLiveDemonstrationPlaying) {
                    keyFrameReceived = false
                    closeLiveDemonstrationVideo()
                    isLiveDemonstrationPlaying = false
                }
                updateTeacherZoneVideoStatus()
            }
        }
    }

    fun updateTeacherZoneVideoStatus() {
        // During a demonstration the status is pushed even when the user has closed the zone
        // window.
        if (isTeacherZoneVideoWindowOpened || isLiveDemonstration()) {
            val status = calculateTeacherVideoStatus()
            v?.updateStatus(status, isLiveDemonstration(), videoConnector)
            if (status == TeacherVideoStatus.PLAYING) {
                // Reaching PLAYING also dismisses the reconnecting tip.
                roomInterface.handler.hideTip(LoadingStatusTip.RoomReconnectingTip.INSTANCE)
            }
        }
    }

    open fun closeTeacherZoneVideo() {
        isTeacherZoneVideoWindowOpened = false
        keyFrameReceived = false
        v?.updateStatus(TeacherVideoStatus.USER_CLOSED_TEACHER_VIDEO, isLiveDemonstration(), videoConnector)
    }

    fun resumeTeacherZoneVideo() {
        // Clearing the flag first shows LOADING until a new keyframe when the teacher is otherwise
        // ready.
        keyFrameReceived = false
        isTeacherZoneVideoWindowOpened = true
        updateTeacherZoneVideoStatus()
    }

    fun onFinishLiveDemonstrationVideoLoading() {
        // Hides only a tip this presenter showed, so a finish call without a matching show does
        // nothing.
        if (!isShowLiveDemonstrationVideoLoading) {
            return
        }
        isShowLiveDemonstrationVideoLoading = false
        roomInterface.handler.hideTip(LoadingStatusTip.VideoLoadingTip.INSTANCE)
    }

    fun onLiveDemonstrationVideoLoading() {
        isShowLiveDemonstrationVideoLoading = true
        roomInterface.handler.showTip(LoadingStatusTip.VideoLoadingTip.INSTANCE)
    }

    open fun onMenuItemToggleVideo(item: SlideMenuItem?) {
        v?.toggleVideo()
        // Logged only when the item arrived in the on state. The event posted afterwards carries
        // the view's state after toggling, or false with no view.
        if (item?.on == true) {
            val logger = FrogLogger.instance
            logger.extra("lessonId", episodeId)
            logger.logClick("/click/Classroom/CloseTeacherVideoClick")
        }
        EventBus.getDefault().post(SlideMenuItem(1, null, null, null, v?.isVideoOn ?: false))
    }

    private fun handleMenuItemToggleMessage(item: SlideMenuItem?) {
        // visible and enable must be exactly true, so null counts as off, and any toggle is
        // ignored during a live demonstration.
        if (item == null || item.visible != true || item.enable != true || isLiveDemonstration()) {
            return
        }
        // 1 is the teacher video menu item
        if (item.id == 1) {
            onMenuItemToggleVideo(item)
        }
    }

    /**
     * Widget data of any other type is ignored, and the expression yields Unit.
     */
    private fun onWidgetState(widgetState: WidgetState<*>?) = widgetState?.getWidgetData()?.takeIf { it is LiveDemonstrationStateWidgetData }?.run {
        onLiveDemonstrationWidgetState(this as LiveDemonstrationStateWidgetData)
    } ?: Unit

    private fun onLiveDemonstrationWidgetState(demonstrationStateWidgetData: LiveDemonstrationStateWidgetData) {
        this.demonstrationStateWidgetData = demonstrationStateWidgetData
        updateLiveDemonstrationVideoStatus()
    }

    private fun onRoomInfo(roomInfo: RoomInfo) {
        // Stored before the demonstration update so that it and the status calculation both read
        // the new room info.
        this.roomInfo = roomInfo
        LiveDemonstrationStateWidgetData.getLiveDemonstrationStateWidgetData(roomInfo)?.apply {
            onLiveDemonstrationWidgetState(this)
        }
        updateTeacherZoneVideoStatus()
    }

    /**
     * Membership, device, send and playing events pass no data on here; they only trigger a
     * recompute from the stored roomInfo.
     */
    override fun onUserData(data: IUserData) = when (data) {
        is RoomInfo -> onRoomInfo(data)
        is Membership -> updateTeacherZoneVideoStatus()
        is OpenDevice -> updateTeacherZoneVideoStatus()
        is CloseDevice -> updateTeacherZoneVideoStatus()
        is StartSend -> updateTeacherZoneVideoStatus()
        is StopSend -> updateTeacherZoneVideoStatus()
        is PlayingState -> updateTeacherZoneVideoStatus()
        is WidgetState<*> -> onWidgetState(data)
        else -> {
        }
    }

    fun isLiveDemonstration(): Boolean {
        // False until widget data arrives; status 2 or any other value also counts as not
        // demonstrating.
        return demonstrationStateWidgetData?.status == 1
    }
}
