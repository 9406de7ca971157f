// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.dataSource.models;

public class VPAValidateResponse {
    private final boolean valid;
    private final String resultCode;
    private final String resultMsg;

    public VPAValidateResponse(boolean valid, String resultCode, String resultMsg) {
        this.valid = valid;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public boolean isValid() {
        return valid;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
