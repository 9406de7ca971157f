/*
 * Pairs a fee combination key with its ibiboCode for one entry of the convenience fee request.
 */
package com.payu.india.Model.fetchConvenienceFee;

public class VariableDynamicAttribute{
    public final String combinationKey;
    public final String ibiboCode;

    public VariableDynamicAttribute(String combinationKey, String ibiboCode) {
        this.combinationKey = combinationKey;
        this.ibiboCode = ibiboCode;
    }
}
