/*
 * Binds a content layout built from an action view, an icon and a user info view, and exposes
 * those three and the root as final fields.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceActionContentView;
import com.elmedor.pigeon.classspace.ui.items.UserInfoContentView;

public final class PigeonClassSpaceConvertedContentBinding implements ViewBinding {
    public final ClassSpaceActionContentView actionView;
    public final ImageView iconView;
    public final UserInfoContentView infoView;
    public final View rootView;

    /**
     * Arguments are matched only by position, and several parameters accept the same view types,
     * since a ShapeableImageView is an ImageView and a TextView is a View. Swapped arguments
     * therefore compile without error.
     */
    public PigeonClassSpaceConvertedContentBinding(View rootView, ClassSpaceActionContentView actionView, ShapeableImageView backgroundView, ImageView iconView, TextView titleView, View topView, UserInfoContentView infoView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.infoView = infoView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
