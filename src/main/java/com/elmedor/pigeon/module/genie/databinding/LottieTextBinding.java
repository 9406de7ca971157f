/*
 * Pairs a root view with a Lottie animation view and a label, stored as final fields so the
 * animation can be driven and the label set without further lookups.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTextBinding implements ViewBinding {

    public final View root;

    public final TextView labelText;

    public final LottieAnimationView lottieView;

    public LottieTextBinding(View root, LottieAnimationView lottieView,
                              TextView labelText) {
        this.root = root;
        this.lottieView = lottieView;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
