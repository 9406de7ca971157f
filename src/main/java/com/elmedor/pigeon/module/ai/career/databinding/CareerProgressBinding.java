/*
 * References a progress layout's root, texts, ScrollLoadProgressView and Lottie animation view,
 * all passed in already inflated. getRoot returns the FrameLayout root.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView;

public final class CareerProgressBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ScrollLoadProgressView progressView;
    public final LottieAnimationView animationView;
    public final TextView loadMoreText;
    public final View dividerView;

    /**
     * Of the eight arguments, loadingIndicator is the only one not kept in a field. The hintText
     * argument is stored under the name loadMoreText.
     */
    public CareerProgressBinding(FrameLayout rootLayout, View loadingIndicator, TextView titleText,
                                 TextView subtitleText, ScrollLoadProgressView progressView,
                                 LottieAnimationView animationView, TextView hintText,
                                 View dividerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressView = progressView;
        this.animationView = animationView;
        this.loadMoreText = hintText;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
