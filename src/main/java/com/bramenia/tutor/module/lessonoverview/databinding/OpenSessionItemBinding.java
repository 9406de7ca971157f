package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionItemStatusView;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding for an open session item. The root is a plain View, so its concrete type comes from
 * the inflated layout.
 */
public final class OpenSessionItemBinding implements ViewBinding {
    public final ImageView avatarView;
    public final TextView countView;
    public final TextView detailView;

    public final View rootView;
    public final View dividerView;
    public final TextView subtitleView;
    public final OpenSessionItemStatusView statusView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * All ten arguments are positional. The four TextViews map in order to title, subtitle, count
     * and detail, so swapping them at a call site mislabels the text.
     */
    public OpenSessionItemBinding(View view, View view2, OpenSessionItemStatusView openSessionItemStatusView, FrameLayout frameLayout, ImageView imageView, View view3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = view;
        this.dividerView = view2;
        this.statusView = openSessionItemStatusView;
        this.avatarView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.countView = textView3;
        this.detailView = textView4;
    }
}
