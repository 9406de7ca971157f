package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTextBinding implements ViewBinding {

    public final View root;

    public final TextView labelText;

    public final LottieAnimationView lottieView;

    /**
     * The animation view comes before the label in the arguments, the reverse of field declaration
     * order.
     */
    public LottieTextBinding(View view, LottieAnimationView lottieAnimationView,
                              TextView textView) {
        this.root = view;
        this.lottieView = lottieAnimationView;
        this.labelText = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
