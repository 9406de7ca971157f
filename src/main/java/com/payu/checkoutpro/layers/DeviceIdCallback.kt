/*
 * Stores the device id in the device parameter map and the layer's biz params, with null becoming
 * an empty string in both. It then builds a new PaymentSession from the layer's context and params
 * and starts it on the layer.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.QuickOptionsModel
import com.payu.checkoutpro.models.PaymentSession

class DeviceIdCallback(
    private val deviceParams: HashMap<String, String>,
    private val layer: PayUbizApiLayer,
    private val callback: (QuickOptionsModel) -> Unit
) : (String?) -> Unit {

    override fun invoke(deviceId: String?) {
        deviceParams["deviceId"] = deviceId ?: ""
        layer.payuBizparams.setDeviceDetails(deviceId ?: "")
        layer.paymentSession = PaymentSession(
            layer.context,
            layer.payuBizparams,
            layer.payUPaymentParams,
            deviceParams,
            callback
        )
        layer.paymentSession?.let {
            layer.startSession(it)
        }
    }
}
