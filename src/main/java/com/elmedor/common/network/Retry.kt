package com.elmedor.common.network

import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.delay

/**
 * Runs [block] until it returns true, at most [retries] times, waiting [delayMillis] between
 * attempts. A failure of an earlier attempt only starts the next one; the last attempt's failure
 * reaches the caller. Returns the last attempt's result.
 */
suspend fun retryUntil(delayMillis: Int, retries: Int = 3, block: suspend () -> Boolean): Boolean {
    repeat(retries - 1) {
        try {
            if (block()) return true
        } catch (e: TutorApiException) {
        }
        delay(delayMillis.toLong())
    }
    return block()
}

suspend fun retryN(retries: Int, block: suspend () -> Boolean): Boolean = retryUntil(0, retries, block)
