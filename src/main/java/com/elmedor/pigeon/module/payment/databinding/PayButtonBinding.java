/*
 * Pairs a LinearLayout root with the PressableTextView action button it holds, and getRoot returns
 * that root.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class PayButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PressableTextView actionButton;

    public PayButtonBinding(@NonNull LinearLayout rootView, @NonNull PressableTextView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
