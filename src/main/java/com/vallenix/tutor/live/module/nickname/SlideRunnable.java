/*
 * Slides the nickname entrance vertically, in or out, over 300 ms, replacing any slide already
 * running on its owner. The owner's entranceAnimator is the shared state: each run stops the
 * stored animator, then stores the new one so the next run can stop it.
 */
package com.vallenix.tutor.live.module.nickname;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class SlideRunnable implements Runnable {
    public final boolean visible;
    public final NicknameViewImpl owner;
    public final View view;

    @Override
    public final void run() {
        NicknameViewImpl nicknameViewImpl = this.owner;
        Animator animator = nicknameViewImpl.entranceAnimator;
        if (animator != null) {
            // Listeners are removed before cancel, since Animator.cancel notifies them of cancel
            // and end and an old end callback would otherwise run.
            animator.removeAllListeners();
        }
        animator = nicknameViewImpl.entranceAnimator;
        if (animator != null) {
            animator.cancel();
        }
        float height = (float) nicknameViewImpl.getEntranceBinding().rootView.getHeight();
        float targetY = 0.0f;
        // Sliding in starts one full height below and ends at 0; sliding out starts at 0 and ends
        // at the height, e.g. 120 px moves from 0 to 120.
        this.view.setTranslationY(this.visible ? height : 0.0f);
        if (!this.visible) {
            targetY = height;
        }
        // The animation targets the binding's root view rather than this.view, so the start offset
        // only lines up when both are the same view, as DispatchRunnable passes them.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(nicknameViewImpl.getEntranceBinding().rootView, View.TRANSLATION_Y, targetY);
        slideAnimator.setDuration(300);
        slideAnimator.start();
        nicknameViewImpl.entranceAnimator = slideAnimator;
    }

    public SlideRunnable(View view, NicknameViewImpl owner, boolean visible) {
        this.view = view;
        this.owner = owner;
        this.visible = visible;
    }
}
