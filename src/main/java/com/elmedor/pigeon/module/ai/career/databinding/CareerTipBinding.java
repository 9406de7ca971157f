/*
 * Holds a tip layout's root, title, subtitle and count texts and icon, all stored as passed;
 * getRoot returns the first.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CareerTipBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final ImageView iconView;

    public CareerTipBinding(View rootView, TextView titleText, TextView subtitleText,
                            TextView countText, ImageView iconView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
