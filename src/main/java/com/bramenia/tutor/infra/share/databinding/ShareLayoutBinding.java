/*
 * Wraps an existing share layout as a ViewBinding. The constructor receives the root
 * ConstraintLayout and its child views and keeps five of them in final fields, so callers read
 * views as fields instead of looking them up. getRoot returns the root so the whole tree can be
 * attached or shown.
 */
package com.bramenia.tutor.infra.share.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShareLayoutBinding implements ViewBinding {

    public final FrameLayout container;
    public final ImageView icon;
    public final LinearLayout contentLayout;
    public final ConstraintLayout root;
    public final ScrollView scrollView;

    /**
     * Arguments are matched by position only, so a caller must pass views in exactly this order;
     * the final fields are set once here and cannot be reassigned later.
     */
    public ShareLayoutBinding(ConstraintLayout rootView, ImageView iconView, FrameLayout containerView, HorizontalScrollView horizontalScrollViewView, ScrollView scrollViewView, View tabLayoutCoverView, TextView titleView, LinearLayout contentLayoutView) {
        this.root = rootView;
        this.icon = iconView;
        this.container = containerView;
        this.scrollView = scrollViewView;
        this.contentLayout = contentLayoutView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
