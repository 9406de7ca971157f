package com.vallenix.tutor.live.module.signin.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final SignInItemsHolder holder;

    public ScrollVisibilityListener(SignInItemsHolder signInItemsHolder) {
        this.holder = signInItemsHolder;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        SignInItemsHolder signInItemsHolder = this.holder;
        // The arrows are updated only on SCROLL_STATE_IDLE (0). A layout manager that is not a
        // LinearLayoutManager leaves them unchanged.
        if (i == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = null;
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                View imageView = signInItemsHolder.getBinding().rightIcon;
                boolean z = true;
                // The same rules as ArrowVisibilityRunnable apply. The next arrow hides once the
                // last item is fully visible, and the previous arrow shows only past index 0.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= signInItemsHolder.getAdapter().getItemCount() - 1) {
                    z = false;
                }
                imageView.setVisibility(z ? 0 : 8);
                View imageView2 = signInItemsHolder.getBinding().leftIcon;
                boolean z2 = true;
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
                    z2 = false;
                }
                imageView2.setVisibility(z2 ? 0 : 8);
            }
        }
    }
}
