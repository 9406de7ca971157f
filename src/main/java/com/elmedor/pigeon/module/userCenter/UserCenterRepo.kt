/*
 * Loads the user-center data (banners, pending orders, badge wall and scholar detail) and marks
 * badges as read through one Retrofit service. Every public suspend method runs its call inside
 * request, which turns failures into TutorApiException. Coroutine cancellation is the exception
 * and passes through unchanged.
 */
package com.elmedor.pigeon.module.userCenter

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.app.BannerEntrance
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.userCenter.model.BadgeWallEntryResp
import com.elmedor.pigeon.module.userCenter.model.ScholarDetail
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.elmedor.common.network.retrofit.RetrofitFactory
import java.util.concurrent.CancellationException

class UserCenterRepo {

    /**
     * A null banners list comes back as an empty list, so callers never see null here.
     */
    suspend fun fetchBanners(): List<BannerEntrance> = request { getService().fetchBanner().banners.orEmpty() }

    /**
     * The pending orders response is unwrapped to its orders list after request returns, so only
     * the network call is wrapped.
     */
    suspend fun getPendingOrders(): List<IOrderListItem> = request { getService().fetchPendingOrders() }.orders

    suspend fun markBadgeRead(type: String) = request { getService().markBadgeRead(type) }

    suspend fun getScholarDetail() = request { getService().getScholarDetail() }

    suspend fun getBadgeWall() = request { getService().getBadgeWallEntry() }

    /**
     * The service is built on the first getService call and then shared by all calls on this repo
     * instance.
     */
    val serviceLazy: Lazy<Service> = lazy {
        RetrofitFactory.create(Service::class.java)
    }

    fun getService(): Service = serviceLazy.value

    // Wraps any failure in TutorApiException; an HTTP 401 is reported before rethrowing.
    private inline fun <T> request(block: () -> T): T {
        try {
            return block()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                // After reporting the unauthorized response, the error is still thrown to the
                // caller.
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    data class PendingOrders(
        val orders: List<IOrderListItem> = emptyList()
    ) : IData

    interface Service {
        @GET("/pigeon-lesson-gateway/android/banners/me")
        suspend fun fetchBanner(): BannerInfo

        @GET("/pigeon-order-gateway/android/orders/pending")
        suspend fun fetchPendingOrders(): PendingOrders

        @GET("/pigeon-lesson-gateway/android/badges")
        suspend fun getBadgeWallEntry(): BadgeWallEntryResp

        @POST("/pigeon-lesson-gateway/android/student-app-gateway/users/mark/read")
        suspend fun markBadgeRead(@Query("type") type: String)

        @GET("/pigeon-lesson-gateway/android/badges/scholar/detail")
        suspend fun getScholarDetail(): ScholarDetail
    }
}
