/*
 * Holds a payment mode's type and target app, fixed by a subclass constructor, and turns them into
 * the JSON object of the pay request.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment mode sent in the pay request: {"type": ..., "targetApp": ...}; null parts are left out.
 */
public abstract class PaymentMode {
    public final B2bPgPaymentModeType type;
    public final String targetApp;

    protected PaymentMode(B2bPgPaymentModeType type, String targetApp) {
        this.type = type;
        this.targetApp = targetApp;
    }

    @NotNull
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null targetApp is left out
            // just like a null type.
            if (type != null) json.put("type", type.name());
            json.put("targetApp", targetApp);
            return json;
        } catch (JSONException e) {
            // Rethrown unchecked so that toJson needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
