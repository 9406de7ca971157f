package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class GenieFirstEnterAnimEndListener implements Animator.AnimatorListener {

    public final GenieFirstEnterView view;

    @Override
    public void onAnimationCancel(@NotNull Animator p1) {
    }

    /**
     * The click handler is installed only when the animation ends or is cancelled. It replaces any
     * click listener already set on the view.
     */
    @Override
    public void onAnimationEnd(@NotNull Animator p1) {
        view.setOnClickListener(
            new GenieFirstEnterClickListener(view)
        );
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator p1) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator p1) {
    }

    public GenieFirstEnterAnimEndListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}
