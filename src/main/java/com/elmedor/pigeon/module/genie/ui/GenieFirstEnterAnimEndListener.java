/*
 * Arms a GenieFirstEnterView for clicks once its enter animation ends, by installing the click
 * listener that starts its exit animation.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class GenieFirstEnterAnimEndListener implements Animator.AnimatorListener {

    public final GenieFirstEnterView view;

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // Each end builds a fresh GenieFirstEnterClickListener, and setOnClickListener replaces
        // whatever click listener the view had before.
        view.setOnClickListener(
            new GenieFirstEnterClickListener(view)
        );
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    public GenieFirstEnterAnimEndListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}
