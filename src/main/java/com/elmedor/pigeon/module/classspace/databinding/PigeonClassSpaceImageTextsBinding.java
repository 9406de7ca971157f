/*
 * Exposes the icon and three text views of an image-with-texts item, plus its root.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceImageTextsBinding implements ViewBinding {
    public final ImageView iconView;
    public final View rootView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView titleTextView;

    /**
     * titleTextView is filled from the gestureTextView argument, and iconView takes the iconView
     * argument rather than gestureIconView. Both image parameters are ImageView, so their order
     * matters.
     */
    public PigeonClassSpaceImageTextsBinding(View rootView, View bgView, ImageView gestureIconView, ImageView iconView, FrameLayout infoView, TextView gestureTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleTextView = gestureTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
