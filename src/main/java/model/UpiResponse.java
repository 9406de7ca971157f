package model;

import android.content.Intent;

/**
 * What a UPI app returns to the app that started it: the "response" extra
 * ("txnId=..&responseCode=..&Status=..&txnRef=..") as the UPI intent specification gives it.
 */
public final class UpiResponse {
    public final String response;

    private UpiResponse(String response) {
        this.response = response;
    }

    /** Null when there is no intent or it carries no response. */
    public static UpiResponse fromIntent(Intent data) {
        String response = data == null ? null : data.getStringExtra("response");
        return response == null ? null : new UpiResponse(response);
    }

    @Override
    public String toString() {
        return response;
    }
}
