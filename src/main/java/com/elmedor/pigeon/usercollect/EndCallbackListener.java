/*
 * Runs a callback when an animation ends and ignores start, repeat and cancel events.
 */
package com.elmedor.pigeon.usercollect;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class EndCallbackListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public EndCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Android also calls onAnimationEnd after cancel(), so the callback runs on cancellation
        // too, unless the listeners were removed first.
        this.callback.invoke();
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }
}
