/*
 * Continues an offer fetch after the parameter lookup answers. It copies the session key, the
 * CommandParams defaults and the response map into the CommandParams request parameters. The
 * session config receives the offer request data and is then passed to an OfferFetchTask, which
 * reports to the offer listener.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.OfferFetchListener;
import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.FetchOffer.OfferFetchRequest;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class OfferFetchCallback implements ParamsListener {

    public final PaymentRequest session;
    public final OfferFetchRequest offerFetchRequest;
    public final OfferFetchListener offerListener;

    public OfferFetchCallback(PaymentRequest session, OfferFetchRequest offerFetchRequest, OfferFetchListener offerListener) {
        this.session = session;
        this.offerFetchRequest = offerFetchRequest;
        this.offerListener = offerListener;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // A key that appears in the response overwrites the same key left from an earlier call.
        requestParams.params.putAll(response);
        // This request type supplies its data through getOfferData rather than getRequestData.
        session.payuConfig.setData(offerFetchRequest.getOfferData());
        new OfferFetchTask(offerListener).execute(new PayuConfig[]{session.payuConfig});
    }
}
