package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.widget.TutorProgressImageView;

/**
 * getRoot returns the outer FrameLayout, not contentContainer. Callers wanting the
 * ConstraintLayout must use the field.
 */
public final class HonorProgressBinding implements ViewBinding {
    public final View animBgView;
    public final LinearLayout coinItemContainer;
    public final ConstraintLayout contentContainer;
    public final LottieAnimationView honorAnimView;
    public final TutorProgressImageView honorIconView;
    public final TextView honorStatusView;
    public final View lightBgView;
    public final View progressStripBg;
    public final View progressStripFg;
    public final LottieAnimationView quizKillerAnimView;
    public final TextView quizKillerDescView;
    public final TextView quizStatusView;
    public final ImageView shimmerView;
    public final FrameLayout rootView;

    /**
     * Fields take arguments by position. lightBgView, progressStripBg and progressStripFg are the
     * 9th to 11th Views. quizKillerAnimView is the second LottieAnimationView (12th), distinct
     * from honorAnimView (6th), and shimmerView is the last.
     */
    public HonorProgressBinding(FrameLayout frameLayout, View view, LinearLayout linearLayout, ConstraintLayout constraintLayout, View view2, LottieAnimationView lottieAnimationView, TutorProgressImageView tutorProgressImageView, TextView textView, View view3, View view4, View view5, LottieAnimationView lottieAnimationView2, TextView textView2, TextView textView3, ImageView imageView) {
        this.rootView = frameLayout;
        this.animBgView = view;
        this.coinItemContainer = linearLayout;
        this.contentContainer = constraintLayout;
        this.honorAnimView = lottieAnimationView;
        this.honorIconView = tutorProgressImageView;
        this.honorStatusView = textView;
        this.lightBgView = view3;
        this.progressStripBg = view4;
        this.progressStripFg = view5;
        this.quizKillerAnimView = lottieAnimationView2;
        this.quizKillerDescView = textView2;
        this.quizStatusView = textView3;
        this.shimmerView = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
