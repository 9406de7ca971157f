/*
 * Hides the coin entrance's countdown progress, coin view and countdown text at the moment the
 * attached animation starts rather than when it ends; the adapter's other callbacks stay empty.
 */
package com.vallenix.tutor.live.module.luckycoin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class HideViewsAnimatorListener extends AnimatorListenerAdapter {
    public final LuckyCoinViewImpl coinView;

    public HideViewsAnimatorListener(LuckyCoinViewImpl coinView) {
        this.coinView = coinView;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animator) {
        // GONE, so these views also stop taking layout space.
        this.coinView.getCoinEntranceBinding().countdownProgressView.setVisibility(View.GONE);
        this.coinView.getCoinEntranceBinding().coinEntranceView.setVisibility(View.GONE);
        this.coinView.getCoinEntranceBinding().countdownTextView.setVisibility(View.GONE);
    }
}
