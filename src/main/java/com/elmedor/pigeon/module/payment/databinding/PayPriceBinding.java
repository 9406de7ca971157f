/*
 * Keeps four price-related text views and the root View that getRoot returns. Each argument is
 * stored under a different field name, so callers must go by the field names.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayPriceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView totalText;

    public PayPriceBinding(@NonNull View rootView,
                            @NonNull TextView originalPriceLabelText,
                            @NonNull TextView originalPriceText,
                            @NonNull TextView priceLabelText,
                            @NonNull TextView priceText) {
        this.rootView = rootView;
        // The originalPriceLabelText argument lands in priceText.
        this.priceText = originalPriceLabelText;
        this.originalPriceText = originalPriceText;
        // priceLabelText is stored as discountText.
        this.discountText = priceLabelText;
        // The priceText argument becomes totalText.
        this.totalText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
