/*
 * Adapts payment-agent events onto a QuickPayFragment. It swaps the fragment's loading dialog and
 * forwards progress to the fragment's OrderChecker2, and every forwarding step is skipped while
 * that checker is null. Processing and finished events both replace the dialog with an
 * order-status progress dialog before the checker is told. Failure and success dismiss loading and
 * finish the fragment. A create-payment error either closes the screen with a toast or is reported
 * and passed to the checker's failure listener.
 */
package com.elmedor.pigeon.module.payment.quickpay;

import android.app.Dialog;

import com.elmedor.android.common.dialog.DialogUtil;
import com.elmedor.android.common.extension.DialogExtensions;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.module.payment.PaymentStrings2;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;
import com.elmedor.pigeon.module.payment.model.PayMethod;
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker2;
import com.elmedor.pigeon.module.payment.payagent.PayAgentCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickPayPayAgentListener implements PayAgentCallback {
    public final QuickPayFragment fragment;

    public QuickPayPayAgentListener(QuickPayFragment quickPayFragment) {
        this.fragment = quickPayFragment;
    }

    @Override
    public void onPayProcessing(@NotNull OpenOrder openOrder) {
        QuickPayFragment quickPayFragment = this.fragment;
        String message = ResourceUtils.getString(PaymentStrings2.tutor_checking_order_status);
        Dialog dialog = quickPayFragment.loadingDialog;
        // The old dialog is dismissed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to close it.
        if (dialog != null) {
            DialogExtensions.dismissSafely(dialog);
        }
        quickPayFragment.loadingDialog = DialogUtil.showProgressDialog(quickPayFragment.getActivity(), message, true);
        OrderChecker2 orderChecker = this.fragment.orderChecker;
        if (orderChecker != null) {
            // Checking starts only after the progress dialog is shown, so the user sees status
            // while the order is polled.
            orderChecker.startChecking();
        }
    }

    @Override
    public void onPayFinished(boolean result) {
        QuickPayFragment quickPayFragment = this.fragment;
        String message = ResourceUtils.getString(PaymentStrings2.tutor_checking_order_status);
        Dialog dialog = quickPayFragment.loadingDialog;
        if (dialog != null) {
            DialogExtensions.dismissSafely(dialog);
        }
        // Same dialog swap as onPayProcessing; only the checker call differs, passing the agent's
        // boolean result.
        quickPayFragment.loadingDialog = DialogUtil.showProgressDialog(quickPayFragment.getActivity(), message, true);
        OrderChecker2 orderChecker = this.fragment.orderChecker;
        if (orderChecker != null) {
            orderChecker.onPayFinished(result);
        }
    }

    @Override
    public void onPayFailed(@NotNull OpenOrder openOrder) {
        this.fragment.dismissLoading();
        this.fragment.finish();
    }

    @Override
    public void onPaySuccess(@NotNull OpenOrder openOrder) {
        OrderChecker2 orderChecker = this.fragment.orderChecker;
        if (orderChecker != null) {
            // The checker is told before the fragment finishes, while it is still reachable.
            orderChecker.onPaySuccess();
        }
        this.fragment.dismissLoading();
        this.fragment.finish();
    }

    @Override
    public void onCreatePaymentFailed(@NotNull OpenOrder openOrder, @NotNull TutorApiException exception, boolean unsupportedMethod) {
        this.fragment.dismissLoading();
        // An unsupported method ends the flow with a toast; any other error leaves the fragment
        // open for the checker's failure listener to handle.
        if (unsupportedMethod) {
            ToastUtils.show(PaymentStrings2.tutor_pay_unsupported_method_toast);
            this.fragment.finish();
        } else {
            OrderChecker2 orderChecker = this.fragment.orderChecker;
            if (orderChecker != null) {
                // The failure is reported with code 502 before the listener receives the order and
                // exception.
                orderChecker.reporter.report(502);
                orderChecker.failureListener.onCreatePaymentFailed(openOrder, exception);
            }
        }
    }

    @Override
    public void onPayMethodSelected(@NotNull PayMethod payMethod, @Nullable String extra) {
        // The selection only reaches the checker; the fragment's own state is not touched here.
        OrderChecker2 orderChecker = this.fragment.orderChecker;
        if (orderChecker != null) {
            orderChecker.onPayMethodSelected(payMethod, extra);
        }
    }
}
