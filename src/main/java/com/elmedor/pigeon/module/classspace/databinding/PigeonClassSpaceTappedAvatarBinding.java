/*
 * Inflates a layout whose top-level view is a UserAvatarItemView and binds it, so the rootView and
 * avatarView fields refer to the same object.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.business.UserAvatarItemView;
import com.elmedor.pigeon.module.classspace.ClassspaceLayouts;

import java.util.Objects;

public final class PigeonClassSpaceTappedAvatarBinding implements ViewBinding {
    public final UserAvatarItemView rootView;
    public final UserAvatarItemView avatarView;

    public PigeonClassSpaceTappedAvatarBinding(UserAvatarItemView rootView, UserAvatarItemView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root itself, then adds
     * it to parent only when attachToParent is true; parent must be non-null in that case. The
     * root is cast to UserAvatarItemView, so a layout with another root type fails with a
     * ClassCastException.
     */
    public static PigeonClassSpaceTappedAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ClassspaceLayouts.pigeon_class_space_tapped_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        UserAvatarItemView userAvatarItemView = (UserAvatarItemView) root;
        return new PigeonClassSpaceTappedAvatarBinding(userAvatarItemView, userAvatarItemView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
