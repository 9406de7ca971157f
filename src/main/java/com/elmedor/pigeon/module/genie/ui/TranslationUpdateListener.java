/*
 * Moves a view horizontally on each frame by mapping the animator's float value through a callback
 * to a translationX in pixels.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Function1 callback;
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The callback must return a Number; e.g. a callback that multiplies by 100 gives
        // translationX 50 at value 0.5.
        view.setTranslationX(
            ((Number) callback.invoke((Float) valueAnimator.getAnimatedValue())).floatValue()
        );
    }

    public TranslationUpdateListener(View view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }
}
