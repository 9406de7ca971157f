/*
 * A tracker callback that adds the milliseconds elapsed since startTime, measured when invoked,
 * and finishedCount under details.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.infra.frog.FrogTracker

internal class SuccessLogger(
    private val startTime: Long,
    private val finishedCount: Int,
) : (FrogTracker) -> Unit {
    override fun invoke(tracker: FrogTracker) {
        val duration = System.currentTimeMillis() - startTime
        tracker.extra("duration", duration)
        tracker.extra("details", finishedCount)
    }
}
