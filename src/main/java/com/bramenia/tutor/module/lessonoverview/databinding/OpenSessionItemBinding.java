/*
 * Holds the views of one open-session item under a root View that getRoot returns. These are a
 * divider, an OpenSessionItemStatusView, an avatar image and title, subtitle, count and detail
 * texts.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionItemStatusView;
import androidx.viewbinding.ViewBinding;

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
     * Arguments map by position: divider second, status third, avatar fifth, then title, subtitle,
     * count and detail from seventh to tenth. The FrameLayout in fourth place and the View in
     * sixth place must still be passed.
     */
    public OpenSessionItemBinding(View rootView, View dividerView, OpenSessionItemStatusView statusView, FrameLayout frameLayout, ImageView avatarView, View view3, TextView titleView, TextView subtitleView, TextView countView, TextView detailView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.statusView = statusView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.detailView = detailView;
    }
}
