// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk;

import net.one97.paytm.nativesdk.Utils.Server;
import net.one97.paytm.nativesdk.dataSource.PaytmPaymentsUtilRepository;

public class BasePaytmSDK {
    static Server server = Server.PRODUCTION;

    public static void setServer(Server server) {
        BasePaytmSDK.server = server;
    }

    public static void clearPaytmSDKData() {
        PaytmSDK.current = null;
    }

    public static PaytmPaymentsUtilRepository getPaymentsUtilRepository() {
        return new PaytmPaymentsUtilRepository();
    }

    public static String getAppVersion() {
        return "stand-in";
    }

    public static String getNativeSdkVersion() {
        return "stand-in";
    }
}
