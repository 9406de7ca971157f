/*
 * Groups the views of one image viewer page as public final fields, all assigned once in the
 * constructor. Callers read those fields instead of searching the view tree. getRoot hands back
 * the outer frame, so every other referenced view is reached either through its field or under
 * that root.
 */
package com.bramenia.tutor.module.imageviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageViewerPageBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView imageView;
    public final ImageView imageView3;
    public final ImageView closeButton;
    public final FrameLayout rootLayout;
    public final ImageView moreButton;
    public final ProgressBar loadingProgress;
    public final LinearLayout topBar;
    public final LinearLayout bottomBar;

    /**
     * Arguments bind by position, and their order differs from the field order. For example,
     * container is the tenth argument and moreButton the eleventh, so a call that lists views in
     * field order stores them in the wrong fields.
     */
    public ImageViewerPageBinding(FrameLayout rootLayout, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, LinearLayout topBar, LinearLayout bottomBar, ProgressBar loadingProgress, ImageView closeButton, FrameLayout container, ImageView moreButton) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.loadingProgress = loadingProgress;
        this.closeButton = closeButton;
        this.container = container;
        this.moreButton = moreButton;
    }

    /**
     * Gives back rootLayout, the first constructor argument, not container, even though both are
     * FrameLayouts.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
