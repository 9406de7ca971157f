/*
 * Passes the end of a view animation on to the holder's completion callback and ignores start and
 * repeat events.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final SignInRewardViewHolder holder;

    public AnimationEndListener(SignInRewardViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Runs onComplete on every end without reading the animation argument, so a null argument is
     * fine.
     */
    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        this.holder.onComplete.invoke();
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
    }
}
