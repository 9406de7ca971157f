/*
 * Keeps the coupon row views that callers write to, rooted at a ConstraintLayout that getRoot
 * returns. It receives nine views, stores five, and does no lookup of its own.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayCouponBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View couponDivider;

    @NonNull
    public final TextView couponTitleText;

    /**
     * Nullable, unlike the other stored fields, so set its text only after a null check.
     */
    @Nullable
    public final TextView couponValueText;

    @NonNull
    public final TextView couponHintText;

    /**
     * couponDescText, couponRightArrow, couponNumText and couponIcon are accepted but not kept, so
     * they cannot be reached through this binding.
     */
    public PayCouponBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView couponDescText,
                             @NonNull View couponDivider,
                             @NonNull ImageView couponRightArrow,
                             @NonNull TextView couponTitleText,
                             @NonNull TextView couponNumText,
                             @Nullable TextView couponValueText,
                             @NonNull ImageView couponIcon,
                             @NonNull TextView couponHintText) {
        this.rootView = rootView;
        this.couponDivider = couponDivider;
        this.couponTitleText = couponTitleText;
        this.couponValueText = couponValueText;
        this.couponHintText = couponHintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
