/*
 * Wraps a Kotlin function that takes no arguments, so that it runs each time an animation ends.
 * Only the end event is handled, and the function runs after the adapter's own end handling.
 */
package com.elmedor.pigeon.infra.gradeselect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public AnimationEndListener(Function0<Unit> onEnd) {
        super();
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        onEnd.invoke();
    }

    public final Function0<Unit> onEnd;
}
