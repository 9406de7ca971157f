/*
 * Holds a merchant key and config for a request, plus the RecommendedOptionsTask last started for
 * it.
 */
package com.payu.india.Tasks;

import com.payu.india.Model.PayuConfig;

public class PaymentRequest {
    public RecommendedOptionsTask task;
    public String merchantKey;
    public PayuConfig config;

    public PaymentRequest(String merchantKey, PayuConfig config) {
        this.merchantKey = merchantKey;
        this.config = config;
    }
}
