/*
 * Holds the views of an honor progress panel in a FrameLayout root: two Lottie animation views, a
 * progress image view for the honor icon, status and description texts, a coin item container, a
 * shimmer image and background layers, including a two-part progress strip. The binding only
 * stores these references; callers make any animation or progress changes through the public
 * fields.
 */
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

public final class HonorProgressBinding implements ViewBinding {
    public final View animBgView;
    public final LinearLayout coinItemContainer;
    public final ConstraintLayout contentContainer;
    public final LottieAnimationView honorAnimView;
    public final TutorProgressImageView honorIconView;
    public final TextView honorStatusView;
    public final View lightBgView;
    /**
     * progressStripBg and progressStripFg are plain Views with no progress logic here; the binding
     * only exposes them.
     */
    public final View progressStripBg;
    public final View progressStripFg;
    public final LottieAnimationView quizKillerAnimView;
    public final TextView quizKillerDescView;
    public final TextView quizStatusView;
    public final ImageView shimmerView;
    public final FrameLayout rootView;

    /**
     * Fifteen arguments feed fourteen fields. Only the fifth, view2, which sits between
     * contentContainer and honorAnimView, is not stored.
     */
    public HonorProgressBinding(FrameLayout rootView, View animBgView, LinearLayout coinItemContainer, ConstraintLayout contentContainer, View view2, LottieAnimationView honorAnimView, TutorProgressImageView honorIconView, TextView honorStatusView, View lightBgView, View progressStripBg, View progressStripFg, LottieAnimationView quizKillerAnimView, TextView quizKillerDescView, TextView quizStatusView, ImageView shimmerView) {
        this.rootView = rootView;
        this.animBgView = animBgView;
        this.coinItemContainer = coinItemContainer;
        this.contentContainer = contentContainer;
        this.honorAnimView = honorAnimView;
        this.honorIconView = honorIconView;
        this.honorStatusView = honorStatusView;
        this.lightBgView = lightBgView;
        this.progressStripBg = progressStripBg;
        this.progressStripFg = progressStripFg;
        this.quizKillerAnimView = quizKillerAnimView;
        this.quizKillerDescView = quizKillerDescView;
        this.quizStatusView = quizStatusView;
        this.shimmerView = shimmerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
