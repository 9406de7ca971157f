/*
 * Spins a GenieFirstEnterView's stub image counterclockwise as a float animator advances.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.ValueAnimator;

public final class GenieRotateListener implements ValueAnimator.AnimatorUpdateListener {

    public final GenieFirstEnterView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Maps progress to degrees: 0.25 gives -90 and 1.0 a full -360 turn; non-Float values fail
        // the cast above.
        view.stubBinding.imageView.setRotation(value * -360);
    }

    public GenieRotateListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}
