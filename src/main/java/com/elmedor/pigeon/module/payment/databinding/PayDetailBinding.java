/*
 * Keeps the views of a payment detail block, a header and a body ConstraintLayout with a divider
 * and three texts, rooted at the LinearLayout that getRoot returns. It stores references and
 * performs no lookup.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView totalText;

    /**
     * actionIcon, titleValueText, contentValueText and totalValueText are accepted but not stored.
     * contentLayout is stored as bodyLayout, titleText as labelText and contentText as valueText.
     */
    public PayDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout headerLayout,
                             @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
                             @NonNull ImageView actionIcon, @NonNull TextView titleText, @NonNull TextView titleValueText,
                             @NonNull TextView contentText, @NonNull TextView contentValueText,
                             @NonNull TextView totalText, @Nullable TextView totalValueText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = contentLayout;
        this.dividerView = dividerView;
        this.labelText = titleText;
        this.valueText = contentText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
