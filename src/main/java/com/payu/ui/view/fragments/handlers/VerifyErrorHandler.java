/*
 * Holds the verify-error views and subscribes an IndexedObserver, with index 1, to the view
 * model's verifyError LiveData. bindViews fills errorLayout and errorText from a root view, and
 * both stay null until it runs. observeVerifyError ties the subscription to the given context's
 * lifecycle.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.payu.ui.IdRes;
import com.payu.ui.view.fragments.IndexedObserver;
import com.payu.ui.viewmodel.PaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyErrorHandler {
    @NotNull
    public final PaymentViewModel viewModel;
    @Nullable
    public ConstraintLayout errorLayout;
    @Nullable
    public TextView errorText;

    public VerifyErrorHandler(@NotNull PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    public final void bindViews(@NotNull View view) {
        this.errorText = (TextView) view.findViewById(IdRes.tvVerifyError);
        this.errorLayout = (ConstraintLayout) view.findViewById(IdRes.layoutVerifyError);
    }

    public final void observeVerifyError(@NotNull Context context) {
        // The context is cast to LifecycleOwner, so passing a Context that is not one throws
        // ClassCastException. The observer stays registered for as long as the owner's lifecycle
        // allows.
        this.viewModel.verifyError.observe((LifecycleOwner) context, new IndexedObserver(this, 1));
    }
}
