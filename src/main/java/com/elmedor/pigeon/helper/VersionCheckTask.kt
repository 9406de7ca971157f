/*
 * Fetches version info through AppConfigHelper's shared repo and reports onSuccess, or onError for
 * a TutorApiException. onComplete always runs, even when another exception propagates.
 */
package com.elmedor.pigeon.helper

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.model.common.app.VersionInfo

class VersionCheckTask(private val callback: ApiCallback<VersionInfo>) {
    suspend fun run() {
        try {
            val result = AppConfigHelper.repo.value.getVersionInfo()
            callback.onSuccess(result)
        } catch (e: TutorApiException) {
            callback.onError(e)
        } finally {
            callback.onComplete()
        }
    }
}
