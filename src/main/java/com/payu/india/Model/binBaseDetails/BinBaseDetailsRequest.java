/*
 * Holds the inputs of a card-bin lookup request and turns them into a JSON string for the request
 * body. The card number is fixed when the Builder is created; the other fields are set on the
 * Builder directly and then passed to the request constructor, which copies every value into final
 * fields. toJsonString writes each field under a key that matches its name, and nests the offer
 * validation request as an object only when one is set.
 */
package com.payu.india.Model.binBaseDetails;

import base.BaseRequest;

import com.payu.india.Model.validateOffer.ValidateOfferRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BinBaseDetailsRequest extends BaseRequest {
    public final String cardNumber;
    public final String amount;
    public final String additionalCharges;
    public final String percentageAdditionalCharges;
    public final String txnId;
    public final String merchantKey;
    public final ValidateOfferRequest validateOfferRequest;
    public final boolean isPricingCFEnable;
    public final String source;
    public final boolean isSITxn;
    /**
     * Mutable holder for the request's values. Strings that are never set stay null and flags stay
     * false, and the request constructor copies both as they are.
     */
    public static class Builder {
        public String amount;
        public String additionalCharges;
        public String percentageAdditionalCharges;
        public String txnId;
        public String merchantKey;
        public ValidateOfferRequest validateOfferRequest;
        public boolean isPricingCFEnable;
        public String source;
        public boolean isSITxn;
        public final String cardNumber;

        public Builder(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }

    /**
     * Copies the builder's values once, so changing the builder's fields afterwards does not
     * affect this request.
     */
    public BinBaseDetailsRequest(final Builder builder) {
        this.cardNumber = builder.cardNumber;
        this.amount = builder.amount;
        this.additionalCharges = builder.additionalCharges;
        this.percentageAdditionalCharges = builder.percentageAdditionalCharges;
        this.txnId = builder.txnId;
        this.merchantKey = builder.merchantKey;
        this.validateOfferRequest = builder.validateOfferRequest;
        this.isPricingCFEnable = builder.isPricingCFEnable;
        this.source = builder.source;
        this.isSITxn = builder.isSITxn;
    }

    @Override
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("cardNumber", this.cardNumber);
            json.put("amount", this.amount);
            json.put("additionalCharges", this.additionalCharges);
            json.put("percentageAdditionalCharges", this.percentageAdditionalCharges);
            json.put("txnId", this.txnId);
            json.put("merchantKey", this.merchantKey);
            // The key is left out entirely when no offer validation request was given.
            if (this.validateOfferRequest != null) {
                json.put("validateOfferRequest", this.validateOfferRequest.toJsonObject());
            }
            json.put("isPricingCFEnable", this.isPricingCFEnable);
            // source is sent upper-cased when set, and left out when unset. For example, "android"
            // is sent as "ANDROID".
            json.put("source", this.source != null ? this.source.toUpperCase() : null);
            json.put("isSITxn", this.isSITxn);
        } catch (JSONException e) {
            e.getMessage();
        }
        return json.toString();
    }
}
