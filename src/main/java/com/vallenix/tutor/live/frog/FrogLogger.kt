/*
 * Collects key-value extras on an instance and writes them, with a path or message, as one logcat
 * line under the tag "frog". Each write clears the extras, so the next chain on the same instance
 * starts empty. get, create and getInstance each return a new instance, and logger and event are
 * the instance itself, so a chain shares extras only with calls on that same object.
 */
package com.vallenix.tutor.live.frog

import android.util.Log
import com.elmedor.pigeon.debuglog.DebugLogger

/**
 * The live room's event log: extras are collected along a chain and written with the event path,
 * e.g. FrogLogger.get().logger.extra("episodeId", id).log("/lectureInfo/engine/send").
 */
class FrogLogger : DebugLogger, LiveFrogLogger {

    /**
     * Insertion order is kept, so the line lists extras in the order added; setting a key again
     * overwrites its value in place.
     */
    private val extras = LinkedHashMap<String, Any?>()

    @JvmField
    val logger: FrogLogger = this

    @JvmField
    val event: FrogLogger = this

    override fun extra(key: String, value: Any?): FrogLogger {
        extras[key] = value
        return this
    }

    override fun withValue(key: String, value: Any?): FrogLogger = extra(key, value)

    fun put(key: String, value: Any?): FrogLogger = extra(key, value)

    /**
     * The message becomes the key and the throwable's stack trace text the value.
     */
    override fun exception(message: String, throwable: Throwable): FrogLogger =
        extra(message, Log.getStackTraceString(throwable))

    override fun log(path: String) = write(Log.INFO, path)

    override fun logEvent(path: String) = write(Log.INFO, path)

    override fun logClick(path: String) = write(Log.INFO, path)

    override fun debug(logMsg: String) = write(Log.DEBUG, logMsg)

    override fun info(logMsg: String) = write(Log.INFO, logMsg)

    override fun warn(logMsg: String) = write(Log.WARN, logMsg)

    fun error(path: String) = write(Log.ERROR, path)

    private fun write(priority: Int, path: String) {
        // With extras action=x and time=5 the line reads "path {action=x, time=5}"; with none it
        // is the path alone.
        val line = if (extras.isEmpty()) path else "$path $extras"
        extras.clear()
        Log.println(priority, TAG, line)
    }

    companion object {
        private const val TAG = "frog"

        @JvmStatic
        fun get(): FrogLogger = FrogLogger()

        @JvmStatic
        fun create(): FrogLogger = FrogLogger()

        @JvmStatic
        fun getInstance(): FrogLogger = FrogLogger()
    }
}
