/*
 * Wraps a frame-layout root around a single Lottie animation view, both supplied by the caller;
 * getRoot returns the frame so the animation can be attached to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LiveLottieAnimBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final LottieAnimationView lottieAnimView;

    public LiveLottieAnimBinding(FrameLayout rootView, LottieAnimationView lottieAnimView) {
        this.rootView = rootView;
        this.lottieAnimView = lottieAnimView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
