/*
 * Live-room variant of the room-status presenter that keeps the base lifecycle handling and also
 * refreshes the time counter each time its lifecycle owner resumes.
 */
package com.vallenix.tutor.live.module.roomstatus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.tutor.live.engine.interfaces.IRoomInfo;

import org.jetbrains.annotations.NotNull;

public final class RoomStatusLivePresenter<TRoomInfo extends IRoomInfo> extends RoomStatusPresenter<TRoomInfo> {
    @Override
    public void onStateChanged(@NotNull LifecycleOwner lifecycleOwner, @NotNull Lifecycle.Event event) {
        // The base handling runs first, so any state it sets on this event is in place before the
        // counter refresh.
        super.onStateChanged(lifecycleOwner, event);

        if (event == Lifecycle.Event.ON_RESUME) {
            RoomInfoStatusHandler<TRoomInfo> roomInfoStatusHandler = getRoomInfoStatusHandler();
            // The refresh is skipped when no handler or no room info is available yet; the episode
            // comes from the room bundle.
            if (roomInfoStatusHandler != null) {
                TRoomInfo roomInfo = roomInfoStatusHandler.getRoomInfo();
                if (roomInfo != null) {
                    updateTimeCounter(roomInfo, getRoomBundle().episode);
                }
            }
        }
    }
}
