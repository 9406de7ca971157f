/*
 * Groups a search bar's card, its message text and its clearable input into one object that can be
 * passed around, with the card as root.
 */
package com.bramenia.tutor.module.coupon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.text.ClearableEditText;

public final class CouponSearchBarBinding implements ViewBinding {

    public final CardView rootView;

    public final TextView message;

    public final ClearableEditText input;

    public CouponSearchBarBinding(
        @NonNull CardView rootView,
        @NonNull TextView message,
        @NonNull ClearableEditText input
    ) {
        this.rootView = rootView;
        this.message = message;
        this.input = input;
    }

    /**
     * Returns the CardView, so the whole bar can be handled as a single view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
