package com.vallenix.tutor.live.module.luckycoin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Hides the countdown, coin and label when the animation starts rather than when it ends.
 */
public final class HideViewsAnimatorListener extends AnimatorListenerAdapter {
    public final LuckyCoinViewImpl presenter;

    public HideViewsAnimatorListener(LuckyCoinViewImpl coinEntranceController) {
        this.presenter = coinEntranceController;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animator) {
        // 8 is View.GONE, so these views also stop taking layout space.
        this.presenter.getCoinEntranceBinding().countdownProgressView.setVisibility(8);
        this.presenter.getCoinEntranceBinding().coinEntranceView.setVisibility(8);
        this.presenter.getCoinEntranceBinding().countdownTextView.setVisibility(8);
    }
}
