/*
 * Starts loading payment options after the parameter lookup returns its map. The session key, the
 * CommandParams defaults and the response entries go into the CommandParams request parameters.
 * The session config takes the payment-option request data, and a PaymentOptionTask then runs with
 * that config and reports to the payment-option listener.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.PaymentOptionListener;
import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.PaymentOptionRequest;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class PaymentOptionCallback implements ParamsListener {

    public final PaymentRequest session;
    public final PaymentOptionRequest paymentOptionRequest;
    public final PaymentOptionListener checkoutListener;

    public PaymentOptionCallback(PaymentRequest session, PaymentOptionRequest paymentOptionRequest, PaymentOptionListener checkoutListener) {
        this.session = session;
        this.paymentOptionRequest = paymentOptionRequest;
        this.checkoutListener = checkoutListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // putAll overwrites keys that are already present, so the latest response wins for
        // duplicate names.
        requestParams.params.putAll(response);
        session.payuConfig.setData(paymentOptionRequest.getRequestData());
        // Configuring the request parameters and the config before execute puts both in place for
        // the task when it starts.
        new PaymentOptionTask(checkoutListener).execute(new PayuConfig[]{session.payuConfig});
    }
}
