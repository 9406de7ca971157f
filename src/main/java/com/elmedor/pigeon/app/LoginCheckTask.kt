package com.elmedor.pigeon.app

import com.elmedor.common.network.model.TutorApiException

suspend fun runLoginCheck() {
    try {
        // Any failure, including 401, is swallowed; cancellation still propagates.
        ServiceLocator.pigeonApi.checkLogin()
    } catch (e: TutorApiException) {
        // a failed check is ignored
    }
}
