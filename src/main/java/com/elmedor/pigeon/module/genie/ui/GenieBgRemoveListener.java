/*
 * Removes a given child from a GenieBgView once an animation finishes, so an animated child is
 * detached after its last frame.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class GenieBgRemoveListener implements Animator.AnimatorListener {

    public final GenieBgView view;
    public final View childView;

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // Android's Animator.cancel also delivers onAnimationEnd, so a cancelled animation still
        // removes the child; the cancel hook itself does nothing.
        view.removeView(childView);
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    public GenieBgRemoveListener(GenieBgView bubbleView, View view) {
        this.view = bubbleView;
        childView = view;
    }
}
