package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.mic.audiomic.ui.VolumeBar;
import com.vallenix.tutor.live.ui.CircleImageView;
import com.vallenix.tutor.live.ui.widget.adminInterception.AdminInterceptionTextView;

/**
 * Bundles the mic user info views. The caller must pass views it has already found, because the
 * constructor does no lookups.
 */
public final class MicUserInfoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CircleImageView avatarView;
    public final AdminInterceptionTextView micApplyBtn;
    public final ConstraintLayout micContentContainer;
    public final Group micUserInfoGroup;
    public final TextView micWaitTipView;
    public final TextView nickNameView;
    public final TextView onMicTipView;
    public final ImageView toggleBtn;
    public final VolumeBar volumeBar;

    /**
     * Fields take arguments by position, not by type. micWaitTipView, nickNameView and
     * onMicTipView are the 7th, 8th and 9th arguments, so swapping those TextViews still compiles
     * but binds the wrong text.
     */
    public MicUserInfoBinding(FrameLayout frameLayout, CircleImageView circleImageView, AdminInterceptionTextView adminInterceptionTextView, ConstraintLayout constraintLayout, TextView textView, Group group, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, VolumeBar volumeBar2) {
        this.rootView = frameLayout;
        this.avatarView = circleImageView;
        this.micApplyBtn = adminInterceptionTextView;
        this.micContentContainer = constraintLayout;
        this.micUserInfoGroup = group;
        this.micWaitTipView = textView2;
        this.nickNameView = textView3;
        this.onMicTipView = textView4;
        this.toggleBtn = imageView;
        this.volumeBar = volumeBar2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
