/*
 * Handles the end of a parameter lookup for a QuickPay verify call. It uses the session's
 * merchantKey and config fields. The key, the CommandParams defaults and the response entries go
 * into the CommandParams request parameters, and the verify request's data is put on the config. A
 * QuickPayVerifyTask then executes with that config and reports to the QuickPay listener.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Interfaces.QuickPayListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.QuickPay.QuickPayVerifyRequest;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class QuickPayVerifyCallback implements ParamsListener {

    public final PaymentRequest session;
    public final QuickPayVerifyRequest quickPayVerifyRequest;
    public final QuickPayListener quickPayListener;

    public QuickPayVerifyCallback(PaymentRequest session, QuickPayVerifyRequest quickPayVerifyRequest, QuickPayListener quickPayListener) {
        this.session = session;
        this.quickPayVerifyRequest = quickPayVerifyRequest;
        this.quickPayListener = quickPayListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.merchantKey;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // Values from the response overwrite matching keys already held in params.
        requestParams.params.putAll(response);
        session.config.setData(quickPayVerifyRequest.getRequestData());
        // The config is passed only after setData, so it carries the verify request data when the
        // task receives it.
        new QuickPayVerifyTask(quickPayListener).execute(new PayuConfig[]{session.config});
    }
}
