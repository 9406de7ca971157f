/*
 * Holds a root view, a round ripple view, an image, two dividers and three text views for one
 * item, all set once through the constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.anim.RoundRippleView;

public final class MyCourseRippleBinding implements ViewBinding {
    public final View rootView;
    public final View bottomDivider;
    public final View divider;
    public final TextView firstText;
    public final ImageView image;
    public final TextView secondText;
    public final RoundRippleView rippleView;
    public final TextView thirdText;

    /**
     * Parameter names give no hint, so position alone decides each field: ripple view, top
     * divider, image, bottom divider, then first to third text.
     */
    public MyCourseRippleBinding(View view, RoundRippleView roundRippleView, View view2, ImageView imageView, View view3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.rippleView = roundRippleView;
        this.divider = view2;
        this.image = imageView;
        this.bottomDivider = view3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
