/*
 * Groups the root of an avatar image layout with its shaped avatar image and a separate icon. The
 * root is handed back through getRoot to meet the ViewBinding contract.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PigeonClassSpaceAvatarImageBinding implements ViewBinding {
    public final ShapeableImageView avatarView;
    public final ImageView iconView;
    public final View rootView;

    public PigeonClassSpaceAvatarImageBinding(View rootView, ShapeableImageView avatarView, ImageView iconView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
