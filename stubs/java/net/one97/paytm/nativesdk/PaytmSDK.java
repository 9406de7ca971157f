// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.one97.paytm.nativesdk.app.PaytmSDKCallbackListener;
import net.one97.paytm.nativesdk.dataSource.models.PaymentRequestModel;
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PaytmSDK extends BasePaytmSDK {
    static PaytmSDK current;
    private static String nextPaidTxnId;

    private final String mid;
    private final String orderId;
    private final double amount;
    private final PaytmSDKCallbackListener listener;

    private PaytmSDK(Builder builder) {
        this.mid = builder.mid;
        this.orderId = builder.orderId;
        this.amount = builder.amount;
        this.listener = builder.listener;
    }

    public static void init(Context context) {
    }

    /** For tests only: the next transaction succeeds with this gateway transaction id. */
    public static void payNext(String txnId) {
        nextPaidTxnId = txnId;
    }

    /** Ends as cancelled (the user backed out of the UPI app), or paid when a test asked so. */
    public void startTransaction(Activity activity, PaymentRequestModel request) {
        final String txnId = nextPaidTxnId;
        nextPaidTxnId = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (txnId == null) {
                listener.onBackPressedCancelTransaction();
                return;
            }
            try {
                JSONObject txn = new JSONObject().put("MID", mid).put("ORDERID", orderId).put("TXNID", txnId)
                        .put("TXNAMOUNT", String.valueOf(amount)).put("STATUS", "TXN_SUCCESS")
                        .put("RESPCODE", "01").put("RESPMSG", "Txn Success");
                listener.onTransactionResponse(new TransactionInfo(
                        new TransactionInfo.ResultInfo("TXN_SUCCESS", "01", "Txn Success"), txn));
            } catch (JSONException e) {
                listener.onGenericError(0, e.getMessage());
            }
        });
    }

    public static class Builder {
        final String mid;
        final String orderId;
        final double amount;
        final PaytmSDKCallbackListener listener;

        public Builder(Context context, String mid, String orderId, String txnToken, double amount,
                       PaytmSDKCallbackListener listener) {
            this.mid = mid;
            this.orderId = orderId;
            this.amount = amount;
            this.listener = listener;
        }

        public Builder setAssistEnabled(boolean enabled) {
            return this;
        }

        public Builder setLoggingEnabled(boolean enabled) {
            return this;
        }

        public PaytmSDK build() {
            current = new PaytmSDK(this);
            return current;
        }
    }
}
