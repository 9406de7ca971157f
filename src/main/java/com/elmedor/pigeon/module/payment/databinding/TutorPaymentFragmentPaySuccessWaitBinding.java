package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

/**
 * Binds tutor_payment_fragment_pay_success_wait: the page shown while a paid order waits for its
 * course, with one return button.
 */
public final class TutorPaymentFragmentPaySuccessWaitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PressableTextView returnButton;

    public TutorPaymentFragmentPaySuccessWaitBinding(@NonNull LinearLayout rootView, @NonNull PressableTextView returnButton) {
        this.rootView = rootView;
        this.returnButton = returnButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
