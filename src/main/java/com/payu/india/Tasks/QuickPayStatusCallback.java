/*
 * Starts a QuickPay status request after parameter lookup, in the same way as the create callback.
 * It uses the session's merchantKey and config, fills the CommandParams request parameters with
 * the key, the defaults and the response map, and sets the QuickPay request data on the config. It
 * also carries a separate paramMap from construction through to QuickPayStatusTask along with the
 * listener.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Interfaces.QuickPayListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.QuickPay.QuickPayRequest;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class QuickPayStatusCallback implements ParamsListener {

    public final PaymentRequest session;
    public final QuickPayRequest quickPayRequest;
    public final QuickPayListener quickPayListener;
    /**
     * Held unchanged from construction and handed to the task; it is kept apart from the response
     * map that goes into params.
     */
    public final HashMap paramMap;

    public QuickPayStatusCallback(PaymentRequest session, QuickPayRequest quickPayRequest, QuickPayListener quickPayListener, HashMap paramMap) {
        this.session = session;
        this.quickPayRequest = quickPayRequest;
        this.quickPayListener = quickPayListener;
        this.paramMap = paramMap;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.merchantKey;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // Duplicate keys take the response's value, and other entries in params are left as they
        // were.
        requestParams.params.putAll(response);
        session.config.setData(quickPayRequest.getRequestData());
        // paramMap goes to the task constructor, while the config travels through execute.
        new QuickPayStatusTask(quickPayListener, paramMap).execute(new PayuConfig[]{session.config});
    }
}
