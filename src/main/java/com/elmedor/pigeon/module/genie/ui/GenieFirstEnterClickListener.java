package com.elmedor.pigeon.module.genie.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class GenieFirstEnterClickListener implements View.OnClickListener {

    public final GenieFirstEnterView view;

    private ValueAnimator exitAnimator;

    /**
     * Each click builds and starts a new animator with its own end listener, unless the previous one
     * has not ended yet. Clicks before the first animation ends are ignored, so the hide listener runs once.
     */
    @Override
    public final void onClick(View view) {
        if (exitAnimator != null && exitAnimator.isStarted()) {
            return;
        }
        GenieFirstEnterView genieFirstEnterView = this.view;
        ValueAnimator createFloatAnimator = genieFirstEnterView.createFloatAnimator(
            500L,
            0L,
            new FirstEnterAnimationUpdate(genieFirstEnterView)
        );
        createFloatAnimator.addListener(
            new GenieFirstEnterEndListener(genieFirstEnterView)
        );
        exitAnimator = createFloatAnimator;
        createFloatAnimator.start();
    }

    public GenieFirstEnterClickListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}
