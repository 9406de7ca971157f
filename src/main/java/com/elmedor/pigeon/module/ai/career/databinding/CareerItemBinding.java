/*
 * Wraps a ConstraintLayout root and the close button and two text views of an item layout, as
 * views that were inflated elsewhere.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CareerItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView closeBtn;
    public final TextView femaleView;
    public final TextView maleView;

    /**
     * Of the nine arguments, four are kept: the root, closeBtn, femaleView and maleView. The
     * icons, background, guide and title views are not held.
     */
    public CareerItemBinding(ConstraintLayout rootLayout, View bottomBgView, ImageView closeBtn,
                             ImageView femaleIconView, TextView femaleView, View guideView,
                             ImageView maleIconView, TextView maleView,
                             TextView titleView) {
        this.rootLayout = rootLayout;
        this.closeBtn = closeBtn;
        this.femaleView = femaleView;
        this.maleView = maleView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
