/*
 * Holds direct references to the views of an item that shows a user avatar, a divider and a name,
 * so callers reach them without repeated lookups. getRoot hands back the top-level view that was
 * passed in.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.business.UserAvatarItemView;

public final class PigeonClassSpaceAvatarDividerBinding implements ViewBinding {
    public final UserAvatarItemView avatarView;
    public final View rootView;
    public final View dividerView;
    public final TextView nameView;

    public PigeonClassSpaceAvatarDividerBinding(View rootView, View divider, UserAvatarItemView avatarView, TextView nameView) {
        this.rootView = rootView;
        this.dividerView = divider;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
