/*
 * Gives typed access to a lesson item's root, title text, Lottie animation view and linear
 * container, each set once in the constructor and exposed as a public final field.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LessonAnimatedItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout container;

    /**
     * infoText is accepted last but not kept in any field, so this binding offers no way to reach
     * it.
     */
    public LessonAnimatedItemBinding(@NonNull View rootView,
                                     @NonNull TextView titleText,
                                     @NonNull LottieAnimationView animationView,
                                     @NonNull LinearLayout container,
                                     @NonNull TextView infoText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.container = container;
    }

    /**
     * Returns the same root view given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
