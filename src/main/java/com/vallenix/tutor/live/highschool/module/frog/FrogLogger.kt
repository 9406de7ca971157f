package com.vallenix.tutor.live.highschool.module.frog

import com.elmedor.pigeon.infra.frog.FrogTracker

/**
 * The classroom's event log ("frog"): params are collected one by one and sent with the event's
 * path, e.g. FrogLogger.put("lessonId", id); FrogLogger.send("/click/Classroom/CheckIn/CheckInButton").
 * Sending hands the params to the app's [FrogTracker] and starts the next event empty.
 */
object FrogLogger {

    private val params = LinkedHashMap<String, Any?>()

    @JvmStatic
    val instance: FrogLogger
        get() = this

    @JvmStatic
    fun put(key: String, value: Any?): FrogLogger {
        synchronized(params) { params[key] = value }
        return this
    }

    @JvmStatic
    fun addParam(key: String, value: Any?): FrogLogger = put(key, value)

    @JvmStatic
    fun addExtra(key: String, value: Any?): FrogLogger = put(key, value)

    @JvmStatic
    fun extra(key: String, value: Any?): FrogLogger = put(key, value)

    @JvmStatic
    fun putParam(key: String, value: Any?): FrogLogger = put(key, value)

    @JvmStatic
    fun logParam(key: String, value: Any?): FrogLogger = put(key, value)

    @JvmStatic
    fun send(path: String) {
        val tracker = FrogTracker.create()
        synchronized(params) {
            params.forEach { (key, value) -> tracker.extra(key, value) }
            params.clear()
        }
        tracker.log(path)
    }

    @JvmStatic
    fun sendEvent(path: String) = send(path)

    @JvmStatic
    fun log(path: String) = send(path)

    @JvmStatic
    fun logEvent(path: String) = send(path)

    @JvmStatic
    fun logClick(path: String) = send(path)

    @JvmStatic
    fun logUrl(path: String) = send(path)
}
