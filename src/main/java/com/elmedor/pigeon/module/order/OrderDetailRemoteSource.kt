/*
 * Fetches one order's detail through Retrofit and turns every failure except cancellation into
 * TutorApiException; an HTTP 401 first triggers the shared unauthorized handling.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.order.api.OrderService
import com.elmedor.pigeon.module.order.model.OrderDetail
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 订单详情远程数据源。
 *
 * @see OrderDetailDataSource
 * @see OrderRemoteSource
 */
class OrderDetailRemoteSource : OrderDetailDataSource {

    /**
     * Created on the first fetch, not when the source is constructed.
     */
    private val service by lazy {
        RetrofitFactory.createRetrofit()
            .create(OrderService::class.java)
    }

    override suspend fun fetchOrderDetail(orderId: Long): OrderDetail {
        return try {
            service.getLessonOrderDetail(orderId)
        } catch (e: HttpException) {
            if (e.code() == 401) NetworkHelper.handleUnauthorized("")
            throw com.elmedor.common.network.model.TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw com.elmedor.common.network.model.TutorApiException(e)
        }
    }
}
