/*
 * Launches a QuickPay create request once the parameter lookup completes. Unlike the non-QuickPay
 * callbacks, it reads the session's merchantKey and config fields. It writes the key, the defaults
 * and the response into the CommandParams request parameters and sets the QuickPay request data on
 * that config. A QuickPayCreateTask then runs and reports to the QuickPay listener.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Interfaces.QuickPayListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.QuickPay.QuickPayRequest;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class QuickPayCreateCallback implements ParamsListener {

    public final PaymentRequest session;
    public final QuickPayRequest quickPayRequest;
    public final QuickPayListener quickPayListener;

    public QuickPayCreateCallback(PaymentRequest session, QuickPayRequest quickPayRequest, QuickPayListener quickPayListener) {
        this.session = session;
        this.quickPayRequest = quickPayRequest;
        this.quickPayListener = quickPayListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.merchantKey;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // Existing params entries survive unless the response supplies the same key.
        requestParams.params.putAll(response);
        session.config.setData(quickPayRequest.getRequestData());
        // The task receives the same session config that setData just updated.
        new QuickPayCreateTask(quickPayListener).execute(new PayuConfig[]{session.config});
    }
}
