/*
 * Turns room events into RoomStatusView calls. attach takes roomInterface.largeRoom as the status
 * handler and registers on the default EventBus, and detach undoes both. RoomActionEvents for this
 * room, and StartClass user data, lead to updateTimeCounter, updateRoomStatus, startClass or
 * showRoomNotice. updateRoomStatus picks one view state from the room info, the handler's sign-in
 * and before-start configs, and the episode start time. updateTimeCounter gives the view either
 * the elapsed time or zero, together with the episode duration.
 */
package com.vallenix.tutor.live.module.roomstatus

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.course.Episode
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.interfaces.IRoomInfo
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StartClass
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.room.LiveRoomSession
import com.vallenix.tutor.live.room.RoomActionEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class RoomStatusPresenter<TRoomInfo : IRoomInfo> : BaseP<RoomStatusView>(), CornerstoneListener {

    companion object {
        private const val TAG = "RoomStatusPresenter"
    }

    var roomInfoStatusHandler: RoomInfoStatusHandler<TRoomInfo>? = null

    val roomBundle: LiveRoomSession
        get() = roomInterface.roomConfig

    /**
     * A start time is recorded only while the room info has none (≤ 0), so repeated start signals
     * keep the first value. The status is re-evaluated on every call, and nothing happens without
     * a handler or room info.
     */
    private fun startClass(startTime: Long) {
        roomInfoStatusHandler?.also { handler ->
            handler.getRoomInfo()?.also { roomInfo ->
                if (roomInfo.startTime <= 0) {
                    roomInfo.startTime = startTime
                    updateTimeCounter(roomInfo, roomBundle.episode)
                }
                updateRoomStatus(roomInfo)
            }
        }
    }

    override fun detach() {
        // The view's error state is shown before super.detach runs; in RoomStatusView2 this stops
        // the bottom bar's posted runnable.
        v?.showRoomError()
        super.detach()
        EventBus.getDefault().unregister(this)
    }

    override fun attach(view: RoomStatusView) {
        super.attach(view)
        // A null largeRoom leaves the handler null, which turns every handler call in this class
        // into a no-op; a largeRoom of another type makes this cast throw.
        roomInfoStatusHandler = roomInterface.largeRoom as RoomInfoStatusHandler<TRoomInfo>?
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(room: RoomActionEvent?) {
        if (room == null) {
            return
        }
        val roomId = roomBundle.roomId
        // Events whose episodeId differs from this session's roomId are ignored.
        if (room.episodeId != roomId) {
            return
        }
        val params = room.args
        when (room.type) {
            0 -> {
                // The first argument goes through as? IRoomInfo, so a missing or differently typed
                // argument arrives as null. updateTimeCounter then shows zero elapsed time.
                updateTimeCounter((params?.getOrNull(0) as? IRoomInfo) as TRoomInfo?, roomInterface.roomConfig.episode)
            }
            1 -> {
                updateRoomStatus((params?.getOrNull(0) as? IRoomInfo) as TRoomInfo?)
            }
            5 -> {
                // A missing or non-Long argument becomes 0, which startClass stores as the start
                // time; updateRoomStatus therefore still treats the class as not started.
                startClass(params?.getOrNull(0) as? Long ?: 0L)
            }
            6 -> {
                v?.showRoomNotice()
            }
            else -> {}
        }
    }

    override fun onUserData(data: IUserData) {
        if (data is StartClass) {
            startClass(data.getStartTime())
        }
    }

    open fun updateRoomStatus(info: TRoomInfo?) {
        val startTime = roomBundle.episode?.startTime ?: 0L
        val roomStartTime = info?.startTime ?: 0L
        // With no room info, the countdown to the episode start is shown only when the handler
        // reports its sign-in config null or not open.
        if (info == null) {
            if (roomInfoStatusHandler?.isSignInConfigNullOrNotOpen() == true) {
                v?.showCountdown(startTime)
            }
        } else if (info.startTime <= 0) {
            // Only a masking value that is explicitly false reaches the time counter; a null
            // config falls to the else branch. The extras flag "skipCountDown" decides whether the
            // countdown ticker runs.
            if (roomInfoStatusHandler?.beforeStartConfig?.masking == false) {
                v?.showTimeCounter(
                    startTime,
                    roomBundle.extras.getBoolean("skipCountDown", false)
                )
            } else {
                if (roomInfoStatusHandler?.isSignInConfigNullOrNotOpen() == true) {
                    v?.apply {
                        // With masking, the countdown to the episode start appears when the
                        // teacher is present, and the teacher-absence layout appears otherwise.
                        if (info.isTeacherInRoom) {
                            showCountdown(startTime)
                        } else {
                            showRoomLoading()
                        }
                    }
                }
            }
        } else if (!info.isTeacherInRoom) {
            // Once the class has started, an absent teacher leads to hideRoomLoading (the
            // teacher-leave layout in RoomStatusView2), and a present teacher clears the overlay.
            v?.hideRoomLoading()
        } else {
            v?.showRoomStatusDisabled()
        }
    }

    open fun updateTimeCounter(info: TRoomInfo?, episode: Episode?) {
        // The duration is the episode's end time minus its start time. For example, a start of
        // 1,000,000 and an end of 3,700,000 give 2,700,000, and a null episode gives 0.
        val duration = if (episode == null) 0L else episode.endTime - episode.startTime
        val startTime = info?.startTime ?: 0L
        if (startTime > 0) {
            // The elapsed time is now minus the recorded start time; the view clamps any negative
            // result to 0.
            v?.showStartTime(LiveAndroid.getDelegate().getCurrentTime() - startTime, duration)
        } else {
            v?.showEndTime(0L, duration)
        }
    }

    override fun getViewClass(): Class<RoomStatusView> = RoomStatusView::class.java
}
