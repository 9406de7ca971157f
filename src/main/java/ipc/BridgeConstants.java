/*
 * Abstract Binder base implementing MerchantBridge, with one constant that the static block sets
 * to zero.
 */
package ipc;

import android.os.Binder;

public abstract class BridgeConstants extends Binder implements MerchantBridge {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
