/*
 * Declares what the episode page can show: loading, content and error states, a countdown,
 * playback progress and position, and the episode's date, details and materials. It also covers
 * messages, refreshing by episode id and closing the page.
 */
package com.elmedor.pigeon.module.lessonhome.episode;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;
import com.elmedor.pigeon.module.lessonhome.episode.data.EpisodeDetail;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EpisodeView extends MvpView {
    void showContentReady();

    void hideLoading();

    /**
     * There are two showError overloads: this one takes a retry count, the other a nullable
     * message with a retry callback.
     */
    void showError(int retryCount);

    void showCount(int countdownSeconds);

    void updateProgress(int currentPosition, int totalDuration);

    void showDate(@NotNull String date);

    void showRetry();

    void showMessage(@NotNull String message);

    void showMaterials(int currentIndex, @NotNull List<? extends EpisodeMaterial> materials);

    void showEpisodeDetail(@NotNull EpisodeDetail episodeDetail);

    void showPlaybackPosition(int position, int duration);

    void showLoading();

    void onEpisodeLoaded();

    void showError(@Nullable String message, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> retry);

    void onRefresh(int episodeId);

    void closePage();

    void showNetworkError();
}
