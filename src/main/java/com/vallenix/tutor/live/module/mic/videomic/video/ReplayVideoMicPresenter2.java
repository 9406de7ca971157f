/*
 * Drives the video-mic panel during replay by passing audio and video calls on to the host's
 * replay engine controller, skipping each call when that controller is null. startVideo is the
 * single path that opens video: it closes the user's stream, sets replaying, then plays into the
 * attached view's video surface; startReplayVideo and refreshVideo both go through it. onUserLeft
 * undoes replaying when the replayed user leaves with the camera on and refreshes the view. The
 * flags slimMode, slimDisabled and replaying are shared state read by getShowType, isVoiceLocked
 * and isSpeaking.
 */
package com.vallenix.tutor.live.module.mic.videomic.video;

import android.view.View;

import com.vallenix.tutor.live.engine.AudioVideoCtrl;
import com.vallenix.tutor.live.engine.ReplayEngineController;
import com.vallenix.tutor.live.engine.EngineController;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry;
import com.vallenix.tutor.live.module.mic.videomic.data.VideoMicViewShowType;

import org.jetbrains.annotations.NotNull;

public final class ReplayVideoMicPresenter2 extends VideoMicHandler {

    @NotNull
    public final ReplayVideoMicView host;

    public boolean slimMode;
    public boolean replaying;
    public boolean slimDisabled;

    public ReplayVideoMicPresenter2(@NotNull ReplayVideoMicView host, boolean isTablet) {
        super(isTablet);
        this.host = host;
    }

    // 带默认参数的构造，mask 第 2 位表示 isTablet 使用默认值 false
    public ReplayVideoMicPresenter2(ReplayVideoMicView host, boolean isTablet, int mask) {
        // Bit 2 of mask overrides isTablet: mask 2 with isTablet true still passes false, and mask
        // 0 passes isTablet unchanged.
        super((mask & 2) != 0 ? false : isTablet);
        this.host = host;
    }

    @Override
    @NotNull
    public VideoMicViewShowType getShowType() {
        // The slim replay layout needs slimMode on and slimDisabled off; any other combination
        // uses the parent's show type.
        return (slimMode && !slimDisabled) ? VideoMicViewShowType.REPLAY_SLIM_VERSION : super.getShowType();
    }

    @Override
    public float getVolumeLevel(int userId) {
        final ReplayEngineController replayEngineCtrl = host.getReplayEngineCtrl();
        // The engine's speech level is scaled by 1/9, so a level of 9 gives 1.0 and 3 gives about
        // 0.33; with no controller the result is 0.
        return (replayEngineCtrl != null ? replayEngineCtrl.getSpeechOutputLevel(userId) : 0) / 9.0f;
    }

    @Override
    public boolean isSpeaking() {
        return replaying;
    }

    @Override
    public void setMicEnabled(int userId) {
        final AudioVideoCtrl replayEngineCtrl = host.getReplayEngineCtrl();
        if (replayEngineCtrl != null) {
            replayEngineCtrl.setMicEnabled(userId);
        }
    }

    @Override
    public void setVolume(int volume){
        final AudioVideoCtrl replayEngineCtrl = host.getReplayEngineCtrl();
        if (replayEngineCtrl != null) {
            replayEngineCtrl.setVolume(volume);
        }
    }

    @Override
    public void startReplayVideo(int userId) {
        startVideo(userId);
    }

    @Override
    public boolean isVoiceLocked(){
        // Slim mode locks voice on its own; otherwise the parent's rule decides.
        return (slimMode || super.isVoiceLocked());
    }

    @Override
    public void refreshVideo(){
        startVideo(getCurrentUserId());
    }

    @Override
    public void stopVideo(int userId) {
        final EngineController replayEngineCtrl = host.getReplayEngineCtrl();
        if (replayEngineCtrl != null) {
            replayEngineCtrl.closeVideo(userId,0);
        }
    }

    @Override
    public void stopCurrentVideo(){
        final EngineController replayEngineCtrl = host.getReplayEngineCtrl();
        if (replayEngineCtrl != null) {
            replayEngineCtrl.closeVideo(getCurrentUserId(),0);
        }
    }

    public final void onUserLeft(int sn, boolean cameraOn) {
        // Departures with the camera off are ignored, so replaying stays as it was.
        if (!cameraOn) return;
        final UserEntry user = currentUser;
        // With no current user the id falls back to 0, so only sn 0 can then match.
        final int replayUserId = user == null?0:user.getUserId();
        if (replaying && replayUserId == sn) {
            replaying = false;
            refreshView();
        }
    }

    public final void startVideo(int userId) {
        final EngineController replayEngineCtrl = host.getReplayEngineCtrl();
        if (replayEngineCtrl != null) {
            // Any open video for this user is closed before it is played again, so a restart does
            // not stack on an earlier stream.
            replayEngineCtrl.closeVideo(userId, 0);
        }
        // replaying is set before the view checks, so isSpeaking returns true even when there is
        // no view or surface to play into.
        replaying = true;
        final VideoMicView2 view = videoMicView;
        if (view == null) return;
        final View videoView = view.getVideoView();
        if (videoView != null) {
            final EngineController replayEngine = host.getReplayEngineCtrl();
            if (replayEngine != null) {
                replayEngine.playVideo(userId,0,videoView);
            }
        }
    }
}
