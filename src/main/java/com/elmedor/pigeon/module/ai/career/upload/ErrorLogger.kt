/*
 * A tracker callback that adds the API exception's code as errorType and its message as errMsg.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker

internal class ErrorLogger(
    private val error: TutorApiException
) : (FrogTracker) -> Unit {
    override fun invoke(tracker: FrogTracker) {
        tracker.extra("errorType", error.code)
        tracker.extra("errMsg", error.message)
    }
}
