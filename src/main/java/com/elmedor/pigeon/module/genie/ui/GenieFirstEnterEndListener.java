/*
 * Runs the GenieFirstEnterView's hide callback when its exit animation ends;
 * GenieFirstEnterClickListener attaches one of these to each exit animator it starts.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class GenieFirstEnterEndListener implements Animator.AnimatorListener {

    public final GenieFirstEnterView view;

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // Read at end time, not at construction, so a hide callback set after the animation began
        // is still used; a null callback is skipped.
        Function0<Unit> hideListener = view.firstEnterHideListener;
        if (hideListener != null) {
            hideListener.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    public GenieFirstEnterEndListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}
