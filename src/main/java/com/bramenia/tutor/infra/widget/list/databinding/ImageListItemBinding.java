/*
 * Holds the views of an image-bearing list item: two ImageViews, plus a root and a footer kept as
 * Object. An int layoutVariant chosen by the caller decides how getRoot casts the root.
 */
package com.bramenia.tutor.infra.widget.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageListItemBinding implements ViewBinding {
    public final ImageView arrowView;
    public final ImageView iconView;
    public final int layoutVariant;
    public final Object root;
    /**
     * Kept as Object even though the constructor takes a View, so readers must cast it back before
     * calling View methods on it.
     */
    public final Object footer;

    public ImageListItemBinding(
            @NonNull View root, @NonNull ImageView iconView, @NonNull ImageView arrowView,
            @NonNull View footer, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.root = root;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.footer = footer;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 casts root to FrameLayout, so a root that is, for example, a LinearLayout
        // throws ClassCastException here. Any other variant, such as 1 or -1, casts to View, which
        // always succeeds because the constructor only accepts a View.
        switch (layoutVariant) {
            case 0:
                return (FrameLayout) root;
            default:
                return (View) root;
        }
    }
}
