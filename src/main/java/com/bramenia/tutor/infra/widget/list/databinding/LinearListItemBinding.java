/*
 * Holds a list row's views: a LinearLayout root that getRoot returns, an icon, a title, and
 * optional divider and bottom views.
 */
package com.bramenia.tutor.infra.widget.list.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LinearListItemBinding implements ViewBinding {
    public final View bottomView;
    @Nullable
    public final View divider;
    public final ImageView iconView;
    @NonNull
    public final LinearLayout root;
    public final TextView titleText;

    public LinearListItemBinding(
            @NonNull LinearLayout root, @Nullable View divider, @NonNull ImageView iconView,
            @Nullable LinearLayout content, @NonNull TextView titleText, @Nullable View bottomView) {
        this.root = root;
        this.divider = divider;
        this.iconView = iconView;
        this.titleText = titleText;
        this.bottomView = bottomView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
