/*
 * Restarts a given AnimatorSet whenever an observed animation ends, which loops the set when this
 * listener is added to that set itself.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

public final class RepeatingSetListener implements Animator.AnimatorListener {

    public final AnimatorSet set;

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // Calls start on every end with no count or flag, so each end leads to a new run.
        set.start();
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    public RepeatingSetListener(AnimatorSet animatorSet) {
        set = animatorSet;
    }
}
