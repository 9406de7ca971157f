package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CareerItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The titleText field takes the argument named subtitleText, and subtitleText takes titleText.
     * Renaming or reordering either one changes which view callers write into.
     */
    public CareerItemBinding(ConstraintLayout rootLayout, View overlayView, ImageView imageView,
                             ImageView iconView, TextView subtitleText, View bottomFadeView,
                             ImageView iconBackgroundImage, TextView titleText,
                             TextView lockedIconView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = subtitleText;
        this.subtitleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
