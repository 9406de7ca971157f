/*
 * Builds the binding for one badge wall item: a LinearLayout root holding a TutorProgressImageView
 * icon, a status text and a title text. inflate creates the layout and hands it to bind. bind
 * looks up the three children in order and returns a binding only when all are present; otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.elmedor.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.widget.TutorProgressImageView;
import com.elmedor.pigeon.R;

/** Binding of tutor_badge_wall_item (one badge of the badge wall), bound by hand in BadgeItemView. */
public final class TutorBadgeWallItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TutorProgressImageView iconView;
    @NonNull public final TextView statusView;
    @NonNull public final TextView titleView;

    public TutorBadgeWallItemBinding(@NonNull LinearLayout rootView, @NonNull TutorProgressImageView iconView,
            @NonNull TextView statusView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorBadgeWallItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the root the parent's layout params; the root is
        // added by hand only when attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.tutor_badge_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorBadgeWallItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure message reports the view that was not
        // found.
        int id = R.id.iconView;
        TutorProgressImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The cast needs the layout's root element to be a LinearLayout.
                    return new TutorBadgeWallItemBinding((LinearLayout) rootView, iconView, statusView, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
