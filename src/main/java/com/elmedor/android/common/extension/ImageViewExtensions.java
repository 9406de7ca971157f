package com.elmedor.android.common.extension;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image helpers for ImageView.
 */
public final class ImageViewExtensions {

    private ImageViewExtensions() {
    }

    /** Shows an already loaded drawable in the view. */
    public static void setImage(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
