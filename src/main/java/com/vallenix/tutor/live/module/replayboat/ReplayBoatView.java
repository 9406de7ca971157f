package com.vallenix.tutor.live.module.replayboat;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ReplayBoatView extends MvpView {
    void openBoatUrl(@NotNull String jumpUrl);

    /**
     * The boat's picture and where a click on it leads.
     */
    void showBoatInfo(@NotNull String boatImageUrl, @NotNull String jumpUrl);

    void hideBoat();
}
