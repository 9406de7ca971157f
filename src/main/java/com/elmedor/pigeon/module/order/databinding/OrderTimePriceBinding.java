/*
 * Holds the three views of the order's price bar together with their root. The constructor only
 * stores them, so the caller must find each view and pass it in.
 */
package com.elmedor.pigeon.module.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds tutor_order_time_price, inflated into an OrderPricePayNowView: the total price, its prefix
 * and the pay-now button.
 */
public final class OrderTimePriceBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView orderTotalPrice;
    @NonNull
    public final TextView orderTotalPricePrefix;
    @NonNull
    public final TextView payNowButton;

    public OrderTimePriceBinding(@NonNull View rootView, @NonNull TextView orderTotalPrice,
            @NonNull TextView orderTotalPricePrefix, @NonNull TextView payNowButton) {
        this.rootView = rootView;
        this.orderTotalPrice = orderTotalPrice;
        this.orderTotalPricePrefix = orderTotalPricePrefix;
        this.payNowButton = payNowButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root that was passed in, as ViewBinding requires.
        return rootView;
    }
}
