/*
 * Keeps the title, content and confirm texts of a tip dialog, rooted at the FrameLayout that
 * getRoot returns. It takes eight views but stores four, and does no lookup.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView confirmText;

    /**
     * cancelText, cancelDivider, verticalDivider and confirmDivider are accepted but not kept, so
     * the cancel control cannot be reached through this binding.
     */
    public PayTipBinding(@NonNull FrameLayout rootView,
                          @NonNull TextView titleText,
                          @NonNull TextView contentText,
                          @NonNull TextView cancelText,
                          @NonNull View cancelDivider,
                          @NonNull TextView confirmText,
                          @NonNull TextView verticalDivider,
                          @NonNull View confirmDivider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
