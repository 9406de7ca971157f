package com.vallenix.tutor.live.module.replayboat;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ReplayBoatView extends MvpView {
    void showBoatTitle(@NotNull String title);

    /**
     * Rank and energy are passed as non-null strings, not as numbers.
     */
    void showBoatInfo(@NotNull String rank, @NotNull String energy);

    void hideBoat();
}
