/*
 * Adapts the replay engine's listener to the presenter's ReplayView. Only media info, loading
 * status and media sync are passed on, each to whatever getV returns at call time, and only when
 * it is non-null. Errors, keyframes, simulated room users, user data and radio messages have empty
 * bodies, so those events stop here.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.engine.ReplayEngineListener;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReplayMediaListener implements ReplayEngineListener {
    public final HLargeReplayPresenter presenter;

    public ReplayMediaListener(HLargeReplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(@NotNull EngineErrorEvent engineErrorEvent) {
    }

    @Override
    public void onMediaInfo(@NotNull MediaInfo mediaInfo) {
        // getV is read fresh on every callback. An event that arrives while it returns null is
        // dropped, not queued for later.
        ReplayView view = this.presenter.getV();
        if (view != null) {
            view.onMediaInfo(mediaInfo);
        }
    }

    @Override
    public void onVideoKeyframeReceived(int frameType, int totalFrameCount) {
    }

    @Override
    public void onSimulatedRoom(@NotNull List<? extends IUserData> list) {
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {
    }

    @Override
    public void onReplayLoadingStatus(boolean loading) {
        ReplayView view = this.presenter.getV();
        if (view != null) {
            view.onReplayLoadingStatus(loading);
        }
    }

    @Override
    public void onSyncMedia() {
        ReplayView view = this.presenter.getV();
        if (view != null) {
            view.onSyncMedia();
        }
    }
}
