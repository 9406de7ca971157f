package com.vallenix.tutor.live.data.error

/**
 * An engine error: part1 is the error code, part2 and part3 refine it (together they make the
 * code shown in the dialog; for a dropped channel part2 is the connect step and part3 the retry
 * count) and reason tells where it came from (1 command channel, 2 media channel, 6 room entry).
 */
class EngineErrorEvent @JvmOverloads constructor(
    @JvmField val part1: Int,
    @JvmField val part2: Int = 0,
    @JvmField val part3: Int = 0,
    @JvmField val reason: Int = 0
) {
    @JvmField
    val code: Int = part1

    @JvmField
    val retryCount: Int = part3

    /** The engine is still retrying the connection. */
    fun isRetryable(): Boolean = retryCount > 0

    /** A final error (no more retries) is noted for its episode. */
    fun shouldRecordEpisode(): Boolean = !isRetryable()
}
