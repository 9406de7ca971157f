// Stand-in for the Paytm All-in-One / native SDK (not served by Maven Central): only the members
// the app calls. A transaction ends as cancelled unless a test calls PaytmSDK.payNext.
package net.one97.paytm.nativesdk.transcation.model;

import org.json.JSONObject;

public class TransactionInfo {
    private final ResultInfo resultInfo;
    private final Object txnInfo;

    public TransactionInfo(ResultInfo resultInfo, Object txnInfo) {
        this.resultInfo = resultInfo;
        this.txnInfo = txnInfo;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    /** The gateway's transaction fields (a JSONObject: ORDERID, TXNID, STATUS, ...). */
    public Object getTxnInfo() {
        return txnInfo;
    }

    public static class ResultInfo {
        private final String resultStatus;
        private final String resultCode;
        private final String resultMsg;

        public ResultInfo(String resultStatus, String resultCode, String resultMsg) {
            this.resultStatus = resultStatus;
            this.resultCode = resultCode;
            this.resultMsg = resultMsg;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }
    }
}
