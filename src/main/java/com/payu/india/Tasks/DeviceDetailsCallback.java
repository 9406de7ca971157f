/*
 * Takes the result of a parameter lookup and starts the device-ID request. The response entries,
 * the session key and the defaults go into the CommandParams request parameters. The session
 * config gets the device-details request data and is then handed to a FetchDeviceIdTask.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ParamsListener;
import com.payu.india.Model.DeviceDetailsRequest;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.RequestParams;
import com.payu.india.Payu.CommandParams;

import java.util.HashMap;

public final class DeviceDetailsCallback implements ParamsListener {

    public final PaymentRequest session;
    public final DeviceDetailsRequest deviceDetailsRequest;

    public DeviceDetailsCallback(PaymentRequest session, DeviceDetailsRequest deviceDetailsRequest) {
        this.session = session;
        this.deviceDetailsRequest = deviceDetailsRequest;
    }

    @Override
    public final void onResult(HashMap response) {
        CommandParams commandParams = CommandParams.getInstance();
        String key = session.key;
        RequestParams requestParams = commandParams.requestParams;
        requestParams.key = key;
        requestParams.defaults = commandParams.defaults;
        // Entries already in the map stay unless the response has the same key, which overwrites
        // them.
        requestParams.params.putAll(response);
        session.payuConfig.setData(deviceDetailsRequest.getRequestData());
        // No listener is given to this task, unlike the other callbacks in this package.
        new FetchDeviceIdTask().execute(new PayuConfig[]{session.payuConfig});
    }
}
