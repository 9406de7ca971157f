/*
 * Fills the shared CommandParams request parameters from a PaymentRequest and the received map,
 * and sets the quick-pay request JSON as the config's post body. It then starts a
 * RecommendedOptionsTask that reports to the stored ResponseListener. The steps match the
 * bin-details callback, except that the started task is also kept on the PaymentRequest.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ParamsCallback;
import com.payu.india.Interfaces.ResponseListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.QuickPay.QuickPayRequest;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;
import java.util.Objects;

public final class PaymentParamsCallback implements ParamsCallback {
    public final PaymentRequest request;
    public final QuickPayRequest quickPayData;
    public final ResponseListener callback;

    @Override
    public final void onParamsReceived(HashMap hashMap) {
        PaymentRequest paymentRequest = this.request;
        QuickPayRequest quickPayRequest = this.quickPayData;
        ResponseListener responseListener = this.callback;
        // A null request fails here with a NullPointerException, before the shared singleton is
        // touched.
        Objects.requireNonNull(paymentRequest);
        CommandParams commandParams = CommandParams.getInstance();
        String merchantKey = paymentRequest.merchantKey;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = merchantKey;
        requestParams.clientInfo = commandParams.clientInfo;
        // The received entries are merged into the shared values, which are not cleared first.
        requestParams.values.putAll(hashMap);
        paymentRequest.config.setData(quickPayRequest.toJsonString());
        // The new task is stored on the request before it runs, so each call replaces the
        // previously stored task.
        paymentRequest.task = new RecommendedOptionsTask(responseListener);
        RecommendedOptionsTask recommendedOptionsTask = paymentRequest.task;
        PayuConfig[] payuConfigArr = new PayuConfig[1];
        payuConfigArr[0] = paymentRequest.config;
        recommendedOptionsTask.execute(payuConfigArr);
    }

    public PaymentParamsCallback(PaymentRequest paymentRequest, QuickPayRequest quickPayRequest, ResponseListener responseListener) {
        this.request = paymentRequest;
        this.quickPayData = quickPayRequest;
        this.callback = responseListener;
    }
}
