/*
 * Makes the big-reward gradient background visible as soon as the animation starts. The other
 * callbacks are empty, and nothing here hides the view again.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ShowViewAnimatorListener implements Animator.AnimatorListener {
    public final BcSignInView owner;

    public ShowViewAnimatorListener(BcSignInView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        // Showing the view at start rather than at end keeps it on screen for the whole animation.
        this.owner.getBigRewardBinding().gradientBgView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }
}
