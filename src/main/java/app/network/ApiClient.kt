/*
 * Sends one HTTP request per execute call and folds the outcome into an HttpResult holding a
 * success flag, the status code and the body text. The object factory sets it up through
 * initialize, which keeps nothing, and isCachingAllowed returning true lets the factory keep a
 * single instance. Each call opens, uses and disconnects its own connection, so calls share no
 * state.
 */
package app.network

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.ObjectRegistry
import naming.HttpResult
import java.net.HttpURLConnection
import java.net.URL

/**
 * The SDK's HTTP client (HttpURLConnection, JSON bodies). It must be called off the main thread.
 */
class ApiClient : ObjectFactoryInitializationStrategy {

    override fun initialize(objectFactory: ObjectFactory, objectRegistry: ObjectRegistry?) {
    }

    override fun isCachingAllowed(): Boolean = true

    /**
     * Any exception, such as a bad URL, a timeout or an I/O error, yields HttpResult(false, -1,
     * null). A non-2xx status still returns its code and the error body: a 404 with body "x" gives
     * (false, 404, "x").
     */
    fun execute(method: String, url: String, body: String?, headers: Map<String, String?>): HttpResult {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json")
            // Headers with null values are skipped, and a "Content-Type" entry here replaces the
            // default set above.
            for ((key, value) in headers) if (value != null) connection.setRequestProperty(key, value)
            // doOutput is set only when there is a body, so a null body sends no request content.
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            // errorStream can be null, and then text stays null.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            HttpResult(code in 200..299, code, text)
        } catch (e: Exception) {
            HttpResult(false, -1, null)
        } finally {
            // Runs on both the success and the failure path, after the body has been read.
            connection?.disconnect()
        }
    }

    private companion object {
        /**
         * Used for both the connect and the read timeout, 15 seconds each.
         */
        const val TIMEOUT_MS = 15000
    }
}
