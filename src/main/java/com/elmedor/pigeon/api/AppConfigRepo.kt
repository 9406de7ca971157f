/*
 * Fetches the app's own settings from the server through a Retrofit service that is built on first
 * use. Each suspend call passes through callApi, so its errors reach the caller the way that
 * wrapper shapes them, and every endpoint is a GET under the lesson gateway's android path.
 */
package com.elmedor.pigeon.api

import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.helper.AppConfigs
import com.elmedor.pigeon.model.common.app.NotificationSummary
import com.elmedor.pigeon.model.common.app.VersionInfo
import retrofit2.http.GET

/** The app's own settings from the server: its configs, its latest version, the me-tab summary. */
class AppConfigRepo {
    /**
     * Built on first access, so making a repo creates no client; every later call reuses this one
     * service.
     */
    private val service: AppConfigService by lazy {
        RetrofitFactory.create(AppConfigService::class.java)
    }

    suspend fun getAppConfigs(): AppConfigs = callApi { service.getAppConfigs() }

    suspend fun getVersionInfo(): VersionInfo = callApi { service.getLatestVersion() }

    suspend fun getNotificationSummary(): NotificationSummary = callApi { service.getNotificationSummary() }

    /** As PigeonAppApi: a 401 is reported, any failure but cancellation becomes TutorApiException. */

    interface AppConfigService {
        @GET("/pigeon-lesson-gateway/android/app-configs")
        suspend fun getAppConfigs(): AppConfigs

        @GET("/pigeon-lesson-gateway/android/app-versions/latest")
        suspend fun getLatestVersion(): VersionInfo

        @GET("/pigeon-lesson-gateway/android/student-app-gateway/users/current/notification-summary")
        suspend fun getNotificationSummary(): NotificationSummary
    }
}
