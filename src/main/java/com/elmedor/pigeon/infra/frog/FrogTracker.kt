package com.elmedor.pigeon.infra.frog

/**
 * One event for the event log ("frog"): extras are collected with [extra], then [log] hands the
 * event with its path (e.g. "/click/Me/CoinsClick") to [FrogManager]. A tracker may log several
 * paths with the same extras.
 */
class FrogTracker {

    val extras: MutableMap<String, String> = LinkedHashMap()

    /**
     * Adds an extra; a null value is left out.
     */
    fun extra(key: String, value: Any?): FrogTracker {
        if (value != null) {
            extras[key] = value.toString()
        }
        return this
    }

    fun log(path: String) {
        FrogManager.add(path, extras)
    }

    companion object {
        @JvmStatic
        fun create(): FrogTracker = FrogTracker()
    }
}
