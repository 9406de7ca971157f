package com.vallenix.tutor.live.module.beforeclassinteraction;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

/**
 * Operations the before-class interaction screen exposes: show a countdown text, show the
 * entrance, load a page URL and release.
 */
public interface BeforeClassInteractionView extends MvpView {
    void showCountdown(@NotNull String text, long hideDelayMillis);

    void showEntrance();

    void loadWebPage(@NotNull String pageUrl);

    void release();
}
