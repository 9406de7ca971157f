/*
 * Holds the views of a reward status card under a ConstraintLayout root: background, inner,
 * gradient and circle layers, icon and extra images, coin count and description texts, a status
 * view, and two FrameLayouts for the content and a big reward.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    /**
     * contentContainer and bigRewardView are both FrameLayouts. The constructor tells them apart
     * only by position, as the 6th and 3rd arguments.
     */
    public final View statusView;
    public final ConstraintLayout rootView;

    /**
     * Thirteen arguments feed twelve fields. Only the tenth, view3, which sits between
     * gradientBgView and iconView, is not stored.
     */
    public RewardStatusBinding(ConstraintLayout rootView, View bgView, FrameLayout bigRewardView, ImageView circleView, TextView coinCountView, FrameLayout contentContainer, TextView descView, ImageView extraView, View gradientBgView, View view3, ImageView iconView, ImageView innerBgView, View statusView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.bigRewardView = bigRewardView;
        this.circleView = circleView;
        this.coinCountView = coinCountView;
        this.contentContainer = contentContainer;
        this.descView = descView;
        this.extraView = extraView;
        this.gradientBgView = gradientBgView;
        this.iconView = iconView;
        this.innerBgView = innerBgView;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
