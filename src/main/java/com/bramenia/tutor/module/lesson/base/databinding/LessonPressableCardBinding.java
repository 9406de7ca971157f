/*
 * Keeps typed references to the views of a pressable lesson card: the pressable container and
 * action button, icon, title, subtitle, Lottie animation, duration, status icon, price and button
 * texts. The constructor takes seventeen views and stores eleven of them, the root included, in
 * public final fields set once; getRoot returns that root.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.android.common.widget.pressable.PressableLinearLayout;

public final class LessonPressableCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final PressableLinearLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final PressableFrameLayout actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView buttonText;

    /**
     * The order is positional and strict: buttonPlaceholderView and contentBarrier come before
     * container, and secondaryPlaceholderView2 sits between statusIcon and priceText. The
     * placeholders, barrier, gamePlaceholderFrame and timeFrame are accepted but not kept. Many
     * parameters share the View, TextView or FrameLayout type, so a misordered call still compiles
     * and binds the wrong view.
     */
    public LessonPressableCardBinding(@NonNull View rootView,
                                      @NonNull View buttonPlaceholderView,
                                      @NonNull Barrier contentBarrier,
                                      @NonNull PressableLinearLayout container,
                                      @NonNull ImageView iconImage,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText,
                                      @NonNull PressableFrameLayout actionButton,
                                      @NonNull LottieAnimationView animationView,
                                      @NonNull View secondaryPlaceholderView,
                                      @NonNull FrameLayout gamePlaceholderFrame,
                                      @NonNull TextView durationText,
                                      @NonNull FrameLayout timeFrame,
                                      @NonNull ImageView statusIcon,
                                      @NonNull View secondaryPlaceholderView2,
                                      @NonNull TextView priceText,
                                      @NonNull TextView buttonText) {
        // These assignments alone decide what the binding exposes; exposing another view needs
        // both a field and an assignment here.
        this.rootView = rootView;
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.durationText = durationText;
        this.statusIcon = statusIcon;
        this.priceText = priceText;
        this.buttonText = buttonText;
    }

    /**
     * Returns the root view given to the constructor, as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
