package com.elmedor.common.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.log.model.LogRecord
import com.elmedor.common.log.storage.LogMessageHandler

/**
 * The app's logger: `tag(x)` names the source for the calls that follow on the same thread, then
 * each call writes to logcat and to the local log store (table oda_log_data), from where
 * LogUploader dumps and uploads a time range on request.
 */
open class TaggedLogger {

    private val currentTag = ThreadLocal<String>()

    fun tag(tag: String?): TaggedLogger {
        currentTag.set(tag)
        return this
    }

    fun setTag(tag: String?) {
        currentTag.set(tag)
    }

    fun debug(msg: String?) = write(Log.DEBUG, msg, null)

    fun d(msg: String?) = debug(msg)

    fun D(msg: String?) = debug(msg)

    fun trace(msg: String?) = write(Log.VERBOSE, msg, null)

    fun info(msg: String?) = write(Log.INFO, msg, null)

    fun i(msg: String?) = info(msg)

    fun log(msg: String?) = info(msg)

    fun log(t: Throwable?, msg: String?) = error(t, msg)

    fun warn(msg: String?) = write(Log.WARN, msg, null)

    fun w(msg: String?) = warn(msg)

    fun error(msg: String?) = write(Log.ERROR, msg, null)

    fun error(t: Throwable?, msg: String?) = write(Log.ERROR, msg, t)

    fun E(msg: String?) = error(msg)

    /** With one string this names the source, like [tag]; with a throwable it logs an error. */
    fun e(tag: String?) = setTag(tag)

    fun e(t: Throwable?, msg: String?) = error(t, msg)

    fun c(t: Throwable?, msg: String?) = error(t, msg)

    fun exception(t: Throwable?, msg: String?) = error(t, msg)

    fun throwable(t: Throwable?, msg: String?) = error(t, msg)

    fun logThrowable(t: Throwable?, msg: String?) = error(t, msg)

    fun logException(t: Throwable?, msg: String?) = error(t, msg)

    fun ex(t: Throwable?, msg: String?) = error(t, msg)

    fun logError(msg: String?) = error(msg)

    fun logDebug(msg: String?) = debug(msg)

    private fun write(priority: Int, msg: String?, t: Throwable?) {
        val tag = currentTag.get() ?: Store.DEFAULT_TAG
        val text = if (t == null) msg.orEmpty() else msg.orEmpty() + '\n' + Log.getStackTraceString(t)
        Log.println(priority, tag, text)
        Store.store(LogRecord("$tag: $text", priority, System.currentTimeMillis(), 0L))
    }

    private object Store {
        const val DEFAULT_TAG = "Tutor"

        @Volatile
        private var createdHandler: Handler? = null

        val storeHandler: Handler?
            @Synchronized get() {
                if (createdHandler == null && AppContext.context != null) {
                    val thread = HandlerThread("oda-log").apply { start() }
                    createdHandler = Handler(thread.looper, LogMessageHandler.INSTANCE)
                }
                return createdHandler
            }

        fun store(record: LogRecord) {
            val handler = storeHandler ?: return
            handler.sendMessage(Message.obtain(handler, 1, record))
        }
    }
}
