/*
 * Drives the quiz rank bars frame by frame. On every animator update it reads the current integer
 * value and sets a progress on each bar. The counts are read live from the owning widget's
 * correctCounts, so a change to that list during the animation shows on the next frame.
 */
package com.vallenix.tutor.live.module.liveranklist.quiz;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Scales each bar's progress to its correct count times the animated value over the maximum.
public final class RankBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final List bars;
    public final QuizRankListWidget owner;
    public final int maxProgress;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final List barList = this.bars;
        final QuizRankListWidget widget = this.owner;
        final int max = this.maxProgress;
        // The animator must yield Integer values; any other value type fails this cast.
        final int animatedValue = (Integer) animation.getAnimatedValue();
        int index = 0;
        for (final Object item : barList) {
            final int nextIndex = index + 1;
            // Throws if the index counter has wrapped past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final ProgressBar progressBar = (ProgressBar)item;
            final List correctCounts = widget.correctCounts;
            Integer value;
            // Bars beyond the last available count get 0, so extra bars stay empty instead of
            // throwing.
            if (index >= 0 && index <= CollectionsKt.getLastIndex(correctCounts)) {
                value = (Integer)correctCounts.get(index);
            }
            else {
                value = 0;
            }
            // Integer math, multiplying before dividing. For example, count 6, animated value 50
            // and max 100 give 300 / 100 = 3. maxProgress must be nonzero or this throws
            // ArithmeticException.
            progressBar.setProgress(value * animatedValue / max);
            index = nextIndex;
        }
    }

    public RankBarAnimatorListener(final List bars, final QuizRankListWidget owner, final int maxProgress) {
        this.bars = bars;
        this.owner = owner;
        this.maxProgress = maxProgress;
    }
}
