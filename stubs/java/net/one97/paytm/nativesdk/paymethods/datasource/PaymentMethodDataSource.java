// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.paymethods.datasource;

import com.android.volley.VolleyError;

public interface PaymentMethodDataSource {
    interface Callback<T> {
        void onResponse(T data);

        void onErrorResponse(VolleyError error, T data);
    }
}
