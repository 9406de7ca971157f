package com.elmedor.pigeon.module.genie.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class GenieFirstEnterClickListener implements View.OnClickListener {

    public final GenieFirstEnterView view;

    /**
     * Each click builds and starts a new animator with its own end listener. Two clicks before the
     * first animation ends therefore run two animations, and the hide listener runs twice.
     */
    @Override
    public final void onClick(View view) {
        GenieFirstEnterView genieFirstEnterView = this.view;
        int style = GenieFirstEnterView.DEFAULT_STYLE;
        ValueAnimator createFloatAnimator = genieFirstEnterView.createFloatAnimator(
            500L,
            0L,
            new FirstEnterAnimationUpdate(genieFirstEnterView)
        );
        createFloatAnimator.addListener(
            new GenieFirstEnterEndListener(genieFirstEnterView)
        );
        createFloatAnimator.start();
    }

    public GenieFirstEnterClickListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}
