/*
 * Adapts an Animator end event to a Kotlin callback, invoking onEnd each time the animation ends;
 * the adapter's empty defaults ignore other events.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        this.onEnd.invoke();
    }
}
