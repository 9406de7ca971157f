/*
 * Inflates the badge share card layout and holds its LinearLayout root with the avatar, badge
 * icon, badge title and description views. inflate looks up each child by id in turn. It returns a
 * binding only when all four are found and otherwise throws, so a caller never gets a binding with
 * a missing view.
 */
package com.elmedor.pigeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.R;

/** Binding of share_explorer_badge (a badge's share card), used by the badge share views. */
public final class ShareExplorerBadgeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView avatarView;
    @NonNull public final TextView badgeDescView;
    @NonNull public final ImageView badgeIcon;
    @NonNull public final TextView badgeTitle;

    public ShareExplorerBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
            @NonNull TextView badgeDescView, @NonNull ImageView badgeIcon, @NonNull TextView badgeTitle) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.badgeDescView = badgeDescView;
        this.badgeIcon = badgeIcon;
        this.badgeTitle = badgeTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareExplorerBadgeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root the parent's layout params,
        // and the root is added by hand only when attachToParent is set, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.share_explorer_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup, so when a lookup returns null the exception below names
        // the resource of the view that was not found.
        int id = R.id.avatarView;
        ImageView avatarView = ViewBindings.findChildViewById(root, id);
        if (avatarView != null) {
            id = R.id.badgeDescView;
            TextView badgeDescView = ViewBindings.findChildViewById(root, id);
            if (badgeDescView != null) {
                id = R.id.badgeIcon;
                ImageView badgeIcon = ViewBindings.findChildViewById(root, id);
                if (badgeIcon != null) {
                    id = R.id.badgeTitle;
                    TextView badgeTitle = ViewBindings.findChildViewById(root, id);
                    if (badgeTitle != null) {
                        // The cast needs the layout's root element to be a LinearLayout.
                        return new ShareExplorerBadgeBinding((LinearLayout) root, avatarView, badgeDescView, badgeIcon, badgeTitle);
                    }
                }
            }
        }
        // Reached only when a lookup found nothing; the order avatar, description, icon, title
        // decides which id is reported when several are missing.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
