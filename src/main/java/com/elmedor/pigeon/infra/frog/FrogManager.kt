package com.elmedor.pigeon.infra.frog

import android.content.Context
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.mediator.infra.frog.FrogCallback
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Collects the logged events and sends them, with the common params, to the frog service as a JSON
 * array (POST). Events are sent when [MAX_PENDING] are waiting or on [flush]; a failed send keeps
 * them for the next one, up to [MAX_KEPT].
 *
 * It is the app's [FrogCallback]: dispatch gives it the frog service URL (NetworkSetup). Events
 * logged before that wait.
 */
object FrogManager : FrogCallback {
    private const val MAX_PENDING = 20
    private const val MAX_KEPT = 500

    private val executor = Executors.newSingleThreadExecutor()
    private val pending = ArrayList<JSONObject>()

    @Volatile
    var serviceUrl: String? = null

    /** Where the app was opened from; part of the common params. */
    @Volatile
    var keyFrom: String = ""

    @Volatile
    var commonParams: Map<String, String> = emptyMap()
        private set

    override fun dispatch(context: Context, event: String) {
        serviceUrl = event
    }

    /**
     * Reads the common params again (version, platform, keyfrom); called after launch, login,
     * logout and a grade change.
     */
    fun updateCommonParams() {
        val params = LinkedHashMap<String, String>()
        AppContext.getApplicationContext()?.let { context ->
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
                .getOrNull()?.let { params["version"] = it }
        }
        params["platform"] = "android_${android.os.Build.VERSION.SDK_INT}"
        params["keyfrom"] = keyFrom
        commonParams = params
    }

    fun add(path: String, extras: Map<String, String>) {
        val event = JSONObject()
            .put("url", path)
            .put("timestamp", System.currentTimeMillis())
            .put("extras", JSONObject(commonParams + extras))
        val full = synchronized(pending) {
            pending.add(event)
            pending.size >= MAX_PENDING
        }
        if (full) flush()
    }

    fun flush() {
        val url = serviceUrl ?: return
        val events = synchronized(pending) {
            ArrayList(pending).also { pending.clear() }
        }
        if (events.isEmpty()) return
        executor.execute {
            if (!post(url, JSONArray(events).toString())) {
                synchronized(pending) {
                    pending.addAll(0, events)
                    while (pending.size > MAX_KEPT) pending.removeAt(0)
                }
            }
        }
    }

    private fun post(url: String, body: String): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
