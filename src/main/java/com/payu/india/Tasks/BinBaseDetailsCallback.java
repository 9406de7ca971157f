/*
 * Fills the shared CommandParams request parameters from a PaymentRequest and the parameter map it
 * receives, then sends the bin-details request JSON through a new BinBaseDetailsTask that reports
 * to the stored listener. The three fields are fixed at construction, and onParamsReceived is what
 * starts the network call.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ApiResponseListener;
import com.payu.india.Interfaces.ParamsCallback;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Model.binBaseDetails.BinBaseDetailsRequest;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;
import java.util.Objects;

public final class BinBaseDetailsCallback implements ParamsCallback {
    public final PaymentRequest request;
    public final BinBaseDetailsRequest binRequest;
    public final ApiResponseListener callback;

    @Override
    public final void onParamsReceived(HashMap hashMap) {
        PaymentRequest paymentRequest = this.request;
        BinBaseDetailsRequest binBaseDetailsRequest = this.binRequest;
        ApiResponseListener callback = this.callback;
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
        // The request JSON becomes the config's post body, which BinBaseDetailsTask reads back as
        // data.
        paymentRequest.config.setData(binBaseDetailsRequest.toJsonString());
        BinBaseDetailsTask binBaseDetailsTask = new BinBaseDetailsTask(callback);
        PayuConfig[] payuConfigArr = new PayuConfig[1];
        payuConfigArr[0] = paymentRequest.config;
        binBaseDetailsTask.execute(payuConfigArr);
    }

    public BinBaseDetailsCallback(PaymentRequest paymentRequest, BinBaseDetailsRequest binBaseDetailsRequest, ApiResponseListener callback) {
        this.request = paymentRequest;
        this.binRequest = binBaseDetailsRequest;
        this.callback = callback;
    }
}
