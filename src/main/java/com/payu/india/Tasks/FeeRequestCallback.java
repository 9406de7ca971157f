/*
 * When a parameter lookup completes, queues the convenience-fee request. onResult writes the
 * session key, the CommandParams defaults and the response map into the CommandParams request
 * parameters. It puts the fee request's data on the session config and then runs a
 * ConvenienceFeeTask that reports to the given fee listener.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ConvenienceFeeListener;
import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeRequest;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class FeeRequestCallback implements ParamsListener {

    public final PaymentRequest session;
    public final ConvenienceFeeRequest feeRequest;
    public final ConvenienceFeeListener feeListener;

    public FeeRequestCallback(PaymentRequest session, ConvenienceFeeRequest feeRequest, ConvenienceFeeListener feeListener) {
        this.session = session;
        this.feeRequest = feeRequest;
        this.feeListener = feeListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // Keys in the response replace matching keys already in params, and other existing keys
        // stay.
        requestParams.params.putAll(response);
        session.payuConfig.setData(feeRequest.getRequestData());
        // setData runs first so the config already holds the fee request data when the task is
        // given it.
        new ConvenienceFeeTask(feeListener).execute(new PayuConfig[]{session.payuConfig});
    }
}
