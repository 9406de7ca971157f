package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is the FrameLayout passed first, even though it is declared last. getRoot returns it,
 * not contentContainer.
 */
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
     * Fields take arguments by position. claimBtn is the 3rd, contentContainer the 5th,
     * giftDescView the 8th, giftIconView the 9th and lightBgView the 11th. subtitleView,
     * teacherAvatarView and titleView are the last three.
     */
    public GiftClaimBinding(FrameLayout frameLayout, View view, TextView textView, View view2, ConstraintLayout constraintLayout, View view3, View view4, TextView textView2, ImageView imageView, View view5, View view6, TextView textView3, ImageView imageView2, TextView textView4) {
        this.rootView = frameLayout;
        this.bgView = view;
        this.claimBtn = textView;
        this.contentContainer = constraintLayout;
        this.giftDescView = textView2;
        this.giftIconView = imageView;
        this.lightBgView = view6;
        this.subtitleView = textView3;
        this.teacherAvatarView = imageView2;
        this.titleView = textView4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
