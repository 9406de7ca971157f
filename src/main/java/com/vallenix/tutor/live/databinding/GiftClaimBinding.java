/*
 * Holds the views of a gift claim card inside a FrameLayout root: background and light background
 * layers, a content container, the gift icon and description, a title and subtitle, a teacher
 * avatar and the claim button.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GiftClaimBinding implements ViewBinding {
    public final View bgView;
    public final TextView claimBtn;
    public final ConstraintLayout contentContainer;
    public final TextView giftDescView;
    public final ImageView giftIconView;
    public final View lightBgView;
    public final TextView subtitleView;
    public final ImageView teacherAvatarView;
    public final TextView titleView;
    public final FrameLayout rootView;

    /**
     * Fourteen arguments feed ten fields. view2, view3, view4 and view5 (the 4th, 6th, 7th and
     * 10th arguments) are not stored, so the remaining arguments must stay in this order to land
     * in the right fields.
     */
    public GiftClaimBinding(FrameLayout rootView, View bgView, TextView claimBtn, View view2, ConstraintLayout contentContainer, View view3, View view4, TextView giftDescView, ImageView giftIconView, View view5, View lightBgView, TextView subtitleView, ImageView teacherAvatarView, TextView titleView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.claimBtn = claimBtn;
        this.contentContainer = contentContainer;
        this.giftDescView = giftDescView;
        this.giftIconView = giftIconView;
        this.lightBgView = lightBgView;
        this.subtitleView = subtitleView;
        this.teacherAvatarView = teacherAvatarView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
