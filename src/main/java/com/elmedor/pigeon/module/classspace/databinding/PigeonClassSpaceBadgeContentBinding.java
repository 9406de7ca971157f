/*
 * Holds the views of a badge content block: a title text, a plain image, a shaped avatar and a
 * UserInfoContentView. The constructor stores each argument into a final field, and getRoot
 * returns the root view it was given.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmedor.pigeon.classspace.ui.items.UserInfoContentView;

public final class PigeonClassSpaceBadgeContentBinding implements ViewBinding {
    public final ShapeableImageView avatarView;
    public final ImageView imageView;
    public final UserInfoContentView infoView;
    public final View rootView;
    public final TextView titleView;

    public PigeonClassSpaceBadgeContentBinding(View rootView, TextView titleView, ImageView imageView, ShapeableImageView avatarView, UserInfoContentView infoView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.infoView = infoView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
