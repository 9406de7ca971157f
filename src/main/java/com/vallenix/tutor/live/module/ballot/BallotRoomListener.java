/*
 * Receives live-engine callbacks for the ballot module and acts on only one of them: an engine
 * error is forwarded to the presenter's onError. All other callbacks are accepted and ignored, so
 * they change no state when they arrive. These cover room creation, entry and closing,
 * reconnection, user data, radio channel and message events, video keyframes and server timestamp
 * offsets.
 */
package com.vallenix.tutor.live.module.ballot;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.LiveEngineCallback;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.room.large.BaseLargeRoom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BallotRoomListener implements LiveEngineCallback {
    /**
     * Presenter that is notified on engine errors; set once at construction.
     */
    public final LiveBallotPresenter presenter;

    public BallotRoomListener(LiveBallotPresenter liveBallotPresenter) {
        this.presenter = liveBallotPresenter;
    }

    public void onRoomCreated(@Nullable BaseLargeRoom baseLargeRoom) {
    }

    @Override
    public void onError(@NotNull EngineErrorEvent engineErrorEvent) {
        // The event object is not passed on; the presenter learns only that an error happened.
        this.presenter.onError();
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
    }

    @Override
    public void onRoomEntered() {
    }

    public void onRoomClosed() {
    }

    public void onReconnecting() {
    }

    public void onReconnected() {
    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {
    }

    @Override
    public void onRadioChannelConnecting() {
    }

    @Override
    public void onRadioChannelConnected() {
    }

    public void onEngineConnected() {
    }

    public void onEngineDisconnected() {
    }

    @Override
    public void onVideoKeyframeReceived(int frameType, int totalFrameCount) {
    }

    @Override
    public void onServerTimestampOffset(long timeOffsetInMillis) {
    }
}
