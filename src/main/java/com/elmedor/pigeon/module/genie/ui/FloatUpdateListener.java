/*
 * Bridges a float-valued animator to a Kotlin callback, passing the current animated value on each
 * frame.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

public final class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Function1 updateCallback;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values; an int or object animator throws
        // ClassCastException at this cast.
        updateCallback.invoke(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    public FloatUpdateListener(Function1 updateCallback) {
        this.updateCallback = updateCallback;
    }
}
