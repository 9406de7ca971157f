// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.dataSource;

import com.android.volley.VolleyError;

import net.one97.paytm.nativesdk.dataSource.models.VPAValidateResponse;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

public final class PaymentsDataImpl {
    private PaymentsDataImpl() {
    }

    /** Without the gateway no VPA can be checked: the answer is an error (invalid). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void validateVPA(String vpa, String mid, String tokenType, String token, String orderId,
                                   PaymentMethodDataSource.Callback callback, Object extra) {
        callback.onErrorResponse(new VolleyError("no gateway"), new VPAValidateResponse(false, "0001", "VPA can not be verified"));
    }
}
