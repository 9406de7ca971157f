/*
 * Sends a nickname change to the account profile endpoint as a form-encoded POST and turns every
 * failure except coroutine cancellation into a TutorApiException, first passing HTTP 401 responses
 * to NetworkHelper's unauthorized handler.
 */
package com.vallenix.tutor.live.module.nickname.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class LiveNicknameApi {
    interface NicknameService {
        @FormUrlEncoded
        @POST("/accounts/android/users/current/profile/nickname")
        suspend fun updateNickname(@Field("nickname") nickname: String)
    }

    @JvmField
    val serviceLazy: Lazy<NicknameService> = lazy {
        RetrofitFactory.create(NicknameService::class.java)
    }

    suspend fun updateNickname2(nickname: String) {
        try {
            serviceLazy.value.updateNickname(nickname)
        } catch (e: HttpException) {
            // 401 means the session is no longer valid
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // Rethrown unchanged so cancellation still reaches the calling coroutine instead of
            // being wrapped by the catch-all below.
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }
}
