/*
 * Holds one untyped callback and forwards two listener events to static handlers, casting the
 * callback to a different type per event: cache-size completion goes to
 * YLPlayerDownloaderV2.dispatchCacheSizeCompleted, Volley errors go to PaymentRepository.i.
 */
package com.vallenix.engine.playerv2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.flutter.embedding.engine.systemchannels.c;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;

public final class YLPlayerCallbackForwarder
        implements YLPlayerDownloaderV2.CacheSizeListener, c.a, Response.ErrorListener {
    /**
     * Must implement the interface each fired event casts it to, or that event throws
     * ClassCastException.
     */
    public final Object callback;

    public YLPlayerCallbackForwarder(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(long cacheSize) {
        YLPlayerDownloaderV2.dispatchCacheSizeCompleted(
                (YLPlayerDownloaderV2.CacheSizeListener) this.callback, cacheSize);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        PaymentRepository.i((PaymentMethodDataSource.Callback) this.callback, volleyError);
    }
}
