/*
 * Holds a photo-upload layout's root, overlay, image, Lottie animation view and
 * UploadPhotosContentView, passed in already inflated.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.module.ai.career.upload.ui.UploadPhotosContentView;

public final class UploadPhotosBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final View overlayView;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final UploadPhotosContentView uploadPhotosView;

    /**
     * The closeProductButton argument is stored under the name overlayView.
     */
    public UploadPhotosBinding(View rootView, View closeProductButton, ImageView imageView,
                               LottieAnimationView animationView, UploadPhotosContentView uploadPhotosView) {
        this.rootView = rootView;
        this.overlayView = closeProductButton;
        this.imageView = imageView;
        this.animationView = animationView;
        this.uploadPhotosView = uploadPhotosView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
