/*
 * Groups a root view with its left, center and right image views, all passed in already inflated;
 * getRoot returns that root.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CareerImageBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView rightImage;

    /**
     * Of the six arguments, four are kept in fields: the root and the three images.
     */
    public CareerImageBinding(View rootView, View maskView, ImageView leftImage,
                              ImageView centerImage, FrameLayout bottomSheetContent,
                              ImageView rightImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
