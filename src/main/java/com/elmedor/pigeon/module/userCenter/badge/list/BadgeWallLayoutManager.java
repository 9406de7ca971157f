/*
 * Horizontal, non-reversed linear layout for the badge wall that shrinks and fades each child by
 * its distance from the horizontal centre. The effect is applied again after each completed layout
 * and after each horizontal scroll step, so children update as they move.
 */
package com.elmedor.pigeon.module.userCenter.badge.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeWallLayoutManager extends LinearLayoutManager {
    public final float falloff;
    public final float shrink;

    public BadgeWallLayoutManager(Context context) {
        // Mask 6 sets bits 2 and 4, so this constructor ignores the zero arguments and uses
        // falloff 1.5 and shrink 0.5.
        this(context, 0f, 0f, 6);
    }

    // Bits 2 and 4 of defaultsMask select the default falloff and shrink values.
    public BadgeWallLayoutManager(Context context, float falloff, float shrink, int defaultsMask) {
        super(context, 0, false);
        float resolvedFalloff = (defaultsMask & 2) != 0 ? 1.5f : falloff;
        float resolvedShrink = (defaultsMask & 4) != 0 ? 0.5f : shrink;
        this.falloff = resolvedFalloff;
        this.shrink = resolvedShrink;
    }

    @Override
    public void onLayoutCompleted(@Nullable RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleAndAlphaItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, @NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        int scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
        scaleAndAlphaItems();
        return scrollHorizontallyBy;
    }

    public final void scaleAndAlphaItems() {
        int childCount = getChildCount();
        float center = ((float) getWidth()) / ((float) 2);
        // This is the distance at which the effect is full. With a width of 1000, the centre is
        // 500 and fadeRange is 750 at falloff 1.5.
        float fadeRange = center * this.falloff;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                float childCenter = ((float) (childAt.getRight() + childAt.getLeft())) / ((float) 2);
                // Capped at 1, so children farther than fadeRange stop shrinking and stay fully
                // transparent. For example, a child centred at 125 is 375 from 500, which gives a
                // ratio of 0.5.
                float ratio = RangesKt.coerceAtMost(Math.abs(center - childCenter) / fadeRange, (float) 1);
                // With shrink 0.5, a ratio of 0.5 gives scale 0.75 and alpha 0.5, while a centred
                // child keeps scale 1 and alpha 1.
                float scale = 1.0f - (this.shrink * ratio);
                childAt.setScaleX(scale);
                childAt.setScaleY(scale);
                childAt.setAlpha(1 - ratio);
            }
        }
    }
}
