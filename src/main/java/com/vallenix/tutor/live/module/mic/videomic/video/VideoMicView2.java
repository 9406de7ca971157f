/*
 * Declares the video-mic widget that presenters drive: show type, user name, volume, mute and
 * speaking indicator setters, plus the surface video is played into.
 */
package com.vallenix.tutor.live.module.mic.videomic.video;

import android.view.View;

import com.vallenix.tutor.live.module.mic.videomic.data.VideoMicViewShowType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoMicView2 {
    // 当前显示模式
    void setShowType(@NotNull VideoMicViewShowType type);

    void setUserName(@Nullable String userName);

    void setVolume(float volume);

    void setMuted(boolean mute);

    void setSpeakingVisible(boolean visible);

    /**
     * Presenters pass this view to the engine as the render target.
     */
    @NotNull
    View getVideoView();
}
