/*
 * Loads order lists from the order service by type: ended orders paged by cursor and size, or
 * pending orders with the service's defaults. Both methods use the same error mapping. HTTP
 * failures trigger unauthorized handling on 401 and become TutorApiException, cancellation is
 * rethrown as is, and any other throwable is wrapped in TutorApiException.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.order.api.OrderService
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 订单列表远程数据源
 */
class OrderRemoteSource {

    /**
     * Built lazily on the first request.
     */
    private val service by lazy {
        RetrofitFactory.createRetrofit()
            .create(OrderService::class.java)
    }

    /**
     * 拉取已完成订单列表，返回 IOrderListItem 列表。
     */
    suspend fun loadEndedOrders(cursor: String?, pageSize: Int): ListEnvelope<IOrderListItem> {
        return try {
            service.fetchOrderList(type = "ended", cursor = cursor, size = pageSize)
        } catch (e: HttpException) {
            if (e.code() == 401) NetworkHelper.handleUnauthorized("")
            throw com.elmedor.common.network.model.TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw com.elmedor.common.network.model.TutorApiException(e)
        }
    }

    /**
     * 拉取待处理订单列表（使用默认的 cursor 与 size）。
     */
    suspend fun loadPendingOrders(): ListEnvelope<IOrderListItem> {
        return try {
            service.fetchOrderList(type = "pending")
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
