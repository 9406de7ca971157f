/*
 * Holds the views of one coupon detail card in public final fields, all set by a single
 * constructor call, and reports the pressable frame as the root view.
 */
package com.bramenia.tutor.module.coupon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.pigeon.infra.widget.text.ExpandableTextView;

public final class CouponDetailBinding implements ViewBinding {

    public final PressableFrameLayout rootView;

    public final ExpandableTextView description;

    public final TextView title;

    public final TextView price;

    public final TextView validity;

    public final PressableFrameLayout actionButton;

    public final TextView status;

    public final TextView ruleText;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers can use AppCompat-specific
     * methods on the amount without a cast.
     */
    public final AppCompatTextView amount;

    public final TextView tag;

    public CouponDetailBinding(
        @NonNull PressableFrameLayout rootView,
        @NonNull View amountGroup,
        @NonNull ImageView backgroundImage,
        @NonNull ExpandableTextView description,
        @NonNull TextView title,
        @NonNull TextView price,
        @NonNull TextView validity,
        @NonNull PressableFrameLayout actionButton,
        @NonNull TextView status,
        @NonNull TextView ruleText,
        @NonNull AppCompatTextView amount,
        @NonNull ImageView markImage,
        @NonNull TextView tag,
        @NonNull LinearLayout contentLayout,
        @NonNull ConstraintLayout cardLayout,
        @NonNull ImageView icon
    ) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
        this.price = price;
        this.validity = validity;
        this.actionButton = actionButton;
        this.status = status;
        this.ruleText = ruleText;
        this.amount = amount;
        this.tag = tag;
        this.icon = icon;
    }

    /**
     * Returns rootView widened to View, as the ViewBinding contract requires, so generic code can
     * take the top view without knowing its concrete type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * This final field is declared after getRoot, but Java still requires the constructor to
     * assign it exactly once, which it does alongside the other fields.
     */
    public final ImageView icon;

}
