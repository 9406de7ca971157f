/*
 * Bundles a ViewAnimator with three nested bindings, kept as loadingState, emptyState and
 * errorState, through which callers reach each state's views. getRoot hands back the animator, so
 * a host deals with the animator as the widget's single root view.
 */
package com.bramenia.tutor.infra.widget.list.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnimatedListBinding implements ViewBinding {
    public final FrameContainerBinding errorState;
    public final LayoutContainerBinding emptyState;
    public final LinearListItemBinding loadingState;
    public final ViewAnimator viewAnimator;

    public AnimatedListBinding(
            @NonNull ViewAnimator viewAnimator,
            @NonNull LinearListItemBinding loadingState,
            @NonNull LayoutContainerBinding emptyState,
            @NonNull FrameContainerBinding errorState,
            @NonNull ViewAnimator viewAnimator2) {
        // Each argument is stored as passed; @NonNull here only guides lint and is not checked
        // when the code runs.
        this.viewAnimator = viewAnimator;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.errorState = errorState;
    }

    @NonNull
    @Override
    public View getRoot() {
        return viewAnimator;
    }
}
