/*
 * Calls the gateways for the current student's paid info, profile and grade update through a
 * lazily built Retrofit service. Each wrapper method turns a 401 into NetworkHelper's unauthorized
 * handling plus a TutorApiException, and wraps every other error the same way. Coroutine
 * cancellation is rethrown unchanged. The public service property skips this wrapping.
 */
package com.elmedor.pigeon.module.base.user.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.module.base.user.models.UserPaidInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

class StudentProfileApi {

    private val serviceLazy: Lazy<StudentProfileService> =
        lazy {
            RetrofitFactory.create(StudentProfileService::class.java)
        }

    /**
     * Each read goes through serviceLazy, so the first access from any caller builds the service.
     */
    val service: StudentProfileService
        get() = serviceLazy.value

    suspend fun fetchPaidInfo(): UserPaidInfo =
        try {
            service.paidInfo()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }

    suspend fun fetchProfile(): User =
        try {
            service.profile()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }

    /**
     * Returns Unit on success, since the endpoint declares no response type to parse.
     */
    suspend fun updateGrade(gradeId: Int) =
        try {
            service.updateGrade(gradeId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }

    interface StudentProfileService {
        @GET("/pigeon-lesson-gateway/android/student-app-gateway/user-paid-info")
        suspend fun paidInfo(): UserPaidInfo

        @GET("/accounts/android/users/current/profile")
        suspend fun profile(): User

        /**
         * Form-encoded POST, so gradeId is sent as a form field in the request body rather than in
         * the query.
         */
        @POST("/accounts/android/users/current/profile/grade")
        @FormUrlEncoded
        suspend fun updateGrade(@Field("gradeId") gradeId: Int)
    }
}
