/*
 * Fetches one order's detail over a lazily built Retrofit service and wraps failures in
 * TutorApiException, so callers need to catch only that one type.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.order.api.OrderService
import com.elmedor.pigeon.module.order.model.BellyOrderDetail
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * Belly 订单仓库实现。
 * 实现 [BellyOrderDetailDataSource] 接口，负责 Belly 订单的数据获取。
 * 统一处理 HTTP 错误（含 401 认证失败）和网络异常。
 */
internal class BellyOrderRepositoryImpl: BellyOrderDetailDataSource {

    /**
     * Built on first call, so the Retrofit instance is not created until a detail is requested.
     */
    private val orderService by lazy {
        RetrofitFactory.createRetrofit().create(OrderService::class.java)
    }

    /** 获取 Belly 订单详情。401 时上报鉴权错误。 */
    override suspend fun getBellyOrderDetail(orderId: Long): BellyOrderDetail {
        return try {
            orderService.getBellyOrderDetail(orderId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }
}
