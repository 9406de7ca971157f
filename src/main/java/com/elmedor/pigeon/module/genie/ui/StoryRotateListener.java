/*
 * Spins a StoryLoadStateView's icon image clockwise as a float animator advances.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.ValueAnimator;

public final class StoryRotateListener implements ValueAnimator.AnimatorUpdateListener {

    public final StoryLoadStateView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Progress 0.5 gives 180 degrees and 1.0 a full turn; the animator must yield Float
        // values.
        view.binding.iconImage.setRotation(value * 360);
    }

    public StoryRotateListener(StoryLoadStateView storyLoadStateView) {
        view = storyLoadStateView;
    }
}
