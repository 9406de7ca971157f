/*
 * Shows or hides the sign-in strip's left and right arrows once scrolling stops, based on which
 * items the linear layout manager shows fully.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final SignInItemsHolder holder;

    public ScrollVisibilityListener(SignInItemsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        // The arrows are updated only on SCROLL_STATE_IDLE. A layout manager that is not a
        // LinearLayoutManager leaves them unchanged.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = null;
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                View nextArrow = this.holder.getBinding().rightIcon;
                boolean showNext = true;
                // The right arrow hides once the last fully visible position reaches the final
                // index. With 8 items, position 7 gives 7 >= 7 and hides it, while position 6
                // keeps it shown.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= this.holder.getAdapter().getItemCount() - 1) {
                    showNext = false;
                }
                nextArrow.setVisibility(showNext ? View.VISIBLE : View.GONE);
                View previousArrow = this.holder.getBinding().leftIcon;
                boolean showPrevious = true;
                // The left arrow hides at position 0, and also when no item is fully visible,
                // because the manager then returns -1. With no items both arrows hide, since -1 >=
                // -1 holds as well.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
                    showPrevious = false;
                }
                previousArrow.setVisibility(showPrevious ? View.VISIBLE : View.GONE);
            }
        }
    }
}
