/*
 * Wraps a remote IBinder as a MerchantBridge and hands the same binder back from asBinder without
 * adding any calls.
 */
package ipc;

import android.os.IBinder;

public final class MerchantBridgeProxy implements MerchantBridge {
    public final IBinder binder;

    public MerchantBridgeProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
