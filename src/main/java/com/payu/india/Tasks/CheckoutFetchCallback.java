/*
 * Runs when a parameter lookup finishes and starts the fetch of checkout details. onResult writes
 * the session key, the CommandParams defaults and every response entry into the request parameters
 * held by the CommandParams instance. It then puts the checkout request's data on the session
 * config and starts a CheckoutDetailsTask that reports to the stored listener.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.CheckoutDetailsListener;
import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.CheckoutRequest;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class CheckoutFetchCallback implements ParamsListener {

    public final PaymentRequest session;
    public final CheckoutRequest checkoutRequest;
    public final CheckoutDetailsListener checkoutListener;

    public CheckoutFetchCallback(PaymentRequest session, CheckoutRequest checkoutRequest, CheckoutDetailsListener checkoutListener) {
        this.session = session;
        this.checkoutRequest = checkoutRequest;
        this.checkoutListener = checkoutListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // putAll replaces any entry whose key is already in the map, so response values override
        // earlier ones.
        requestParams.params.putAll(response);
        session.payuConfig.setData(checkoutRequest.getRequestData());
        // The config passed to the task is the same session object that setData changed on the
        // line above.
        new CheckoutDetailsTask(checkoutListener).execute(new PayuConfig[]{session.payuConfig});
    }
}
