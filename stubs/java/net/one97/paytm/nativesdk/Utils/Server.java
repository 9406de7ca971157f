// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.Utils;

public enum Server {
    STAGING,
    PRODUCTION
}
