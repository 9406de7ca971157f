/*
 * Bridges live engine callbacks to the teacher-video presenter. It forwards only errors and video
 * keyframes, and ignores every other engine, room and radio event. The listener keeps no state of
 * its own beyond the presenter given at construction. It calls that presenter directly on
 * whichever thread delivers the callback.
 */
package com.vallenix.tutor.live.module.teachervideo;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.LiveEngineCallback;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.room.large.BaseLargeRoom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveTeacherVideoEngineListener implements LiveEngineCallback {
    public final LiveTeacherVideoPresenter presenter;

    public LiveTeacherVideoEngineListener(LiveTeacherVideoPresenter liveTeacherVideoPresenter) {
        this.presenter = liveTeacherVideoPresenter;
    }

    @Override
    public void onError(@NotNull EngineErrorEvent engineErrorEvent) {
        // The error event itself is dropped, so the presenter only learns that an error happened
        // and gets no details.
        this.presenter.onError();
    }

    @Override
    public void onVideoKeyframeReceived(int teacherStatus, int channelId) {
        // Both ints are passed through unchanged and in the same order.
        this.presenter.onVideoKeyframeReceived(teacherStatus, channelId);
    }

    /**
     * The callbacks from here down are no-ops; add forwarding here if the presenter must react to
     * connection, room or radio changes.
     */
    public void onEngineConnected() {
    }

    public void onEngineConnecting() {
    }

    public void onEngineDisconnected() {
    }

    @Override
    public void onRoomEntered() {
    }

    public void onRoomExited() {
    }

    public void onRoomClosed() {
    }

    public void onLargeRoomLoaded(@Nullable BaseLargeRoom largeRoom) {
    }

    @Override
    public void onRadioChannelConnected() {
    }

    @Override
    public void onRadioChannelConnecting() {
    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {
    }

    @Override
    public void onServerTimestampOffset(long offset) {
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
    }
}
