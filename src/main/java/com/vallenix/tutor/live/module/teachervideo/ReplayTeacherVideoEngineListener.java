/*
 * Connects replay engine callbacks to the replay teacher-video presenter, passing on only errors
 * and video keyframes. Callbacks for media info, loading status, media sync, simulated room, radio
 * and user data do nothing. The listener holds no state beyond the presenter reference.
 */
package com.vallenix.tutor.live.module.teachervideo;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.engine.ReplayEngineListener;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReplayTeacherVideoEngineListener implements ReplayEngineListener {
    public final ReplayTeacherVideoPresenter presenter;

    public ReplayTeacherVideoEngineListener(ReplayTeacherVideoPresenter replayTeacherVideoPresenter) {
        this.presenter = replayTeacherVideoPresenter;
    }

    @Override
    public void onError(@NotNull EngineErrorEvent engineErrorEvent) {
        // The event's details are discarded; the presenter only learns that an error occurred.
        this.presenter.onError();
    }

    @Override
    public void onVideoKeyframeReceived(int teacherStatus, int channelId) {
        this.presenter.onVideoKeyframeReceived(teacherStatus, channelId);
    }

    /**
     * The ignored replay callbacks start here; forward them if replay teacher video must react to
     * media or loading changes.
     */
    @Override
    public void onMediaInfo(@NotNull MediaInfo mediaInfo) {
    }

    @Override
    public void onRadioMessage(@NotNull RadioMessage radioMessage) {
    }

    @Override
    public void onReplayLoadingStatus(boolean loading) {
    }

    @Override
    public void onSimulatedRoom(@NotNull List<? extends IUserData> list) {
    }

    @Override
    public void onSyncMedia() {
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
    }
}
