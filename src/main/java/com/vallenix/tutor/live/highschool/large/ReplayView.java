/*
 * View contract that ReplayMediaListener drives with the replay engine's media info, which may be
 * null, its loading flag and its media sync events.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.engine.MediaInfo;

import org.jetbrains.annotations.Nullable;

public interface ReplayView extends MvpView {
    void onMediaInfo(@Nullable MediaInfo mediaInfo);

    void onReplayLoadingStatus(boolean loading);

    void onSyncMedia();
}
