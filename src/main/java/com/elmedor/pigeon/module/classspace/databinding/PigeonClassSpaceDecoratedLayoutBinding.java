/*
 * Exposes the root, a central icon and the content ConstraintLayout of a decorated layout whose
 * constructor also receives background and icon views for each side plus extra slots.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceDecoratedLayoutBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final View rootView;

    /**
     * Fourteen views plus the root arrive by position, and many share the View or
     * AppCompatImageView types. A caller that reorders arguments gets no compile error, only wrong
     * views.
     */
    public PigeonClassSpaceDecoratedLayoutBinding(View rootView, ImageView iconView, View leftBgView, AppCompatImageView leftIconView, View rightBgView, AppCompatImageView rightIconView, View topBgView, AppCompatImageView topIconView, View bottomBgView, AppCompatImageView bottomIconView, View leftClickView, AppCompatImageView atsIconView, View extraBgView, AppCompatImageView extraIconView, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
