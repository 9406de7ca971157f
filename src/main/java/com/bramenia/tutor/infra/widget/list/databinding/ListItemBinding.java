/*
 * Binds one of two list row layouts and records which one in layoutVariant: 0 for a RelativeLayout
 * root, 1 for a ConstraintLayout root with a UserAvatarItemView. Fields whose view type differs
 * between the two layouts are typed Object, so callers check layoutVariant before casting them,
 * and getRoot does the same.
 */
package com.bramenia.tutor.infra.widget.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.business.UserAvatarItemView;

public final class ListItemBinding implements ViewBinding {
    public final Object root;
    /**
     * A LinearLayout when layoutVariant is 0 and a UserAvatarItemView when it is 1.
     */
    public final Object avatarView;
    @Nullable
    public final View actionView;
    public final View divider;
    /**
     * subtitleText is a FrameLayout in variant 0 and a TextView in variant 1, while timeText is a
     * ProgressBar or a TextView and may be null in both. For example, casting subtitleText to
     * TextView when layoutVariant is 0 throws ClassCastException.
     */
    public final Object subtitleText;
    public final Object timeText;
    public final TextView titleText;
    public final int layoutVariant;

    public ListItemBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout avatarView,
            @NonNull TextView titleText,
            @NonNull FrameLayout subtitleText,
            @Nullable ProgressBar timeText,
            @NonNull View divider,
            @Nullable View actionView) {
        this.layoutVariant = 0;
        this.root = root;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.divider = divider;
        this.actionView = actionView;
    }

    /**
     * Parameter order differs from the other constructor: divider comes right after avatarView
     * here but after timeText there. The root and avatar argument types decide which overload a
     * call resolves to, so check that the other arguments follow that overload's order.
     */
    public ListItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull UserAvatarItemView avatarView,
            @NonNull View divider,
            @NonNull TextView titleText,
            @Nullable TextView subtitleText,
            @Nullable TextView timeText,
            @Nullable View actionView) {
        this.layoutVariant = 1;
        this.root = root;
        this.avatarView = avatarView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.actionView = actionView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each constructor pairs its variant with the matching root type, so the cast taken here
        // always succeeds.
        switch (layoutVariant) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
