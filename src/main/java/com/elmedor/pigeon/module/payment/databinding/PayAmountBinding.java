/*
 * Keeps four text views of an amount block plus the plain View root that getRoot returns. Views
 * are passed in ready-made, and nothing is looked up here.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayAmountBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView tipText;

    /**
     * Names shift on storage: priceText becomes unitText, infoText becomes noteText and
     * checkboxText becomes tipText, so writes must go through the field names.
     */
    public PayAmountBinding(@NonNull View rootView, @NonNull TextView amountText,
                             @NonNull TextView priceText,
                             @NonNull TextView infoText,
                             @NonNull TextView checkboxText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.unitText = priceText;
        this.noteText = infoText;
        this.tipText = checkboxText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
