package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.widget.pressable.PressableFrameLayout;

/**
 * Holds a card with three text lines, a pressable frame, a Lottie animation and an image.
 */
public final class MyCourseLottieBinding implements ViewBinding {
    public final LottieAnimationView animation;
    public final TextView firstText;
    public final ImageView image;
    public final PressableFrameLayout pressableFrame;
    public final View rootView;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Arguments bind by position: root, three texts, pressable frame, animation, then the image as
     * eighth. Reordering the same-typed text views swaps them without a compile error.
     */
    public MyCourseLottieBinding(View view, TextView textView, TextView textView2, TextView textView3, PressableFrameLayout pressableFrameLayout, LottieAnimationView lottieAnimationView, View view2, ImageView imageView, FrameLayout frameLayout, TextView textView4) {
        this.rootView = view;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.pressableFrame = pressableFrameLayout;
        this.animation = lottieAnimationView;
        this.image = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
