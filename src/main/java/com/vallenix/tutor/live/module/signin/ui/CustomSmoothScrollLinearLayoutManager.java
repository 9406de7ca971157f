/*
 * LinearLayoutManager whose smoothScrollToPosition runs the local SmoothScroller. Scrolls started
 * this way use that scroller's per-pixel speed and stop with the target item at the start edge.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomSmoothScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void smoothScrollToPosition(@Nullable RecyclerView recyclerView, @Nullable RecyclerView.State state, int position) {
        Context context;
        // A null RecyclerView gives the scroller a null context instead of failing here.
        if (recyclerView != null) {
            context = recyclerView.getContext();
        } else {
            context = null;
        }
        SmoothScroller smoothScroller = new SmoothScroller(context);
        // The target position must be set before startSmoothScroll so the scroller knows where to
        // stop.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public CustomSmoothScrollLinearLayoutManager(@NotNull Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
