/*
 * Animator update listener that turns each animated value into a start angle and passes it to
 * RefreshView.setStartDegrees for the RefreshView it was given.
 */
package com.dinuscxj.refresh.tutor;

import android.animation.ValueAnimator;

public class RefreshRotateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RefreshView refreshView;

    public RefreshRotateListener(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other value type fails this cast.
        final float value = (float) animation.getAnimatedValue();
        // one full turn per animation cycle, starting at 285 degrees
        RefreshView.setStartDegrees(refreshView, (value * 360) + 285);
    }
}
