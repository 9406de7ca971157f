/*
 * Holds a FrameLayout root along with a divider view, an inner FrameLayout container and an image,
 * and returns the root from getRoot.
 */
package com.bramenia.tutor.infra.widget.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameContentBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final View divider;
    public final ImageView imageView;
    public final FrameLayout rootView;

    /**
     * rootView and contentContainer are both FrameLayouts, so swapping them compiles without
     * error. divider is typed as plain View, so any view kind fits there.
     */
    public FrameContentBinding(FrameLayout rootView, View divider, FrameLayout contentContainer, ImageView imageView, FrameLayout frameLayout3) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
