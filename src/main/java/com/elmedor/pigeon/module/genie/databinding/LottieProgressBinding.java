/*
 * Holds the views of a loading layout rooted at a ConstraintLayout: a Lottie animation, a
 * scroll-load progress view and a title label. CompositeBinding nests one of these next to an
 * ErrorViewBinding.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView;

public final class LottieProgressBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LottieAnimationView lottieView;

    public final ScrollLoadProgressView progressView;

    public final TextView titleText;

    /**
     * Order matters: titleText is the fourth argument, directly after another TextView, so
     * swapping the two compiles but binds the wrong label.
     */
    public LottieProgressBinding(ConstraintLayout root, View view,
                                  TextView textView, TextView titleText,
                                  ScrollLoadProgressView progressView,
                                  LottieAnimationView lottieView,
                                  ConstraintLayout constraintLayout2) {
        this.root = root;
        this.titleText = titleText;
        this.progressView = progressView;
        this.lottieView = lottieView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
