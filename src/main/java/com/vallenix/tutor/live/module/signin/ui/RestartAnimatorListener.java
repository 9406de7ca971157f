/*
 * Turns a one-shot animator into a loop by starting it again, after a 1500 ms pause, each time it
 * ends.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import org.jetbrains.annotations.NotNull;

public final class RestartAnimatorListener implements Animator.AnimatorListener {
    public final ObjectAnimator shakeAnimator;

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    public RestartAnimatorListener(ObjectAnimator shakeAnimator) {
        this.shakeAnimator = shakeAnimator;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Animator.cancel also fires onAnimationEnd, so a cancel on its own restarts the loop.
        // This listener has to be removed first to stop it.
        this.shakeAnimator.setStartDelay(1500);
        this.shakeAnimator.start();
    }
}
