package com.vallenix.tutor.live.module.nickname;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides the entrance root vertically over 300 ms. For a height of 200, showing starts at 200 and
 * animates to 0; hiding starts at 0 and animates to 200.
 */
public final class SlideRunnable implements Runnable {
    public final boolean visible;
    public final NicknameViewImpl owner;
    public final View view;

    @Override
    public final void run() {
        View slideView = this.view;
        boolean z = this.visible;
        NicknameViewImpl nicknameViewImpl = this.owner;
        Animator animator = nicknameViewImpl.entranceAnimator;
        if (animator != null) {
            // Listeners are removed before cancel, because cancel would otherwise deliver cancel
            // and end callbacks to them.
            animator.removeAllListeners();
        }
        animator = nicknameViewImpl.entranceAnimator;
        if (animator != null) {
            animator.cancel();
        }
        float height = (float) nicknameViewImpl.getEntranceBinding().rootView.getHeight();
        float f = 0.0f;
        slideView.setTranslationY(z ? height : 0.0f);
        if (!z) {
            f = height;
        }
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(nicknameViewImpl.getEntranceBinding().rootView, View.TRANSLATION_Y, new float[]{f});
        animator2.setDuration(300);
        animator2.start();
        nicknameViewImpl.entranceAnimator = animator2;
    }

    public SlideRunnable(View view, NicknameViewImpl nicknameViewImpl, boolean z) {
        this.view = view;
        this.owner = nicknameViewImpl;
        this.visible = z;
    }
}
