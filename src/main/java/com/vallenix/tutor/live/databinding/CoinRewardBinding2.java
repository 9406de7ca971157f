/*
 * Holds the views of a coin reward layout rooted in a ConstraintLayout: several image layers, a
 * gradient view, and text views for the coin count and the description.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CoinRewardBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView bgView;
    public final ImageView circleView;
    public final TextView coinCountView;
    public final TextView descView;
    public final View gradientBgView;
    public final ImageView innerBgView;

    /**
     * Ten arguments feed seven fields. The second ConstraintLayout and the second TextView are
     * dropped, so coinCountView takes the first TextView and descView takes the third.
     */
    public CoinRewardBinding2(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, ImageView imageView3, View view, ImageView imageView4) {
        this.rootView = constraintLayout;
        this.bgView = imageView;
        this.circleView = imageView2;
        this.coinCountView = textView;
        this.descView = textView3;
        this.gradientBgView = view;
        this.innerBgView = imageView4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
