package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every argument lands in a field. The root comes first, then the other seven in declared field
 * order.
 */
public final class QuizKillerResultBinding implements ViewBinding {
    public final View animBgView;
    public final LottieAnimationView badgeAnimView;
    public final TextView centerQuizKillerDescView;
    public final View honorAnimGuideView;
    public final LottieAnimationView quizKillerAnimView;
    public final TextView quizKillerDescView;
    public final LottieAnimationView quizResultAnimView;
    public final ConstraintLayout rootView;

    /**
     * The three LottieAnimationViews are the 3rd, 6th and 8th arguments. Swapping any two compiles
     * but plays the wrong animation.
     */
    public QuizKillerResultBinding(ConstraintLayout constraintLayout, View view, LottieAnimationView lottieAnimationView, TextView textView, View view2, LottieAnimationView lottieAnimationView2, TextView textView2, LottieAnimationView lottieAnimationView3) {
        this.rootView = constraintLayout;
        this.animBgView = view;
        this.badgeAnimView = lottieAnimationView;
        this.centerQuizKillerDescView = textView;
        this.honorAnimGuideView = view2;
        this.quizKillerAnimView = lottieAnimationView2;
        this.quizKillerDescView = textView2;
        this.quizResultAnimView = lottieAnimationView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
