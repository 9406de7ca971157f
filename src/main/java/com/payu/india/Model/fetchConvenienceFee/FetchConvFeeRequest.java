/*
 * Builds the body of a convenience fee request. A Builder collects the merchant, amount, source
 * and request identifiers, plus one common attribute block and a list of per-combination
 * attributes; the constructor copies them into final fields. toJsonString writes the scalar
 * fields, then a commonDynamicAttributes object with the mode and a fixed action, then an array
 * from buildVariableDynamicAttributes with one object per combination.
 */
package com.payu.india.Model.fetchConvenienceFee;

import base.BaseRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchConvFeeRequest extends BaseRequest {
    public final String payuId;
    public final String merchantKey;
    public final double amount;
    public final String source;
    public final String timeStamp;
    public final String requestId;

    public final List<VariableDynamicAttribute> variableDynamicAttributes;
    public final CommonDynamicAttributes commonDynamicAttributes;

    public static class Builder {
        public String payuId;
        public String merchantKey;
        public double amount;
        public String source;
        public String timeStamp;
        public String requestId;
        public CommonDynamicAttributes commonDynamicAttributes;
        public List<VariableDynamicAttribute> variableDynamicAttributes;
    }

    public FetchConvFeeRequest(Builder builder) {
        this.payuId = builder.payuId;
        this.merchantKey = builder.merchantKey;
        this.amount = builder.amount;
        this.source = builder.source;
        this.timeStamp = builder.timeStamp;
        this.requestId = builder.requestId;
        this.commonDynamicAttributes = builder.commonDynamicAttributes;
        this.variableDynamicAttributes = builder.variableDynamicAttributes;
    }

    @Override
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("payuId", this.payuId);
            json.put("merchantKey", this.merchantKey);
            // amount is a double, so it is sent as a JSON number rather than a string.
            json.put("amount", this.amount);
            json.put("source", this.source);
            json.put("timeStamp", this.timeStamp);
            json.put("requestId", this.requestId);

            // commonDynamicAttributes must be set before serializing. A null here fails with a
            // NullPointerException, which the JSONException handlers do not catch.
            CommonDynamicAttributes commonDynamicAttributes = this.commonDynamicAttributes;
            JSONObject commonDynamicAttrs = new JSONObject();
            try {
                commonDynamicAttrs.put("mode", commonDynamicAttributes.mode);
                // The action value is fixed here rather than taken from the attributes object.
                commonDynamicAttrs.put("action", "capture");
            }catch(JSONException e){
                // A failure while filling the block drops it, so the request is sent without
                // commonDynamicAttributes instead of with a partial object.
                commonDynamicAttrs = null;
            }
            if (commonDynamicAttrs != null) {
                json.put("commonDynamicAttributes", commonDynamicAttrs);
            }

            JSONArray variableDynamicAttrs = buildVariableDynamicAttributes(this.variableDynamicAttributes);
            if (variableDynamicAttrs != null) {
                json.put("variableDynamicAttributes", variableDynamicAttrs);
            }
        }catch(JSONException e){
            e.getMessage();
        }
        return json.toString();
    }

    /**
     * Turns each attribute into an object with combinationKey and ibiboCode, keeping the list
     * order. An empty list gives an empty array, which is still sent, and a null list throws
     * NullPointerException. A JSON failure on any entry returns null, so the whole array is left
     * out rather than sent half built.
     */
    public final JSONArray buildVariableDynamicAttributes(List<VariableDynamicAttribute> variableDynamicAttributes) {
        JSONArray mVariableDynamicAttributes = new JSONArray();
        for(VariableDynamicAttribute mVDAttr: variableDynamicAttributes) {
            JSONObject variableDynamicAttribute = new JSONObject();
            try {
                variableDynamicAttribute.put("combinationKey", mVDAttr.combinationKey);
                variableDynamicAttribute.put("ibiboCode", mVDAttr.ibiboCode);
                mVariableDynamicAttributes.put(variableDynamicAttribute);
            }catch(JSONException e){
                return null;
            }
        }
        return mVariableDynamicAttributes;
    }

}
