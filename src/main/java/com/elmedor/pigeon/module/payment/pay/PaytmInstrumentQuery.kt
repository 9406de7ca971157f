/*
 * Asks the Paytm native SDK whether the Paytm app is installed and whether the user has saved
 * instruments for the merchant id, then logs both answers as a P0 debug event. query() returns
 * nothing, so its only effect is the logged event. An exception thrown by any step is caught and
 * logged under a separate QueryException path, so it does not propagate to the caller.
 */
package com.elmedor.pigeon.module.payment.pay

import android.app.Activity
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.pigeon.debuglog.DebugLogEvent
import java.util.Objects
import net.one97.paytm.nativesdk.BasePaytmSDK
import net.one97.paytm.nativesdk.dataSource.PaytmPaymentsUtilRepository

internal class PaytmInstrumentQuery(
    private val activity: Activity,
    private val prePayData: PaytmPrePayData,
    private val payActivity: PayExecuteActivity,
) {

    fun query() {
        try {
            val paymentUtilRepository: PaytmPaymentsUtilRepository = BasePaytmSDK.getPaymentsUtilRepository()
            val status = paymentUtilRepository.isPaytmAppInstalled(activity)

            val details =
                paymentUtilRepository.userHasSavedInstruments(
                    activity, prePayData.mid,
                    false, false, false)

            val event = DebugLogEvent.create()
            event.params.put("orderId", payActivity.orderId.toString())
            event.params.put("keyfrom", PayExecuteActivity.loginCheckRequired.toString())
            event.params.put("status", status.toString())
            event.params.put("details", details.toString())
            // The errorType and errMsg keys carry the Paytm app version and the native SDK version
            // here, not error details.
            event.params.put("errorType", BasePaytmSDK.getAppVersion().toString())
            event.params.put("errMsg", BasePaytmSDK.getNativeSdkVersion().toString())
            Objects.toString(event.params)
            event.log(CommonLogPriority.P0, "/PaytmLaunch/QueryResult")
        } catch (e: Exception) {
            val event = DebugLogEvent.create()
            event.params.put("orderId", payActivity.orderId.toString())
            event.params.put("details", e.message.toString())
            Objects.toString(event.params)
            event.log(CommonLogPriority.P0, "/PaytmLaunch/QueryException")
        }
    }
}
