/*
 * Registers a trial account for this device with a single POST and returns the server's User. The
 * prefixed device id is encoded and sent as the deviceToken query parameter, and every failure
 * except cancellation reaches callers as TutorApiException.
 */
package com.elmedor.pigeon.module.base.user.api

import com.elmedor.android.common.util.DeviceIdProvider
import com.elmedor.android.common.util.EncodeUtils
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.model.user.User
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Query

class TrialAccountApi {
    /**
     * Created on first use, so no Retrofit setup happens until a registration is made.
     */
    private val trialService by lazy {
        RetrofitFactory.createRetrofit().create(TrialAccountService::class.java)
    }

    suspend fun registerTrialAccount(): User {
        try {
            val encryptedDeviceId = EncodeUtils.encode("pigeon-" + DeviceIdProvider.getDeviceId())
            return trialService.createTrialAccount(encryptedDeviceId)
        } catch (e: HttpException) {
            // A 401 also triggers the shared unauthorized handling before the error is wrapped and
            // rethrown.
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

    interface TrialAccountService {
        @POST("/accounts/android/trial/register")
        suspend fun createTrialAccount(@Query("deviceToken") deviceToken: String): User
    }
}
