package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment result made by the SDK itself (no answer from the page or the UPI app): only a status.
 */
public final class TransactionResponse {
    public final String status;

    private TransactionResponse(String status) {
        this.status = status;
    }

    public static TransactionResponse forStatus(String status) {
        return new TransactionResponse(status);
    }

    /** {"status": status} */
    public String toResponseString() {
        try {
            return new JSONObject().put("status", status).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
