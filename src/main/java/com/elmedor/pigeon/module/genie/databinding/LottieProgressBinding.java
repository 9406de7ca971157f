package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView;

/**
 * Holds the views of a loading layout for direct access. getRoot returns the first
 * ConstraintLayout argument.
 */
public final class LottieProgressBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LottieAnimationView lottieView;

    public final ScrollLoadProgressView progressView;

    public final TextView titleText;

    public LottieProgressBinding(ConstraintLayout constraintLayout, View view,
                                  TextView textView, TextView textView2,
                                  ScrollLoadProgressView scrollLoadProgressView,
                                  LottieAnimationView lottieAnimationView,
                                  ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        // titleText takes the second TextView argument, not the first. A caller passing them the
        // other way round compiles fine but shows the wrong text.
        this.titleText = textView2;
        this.progressView = scrollLoadProgressView;
        this.lottieView = lottieAnimationView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
