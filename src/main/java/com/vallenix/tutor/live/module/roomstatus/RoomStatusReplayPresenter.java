/*
 * Replay variant of the room-status presenter, with no time counter. Each updateRoomStatus caches
 * the room info and posts a teacher-audio message to the room handler. It then either shows the
 * disabled state or defers to the base update, depending on a flag. A handler message with what 19
 * flips that flag and reapplies the cached info, so the view follows the change right away.
 */
package com.vallenix.tutor.live.module.roomstatus;

import android.os.Handler;
import android.os.Message;

import com.vallenix.tutor.live.common.data.course.Episode;
import com.vallenix.tutor.live.engine.interfaces.IMemberShip;
import com.vallenix.tutor.live.engine.interfaces.IRoomInfo;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomStatusReplayPresenter<TRoomInfo extends IRoomInfo> extends RoomStatusPresenter<TRoomInfo> {
    /**
     * Starts enabled, so status updates reach the base presenter until a what-19 message turns
     * them off.
     */
    private boolean updateRoomStatusEnabled = true;
    /**
     * The last info passed to updateRoomStatus, which may be null; it is kept so toggling can
     * re-render without waiting for a new update.
     */
    @Nullable private TRoomInfo currentRoomInfo;

    private void beforeRoomStatusUpdated(TRoomInfo currentRoomInfo) {
        updateReceiveTeacherAudioStatus(currentRoomInfo);
    }

    private void setRoomStatusUpdatingEnabled(boolean enabled) {
        this.updateRoomStatusEnabled = enabled;
        // Before any update has arrived there is nothing to reapply; the new flag then takes
        // effect on the next update.
        if (this.currentRoomInfo != null) {
            updateRoomStatus(this.currentRoomInfo);
        }
    }

    private void updateReceiveTeacherAudioStatus(IRoomInfo roomInfo) {
        // Defaults to 0 when the info or its membership is null, so the teacher-audio message is
        // still sent with arg1 0.
        int status = 0;
        IMemberShip membership;
        if (roomInfo != null && (membership = roomInfo.getMembership()) != null) {
            if (membership.isTeacherInRoom()) {
                status = 1;
            }
        }
        // 通知是否接收老师音频
        Handler handler = getRoomInterface().handler;
        // Throws NullPointerException if the room interface has no handler.
        Objects.requireNonNull(handler);
        Message message = Message.obtain();
        message.what = 16;
        message.arg1 = status;
        handler.sendMessage(message);
    }

    @Override
    public void handleMessage(@NotNull Message message) {
        if (message.what == 19) {
            // message.obj must be a Boolean; a null obj fails when it is unboxed.
            setRoomStatusUpdatingEnabled((Boolean) message.obj);
        }
    }

    /**
     * Left empty so that no time counter is shown during replay.
     */
    @Override
    public void updateTimeCounter(@Nullable TRoomInfo roomInfo, @Nullable Episode episode) {

    }

    @Override
    public void updateRoomStatus(@Nullable TRoomInfo roomInfo) {
        // The info is cached before the enabled check, so a later toggle reapplies this exact
        // info.
        this.currentRoomInfo = roomInfo;
        beforeRoomStatusUpdated(roomInfo);
        if (!updateRoomStatusEnabled) {
            RoomStatusView roomStatusView = (RoomStatusView) getV();
            if (roomStatusView != null) {
                roomStatusView.showRoomStatusDisabled();
            }
        } else {
            super.updateRoomStatus(roomInfo);
        }
    }
}
