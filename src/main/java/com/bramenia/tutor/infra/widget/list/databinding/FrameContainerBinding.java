/*
 * Wraps a FrameLayout as a ViewBinding. The constructor keeps only the root, and getRoot returns
 * that same FrameLayout, which is what AnimatedListBinding exposes through its errorState field.
 */
package com.bramenia.tutor.infra.widget.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FrameContainerBinding(
            @NonNull FrameLayout root, @NonNull ProgressBar progressBar,
            @Nullable FrameLayout container) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
