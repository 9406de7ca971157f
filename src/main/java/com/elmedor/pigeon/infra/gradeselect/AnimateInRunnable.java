/*
 * Plays the dialog's 300 ms entry animation. It reads both views through the host's binding, so
 * the binding must be set before run is called.
 */
package com.elmedor.pigeon.infra.gradeselect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

public final class AnimateInRunnable implements Runnable {
    public final GradeSelectDialog host;

    public AnimateInRunnable(View view, GradeSelectDialog host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        Animator[] animators = new Animator[2];
        // Fade the overlay in while the panel slides up from below.
        animators[0] = ObjectAnimator.ofFloat(this.host.binding.placeholderView, View.ALPHA, new float[]{0.0F, 1.0F});
        LinearLayout panel = this.host.binding.containerLayout;
        // The slide starts one panel height below its resting place and ends at 0. For example, a
        // 400 px panel moves from 400 to 0. The panel must already be measured: with a height of
        // 0, nothing moves.
        animators[1] = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, new float[]{panel.getHeight(), 0.0F});
        animatorSet.playTogether(animators);
        animatorSet.start();
    }
}
