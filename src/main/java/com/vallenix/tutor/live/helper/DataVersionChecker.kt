package com.vallenix.tutor.live.helper

/**
 * Whether a replay's data version is one this client reads: versions start at 1, and 0 or less
 * marks broken replay data.
 */
object DataVersionChecker {

    @JvmStatic
    fun isSupported(dataVersion: Int): Boolean = dataVersion >= 1
}
