/*
 * Holds the pending-order card's root and eight children, all supplied through the constructor
 * with no lookups or checks. The children are the title, subtitle, price, coupon title and value,
 * a more-course hint, a pay-now text and a LinearLayout for a suggested coupon.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** View binding of view_pending_order (the pending-order card of the "me" tab). */
public final class PendingOrderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView couponTitle;
    @NonNull
    public final TextView couponValueView;
    @NonNull
    public final TextView moreCourseHintView;
    @NonNull
    public final TextView payNowButton;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout suggestCouponContainer;
    @NonNull
    public final TextView titleView;

    /**
     * Seven of the eight children are TextViews taken by position, so the compiler cannot catch a
     * swapped pair. Keep the argument order in step with the field list.
     */
    public PendingOrderBinding(@NonNull View root, @NonNull TextView couponTitle, @NonNull TextView couponValueView,
            @NonNull TextView moreCourseHintView, @NonNull TextView payNowButton, @NonNull TextView priceView,
            @NonNull TextView subtitleView, @NonNull LinearLayout suggestCouponContainer, @NonNull TextView titleView) {
        this.root = root;
        this.couponTitle = couponTitle;
        this.couponValueView = couponValueView;
        this.moreCourseHintView = moreCourseHintView;
        this.payNowButton = payNowButton;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.suggestCouponContainer = suggestCouponContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
