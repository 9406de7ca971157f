// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk, not served by Maven Central): only
// the members the app calls. A transaction ends as cancelled unless a test calls TransactionManager.payNext.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private static String nextPaidTxnId;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** For tests only: the next transaction succeeds with this gateway transaction id. */
    public static void payNext(String txnId) {
        nextPaidTxnId = txnId;
    }

    public void setShowPaymentUrl(String url) {
    }

    public void setAppInvokeEnabled(boolean enabled) {
    }

    /** Ends as cancelled by the user, or paid when a test asked so. */
    public void startTransaction(Activity activity, int requestCode) {
        final String txnId = nextPaidTxnId;
        nextPaidTxnId = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (txnId == null) {
                callback.onTransactionCancel("Transaction cancelled by user", null);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("MID", order.mid);
            bundle.putString("ORDERID", order.orderId);
            bundle.putString("TXNID", txnId);
            bundle.putString("TXNAMOUNT", order.amount);
            bundle.putString("STATUS", "TXN_SUCCESS");
            bundle.putString("RESPCODE", "01");
            bundle.putString("RESPMSG", "Txn Success");
            callback.onTransactionResponse(bundle);
        });
    }
}
