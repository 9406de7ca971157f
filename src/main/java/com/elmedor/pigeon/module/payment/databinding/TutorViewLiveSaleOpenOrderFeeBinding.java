/*
 * Keeps the views of a fee summary: two LinearLayout containers, an optional fee ConstraintLayout,
 * a divider and three texts, with the root View returned by getRoot. It stores references passed
 * in and does no lookup.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TutorViewLiveSaleOpenOrderFeeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    /**
     * Nullable, so visibility or layout changes to it need a null check first.
     */
    @Nullable
    public final ConstraintLayout feeLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView amountText;

    /**
     * feeTipText and amountTipText are accepted but not stored, so only feeText and amountText can
     * be written through this binding.
     */
    public TutorViewLiveSaleOpenOrderFeeBinding(@NonNull View rootView,
                                                 @NonNull LinearLayout leftContainer,
                                                 @NonNull LinearLayout rightContainer,
                                                 @Nullable ConstraintLayout feeLayout,
                                                 @NonNull View divider,
                                                 @NonNull TextView titleText,
                                                 @NonNull TextView feeTipText,
                                                 @NonNull TextView feeText,
                                                 @NonNull TextView amountText,
                                                 @NonNull TextView amountTipText) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.feeLayout = feeLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.feeText = feeText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
