/*
 * Starts the dialog's enter animation as a Runnable, replacing any animation stored in the
 * dialog's currentAnimator.
 */
package com.elmedor.pigeon.usercollect;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class StartAnimationTask implements Runnable {
    public final UserInfoCollectDialog panel;

    public StartAnimationTask(View view, UserInfoCollectDialog userInfoCollectDialog) {
        this.panel = userInfoCollectDialog;
    }

    @Override
    public final void run() {
        Animator previous = this.panel.currentAnimator;
        if (previous != null) {
            // Listeners are removed before cancel, because cancel also delivers onAnimationEnd and
            // would otherwise fire the old animator's end listener.
            previous.removeAllListeners();
        }
        Animator running = this.panel.currentAnimator;
        if (running != null) {
            running.cancel();
        }
        // Replaces any running animation with the enter animation
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(300L);
        animator.addUpdateListener(new AlphaUpdateListener(animator, this.panel));
        animator.start();
        // Storing the animator lets the next run find it and cancel it.
        this.panel.currentAnimator = animator;
    }
}
