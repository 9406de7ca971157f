/*
 * Adapts a Kotlin no-argument function into an Animator listener that runs it on each end event
 * and ignores start, repeat and cancel.
 */
package com.elmedor.pigeon.module.ai.career.ui;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AnimatorEndCallback implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimatorEndCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Animator.cancel() also reports onAnimationEnd, so the callback runs for cancelled
        // animations too.
        this.callback.invoke();
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }
}
