/*
 * Adapter that holds two objects, target and payload, and serves three unrelated callback
 * interfaces. Each callback casts target and payload to the types its own handler expects, then
 * delegates. Only the method whose interface matches the captured pair can be used: any other
 * throws ClassCastException at the cast.
 */
package com.vallenix.engine.replay;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;

import org.json.JSONObject;

// Forwards each callback to the matching handler with the two captured arguments.
public final /* synthetic */ class ForwardingCallback implements YLReplayDownloader.CacheSizeListener, SynchronizationGuard.CriticalSection, Response.Listener {
    public final Object target;
    public final Object payload;

    public ForwardingCallback(final Object target, final Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Runs inside the synchronization guard's critical section and returns whatever Uploader.b
        // yields for the captured uploader and transport context.
        return Uploader.b((Uploader)this.target, (TransportContext)this.payload);
    }

    @Override
    public void onCompleted(long cacheSize) {
        ((YLReplayDownloader)this.target).postCacheSize((YLReplayDownloader.CacheSizeListener)this.payload, cacheSize);
    }

    @Override
    public void onResponse(Object o) {
        // The Volley response object is cast to JSONObject, so a listener registered on a request
        // that yields any other type fails here with ClassCastException.
        PaymentRepository.f((PaymentRepository)this.target, (PaymentMethodDataSource.Callback)this.payload, (JSONObject)o);
    }

}
