/*
 * Routes two kinds of asynchronous result back to one held target. Order-check outcomes are
 * applied to a QuickPayFragment, and transaction responses are forwarded to a Paytm data source
 * callback. The interface method that fires decides how target is cast, so an instance built for
 * one role throws ClassCastException if it is called in the other.
 */
package com.elmedor.pigeon.module.payment.quickpay;

import android.app.Activity;
import android.os.Bundle;

import com.android.volley.Response;
import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.payment.LiveSalePayLessonSuccessFragment;
import com.elmedor.pigeon.module.payment.PayLessonSuccessFragment;
import com.elmedor.pigeon.module.payment.PayLessonSuccessWaitFragment;
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckContract;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

/**
 * Shared callback: the target is a QuickPayFragment for order check results,
 * or a Paytm data source callback for transaction responses.
 */
public final class QuickPayCallback implements OrderCheckContract.OrderCheckCallback, Response.Listener {
    public final Object target;

    public QuickPayCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onOrderChecked(boolean success, Bundle bundle) {
        QuickPayFragment fragment = (QuickPayFragment) this.target;
        // Loading is dismissed first, on both outcomes, so no progress dialog stays up when the
        // fragment finishes or navigates.
        fragment.dismissLoading();
        if (!success) {
            fragment.finish();
        } else {
            if (fragment.getAttachedActivity() instanceof LiveSaleReusingActivity) {
                // A null bundle means no order details came back, so the live-sale success screen
                // is told to wait for the order instead.
                boolean waitOrder = bundle == null;
                Bundle args = new Bundle();
                args.putBoolean(LiveSalePayLessonSuccessFragment.WAIT_ORDER_KEY, waitOrder);
                // All three success branches use request code 109, so the fragment's result
                // handling cannot tell them apart by code.
                fragment.startFragmentForResult(LiveSaleReusingActivity.class, LiveSalePayLessonSuccessFragment.class, args, 109);
                Activity activity = fragment.getAttachedActivity();
                if (activity != null) {
                    // Zero resource ids disable the transition animation for the screen just
                    // started.
                    activity.overridePendingTransition(0, 0);
                }
            } else if (bundle == null) {
                // Outside live-sale, a null bundle opens the waiting screen rather than the
                // success screen.
                fragment.startFragmentForResult(PayLessonSuccessWaitFragment.class, null, 109);
            } else {
                fragment.startFragmentForResult(PayLessonSuccessFragment.class, bundle, 109);
            }
            // This runs after navigation on every success branch, and never on failure.
            fragment.onPaySuccess(null);
        }
    }

    @Override
    public final void onResponse(Object response) {
        // target must be a PaymentMethodDataSource.Callback; the transaction response goes to it.
        ((PaymentMethodDataSource.Callback) this.target).onResponse(response);
    }
}
