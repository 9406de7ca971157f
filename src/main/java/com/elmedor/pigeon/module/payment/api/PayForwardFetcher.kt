/*
 * Fetches the PayForward for one order through PaymentApi and passes it to callback.onSuccess, or
 * passes the TutorApiException to onError; other exceptions escape fetch.
 */
package com.elmedor.pigeon.module.payment.api

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.module.payment.base.model.PayForward

class PayForwardFetcher(private val orderId: Int, private val callback: ApiCallback<PayForward>) {

  suspend fun fetch() {
    try {
      val paymentApi = PaymentApi()
      val payForward = paymentApi.fetchPayForward(orderId)

      callback.onSuccess(payForward)
    } catch (e: TutorApiException) {
      callback.onError(e)
    }
  }
}
