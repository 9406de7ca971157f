/*
 * Turns the end of an animation into a call to a stored Kotlin callback. The start, cancel and
 * repeat callbacks do nothing, so the callback runs only from onAnimationEnd.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public CallbackAnimatorListener(Function0 callback) {
        this.callback = callback;
    }

    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel, so the callback also runs
     * when the animation is cancelled.
     */
    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        this.callback.invoke();
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }
}
