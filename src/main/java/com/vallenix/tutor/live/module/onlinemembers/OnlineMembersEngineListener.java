/*
 * An engine callback whose only effect is on errors: it marks the presenter's audio as not
 * started. Every other callback is a no-op. The presenter is passed in once and its field is
 * written directly, so this listener and the presenter share that flag.
 */
package com.vallenix.tutor.live.module.onlinemembers;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.LiveEngineCallback;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.room.large.BaseLargeRoom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlineMembersEngineListener implements LiveEngineCallback {

    /**
     * Held so that engine errors can write straight into the presenter's state.
     */
    public final OnlineMembersPresenter presenter;

    public OnlineMembersEngineListener(final OnlineMembersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRadioChannelConnecting() {
    }

    @Override
    public void onUserData(@NotNull IUserData sdkData) {
    }

    @Override
    public void onVideoKeyframeReceived(int frameType, int totalFrameCount) {
    }

    @Override
    public void onServerTimestampOffset(long timeOffsetInMillis) {
    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {
    }

    @Override
    public void onRoomChanged(@Nullable BaseLargeRoom room) {
    }

    public void onReconnected() {
    }

    public void onClosed() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onError(@NotNull EngineErrorEvent errorEvent) {
        // Runs for every error, whatever its kind, and nothing in this listener sets the flag back
        // to true. Any later restart of audio has to come from the presenter side.
        this.presenter.audioStarted = false;
    }

    public void onConnecting() {
    }

    public void onDisconnected() {
    }

    public void onReconnecting() {
    }

    @Override
    public void onRadioChannelConnected() {
    }
}
