/*
 * Wraps a layout rooted at a ConstraintLayout and keeps three handles from it: the root, a
 * LinearLayout container for child content, and the title label.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LinearLayout linearContainer;

    public final TextView titleView;

    /**
     * Ten positional arguments, several sharing a type (four ImageViews, two plain Views), so a
     * misordered call compiles; linearContainer must be sixth and titleView eighth.
     */
    public LinearBinding(ConstraintLayout root, View bgView, ImageView bottomBgView,
                          TextView bottomHintView, View contentBgView, LinearLayout linearContainer,
                          ImageView titleHighlightView, TextView titleView, ImageView topBgView,
                          ImageView topIconView) {
        this.root = root;
        this.linearContainer = linearContainer;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
