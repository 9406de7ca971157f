package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two FrameLayouts, bigRewardView and contentContainer, share a type. Their argument order is what
 * keeps them apart.
 */
public final class RewardStatusBinding implements ViewBinding {
    public final View bgView;
    public final FrameLayout bigRewardView;
    public final ImageView circleView;
    public final TextView coinCountView;
    public final FrameLayout contentContainer;
    public final TextView descView;
    public final ImageView extraView;
    public final View gradientBgView;
    public final ImageView iconView;
    public final ImageView innerBgView;
    public final View statusView;
    public final ConstraintLayout rootView;

    /**
     * Fields take arguments by position. gradientBgView is the 9th, iconView the 11th, innerBgView
     * the 12th and statusView the 13th and last. extraView is the 8th.
     */
    public RewardStatusBinding(ConstraintLayout constraintLayout, View view, FrameLayout frameLayout, ImageView imageView, TextView textView, FrameLayout frameLayout2, TextView textView2, ImageView imageView2, View view2, View view3, ImageView imageView3, ImageView imageView4, View view4) {
        this.rootView = constraintLayout;
        this.bgView = view;
        this.bigRewardView = frameLayout;
        this.circleView = imageView;
        this.coinCountView = textView;
        this.contentContainer = frameLayout2;
        this.descView = textView2;
        this.extraView = imageView2;
        this.gradientBgView = view2;
        this.iconView = imageView3;
        this.innerBgView = imageView4;
        this.statusView = view4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
