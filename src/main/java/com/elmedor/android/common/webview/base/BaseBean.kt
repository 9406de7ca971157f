package com.elmedor.android.common.webview.base

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

/**
 * Arguments of one bridge call from the page. The page names a callback function; [trigger] calls
 * it back with an error code (null on success) and the result values.
 */
open class BaseBean : java.io.Serializable {

    @Transient
    private var callbackStr: String? = null

    @Transient
    private var host: WebViewHost? = null

    fun setCallbackStr(callback: String?) {
        callbackStr = callback
    }

    fun getCallbackStr(): String? = callbackStr

    fun hasTrigger(): Boolean = !callbackStr.isNullOrEmpty()

    /** Remembers the page the call came from. */
    fun callback(host: WebViewHost?) {
        this.host = host
    }

    /** Calls the page's callback as `callback(errorCode, data...)`, the values as JSON. */
    fun trigger(host: WebViewHost?, errorCode: Int?, vararg data: Any?) {
        val target = host ?: this.host ?: return
        val name = callbackStr
        if (name.isNullOrEmpty()) return
        val args = (listOf<Any?>(errorCode) + data).joinToString(",") { gson.toJson(it) }
        val script = "$name($args)"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.evaluateJavascript(script, null)
        } else {
            mainHandler.post { target.evaluateJavascript(script, null) }
        }
    }

    private companion object {
        val gson = Gson()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
