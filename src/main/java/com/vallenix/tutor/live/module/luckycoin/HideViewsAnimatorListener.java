package com.vallenix.tutor.live.module.luckycoin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Hides the countdown, coin and label when the animation starts rather than when it ends.
 */
public final class HideViewsAnimatorListener extends AnimatorListenerAdapter {
    public final CoinEntranceController presenter;

    public HideViewsAnimatorListener(CoinEntranceController coinEntranceController) {
        this.presenter = coinEntranceController;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animator) {
        // 8 is View.GONE, so these views also stop taking layout space.
        this.presenter.getCoinEntranceBinding().countdownView.setVisibility(8);
        this.presenter.getCoinEntranceBinding().coinView.setVisibility(8);
        this.presenter.getCoinEntranceBinding().labelView.setVisibility(8);
    }
}
