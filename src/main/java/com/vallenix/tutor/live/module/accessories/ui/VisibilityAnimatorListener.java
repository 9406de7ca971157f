/*
 * Applies a visibility chosen at construction to one LinearLayout when its animation finishes, so
 * the layout stays as it is while the animation plays and changes only afterwards.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

/** Hides or shows the layout once the animation has ended. */
public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final LinearLayout layout;
    /**
     * When true, the layout ends as GONE, which also frees its space in the parent; when false, it
     * ends as VISIBLE.
     */
    public final boolean hide;

    /**
     * Nothing is needed here, since Animator.cancel() also calls onAnimationEnd, so a cancelled
     * animation still applies the final visibility.
     */
    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        int visibility = View.VISIBLE;
        if (this.hide) {
            visibility = View.GONE;
        }
        this.layout.setVisibility(visibility);
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    public VisibilityAnimatorListener(LinearLayout linearLayout, boolean hide) {
        this.layout = linearLayout;
        this.hide = hide;
    }
}
