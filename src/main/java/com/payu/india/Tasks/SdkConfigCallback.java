/*
 * Triggers the SDK configuration fetch after a parameter lookup answers. It writes the session
 * key, the CommandParams defaults and the response entries into the CommandParams request
 * parameters. Unlike the sibling callbacks, it puts no data on the session config and passes the
 * stored transaction ID as a one-element String array to SdkConfigurationTask.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.SdkConfigurationListener;
import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class SdkConfigCallback implements ParamsListener {

    public final PaymentRequest session;
    public final SdkConfigurationListener checkoutModel;
    public final String transactionId;

    public SdkConfigCallback(PaymentRequest session, SdkConfigurationListener checkoutModel, String transactionId) {
        this.session = session;
        this.checkoutModel = checkoutModel;
        this.transactionId = transactionId;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // putAll lets response keys replace matching ones already stored in params.
        requestParams.params.putAll(response);
        // Only the transaction ID goes to execute, so the task gets no PayuConfig from this
        // callback.
        new SdkConfigurationTask(checkoutModel).execute(new String[]{transactionId});
    }
}
