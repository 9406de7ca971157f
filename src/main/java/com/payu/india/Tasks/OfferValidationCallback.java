/*
 * Moves an offer validation forward once the parameter lookup responds. onResult fills the
 * CommandParams request parameters with the session key, the defaults and each response entry. It
 * stores the validation request's data on the session config and then starts an
 * OfferValidationTask. The listener kept in the checkoutListener field receives the task's
 * outcome.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.OfferValidationListener;
import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Model.validateOffer.OfferValidationRequest;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class OfferValidationCallback implements ParamsListener {

    public final PaymentRequest session;
    public final OfferValidationRequest offerRequest;
    public final OfferValidationListener checkoutListener;

    public OfferValidationCallback(PaymentRequest session, OfferValidationRequest offerRequest, OfferValidationListener checkoutListener) {
        this.session = session;
        this.offerRequest = offerRequest;
        this.checkoutListener = checkoutListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // Response values replace entries that have the same key, and any other entries in params
        // remain.
        requestParams.params.putAll(response);
        session.payuConfig.setData(offerRequest.getRequestData());
        // The task is given the same config object that was updated just before.
        new OfferValidationTask(checkoutListener).execute(new PayuConfig[]{session.payuConfig});
    }
}
