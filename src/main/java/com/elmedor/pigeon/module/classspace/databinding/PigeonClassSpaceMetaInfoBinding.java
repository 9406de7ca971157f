/*
 * Exposes the icon, title, second and third text views of a meta info block, plus its root.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceMetaInfoBinding implements ViewBinding {
    public final ImageView iconView;
    public final View rootView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView titleTextView;

    /**
     * iconView takes the gestureIconView argument. The three TextView parameters map by position
     * to titleTextView, secondTextView and thirdTextView, so their order must match the layout.
     */
    public PigeonClassSpaceMetaInfoBinding(View rootView, FrameLayout gestureContainer, ImageView gestureIconView, View titleBgView, View subtitleContainer, TextView titleTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.iconView = gestureIconView;
        this.titleTextView = titleTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
