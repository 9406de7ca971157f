/*
 * Binder interface for the merchant bridge; it adds nothing beyond IInterface's asBinder.
 */
package ipc;

import android.os.IInterface;

public interface MerchantBridge extends IInterface {
}
