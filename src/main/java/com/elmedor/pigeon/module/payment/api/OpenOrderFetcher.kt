/*
 * Loads one sale's open-order detail through SaleApi and hands it to the callback's onSuccess, or
 * to onError if the request throws TutorApiException.
 */
package com.elmedor.pigeon.module.payment.api

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OpenOrderFetcher(private val saleId: Int, private val callback: ApiCallback<OpenOrder>) {

  suspend fun fetch() {
    try {
      val saleApi = SaleApi()
      val openOrder = saleApi.requestOpenOrderDetail(saleId)

      callback.onSuccess(openOrder)
    } catch (e: TutorApiException) {
      callback.onError(e)
    }
  }

  /** Runs [fetch] in [scope]. */
  fun launchIn(scope: CoroutineScope): Job = scope.launch { fetch() }
}
