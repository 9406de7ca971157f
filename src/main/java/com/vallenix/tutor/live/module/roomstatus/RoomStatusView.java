/*
 * Display operations a room-status presenter drives: start and end times against the current time,
 * a countdown, a time counter, and the notice, loading, error and disabled states.
 */
package com.vallenix.tutor.live.module.roomstatus;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface RoomStatusView extends MvpView {
    void showStartTime(long startTime, long now);

    void showEndTime(long endTime, long now);

    void showCountdown(long diffStart);

    void showTimeCounter(long time, boolean visible);

    void showRoomNotice();

    void showRoomLoading();

    void hideRoomLoading();

    void showRoomError();

    void showRoomStatusDisabled();
}
