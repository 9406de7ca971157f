// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.dataSource;

import android.content.Context;
import android.content.pm.PackageManager;

public class PaytmPaymentsUtilRepository {
    /** Whether the Paytm app is installed. */
    public boolean isPaytmAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("net.one97.paytm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Saved instruments live in the Paytm app; without it there are none. */
    public boolean userHasSavedInstruments(Context context, String mid, boolean a, boolean b, boolean c) {
        return false;
    }
}
