/*
 * Runs the login status check and ignores any TutorApiException it throws. Cancellation still
 * propagates.
 */
package com.elmedor.pigeon.app

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.api.PigeonAppApi

suspend fun runLoginCheck() {
    try {
        PigeonAppApi().checkLogin()
    } catch (e: TutorApiException) {
        // a failed check is ignored
    }
}
