/*
 * Adapts a ValueAnimator to a Kotlin one-argument function, passing it the animated value on each
 * frame.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

public final class FunctionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Function1 callback;

    public FunctionUpdateListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is cast to Float, so an animator that produces any other type throws
        // ClassCastException.
        this.callback.invoke((Float) valueAnimator.getAnimatedValue());
    }
}
