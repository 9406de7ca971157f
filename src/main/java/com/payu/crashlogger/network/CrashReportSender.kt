/*
 * Posts a JSON payload over HTTPS as a crash report and parses the JSON reply. postJson works in
 * two phases. The first opens the connection, sets the POST headers (including an X-Sentry-Auth
 * header carrying the key) and writes the payload, and any failure there clears the connection.
 * The second phase reads the status and, only on 200, reads the body through readStream and parses
 * it. Each phase closes its own stream in a finally block and logs errors through Logger2 instead
 * of throwing.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.Logger2
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * @suppress
 */


internal object CrashReportSender {
    /**
     * Lines are joined with no separators because forEachLine strips line endings, and forEachLine
     * also closes the reader when it finishes.
     */
    fun readStream(stream: BufferedInputStream): String {
        val bufferedReader = BufferedReader(InputStreamReader(stream))
        val sb = StringBuilder()
        bufferedReader.forEachLine {
            sb.append(it)
        }
        return sb.toString()
    }

    /**
     * Returns the parsed reply on 200, or an empty JSONObject when setup or writing failed. On any
     * other status it returns the request payload itself, and it returns null when reading or
     * parsing the reply fails.
     */
    internal fun postJson(
        url: String,
        data: JSONObject?,
        connectTimeOut: Int,
        key: String
    ): JSONObject? {
        var stream: BufferedInputStream? = null
        var json: JSONObject = JSONObject()
        var urlConnection: HttpsURLConnection? = null

        val payload = data?.toString()
        var outputStream: OutputStream? = null
        try {
            // Receive, prepare and send data
            val url = URL(url)

            urlConnection = url.openConnection() as HttpsURLConnection
            urlConnection.apply {
                // Enabling data output
                doOutput = true

                // Send POST output
                requestMethod = "POST"
                // A value of -1 keeps the connection's default timeout, and any other value is
                // passed on in milliseconds.
                if (connectTimeOut != -1) connectTimeout = connectTimeOut


                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                setRequestProperty("X-Sentry-Auth", "Sentry sentry_version=7,"
                        + "sentry_client=com.payu.crashlogger/1.1.12," +
                        "sentry_key=" + key
                )
                // Content-Length counts UTF-8 bytes rather than characters, so multi-byte text is
                // counted correctly.
                payload?.let { setRequestProperty("Content-Length", payload.toByteArray().size.toString()) }
            }


            // With null data no body is written, and the request is still sent once responseCode
            // is read.
            payload?.let {
                outputStream = urlConnection.outputStream
                // send post data
                val objectData = it.toByteArray()
                outputStream?.write(objectData)
            }

        } catch (e: Exception) {
            Logger2.d("Ex ${e.message}")

            // Clearing the connection marks the send as failed, so the second phase returns early.
            urlConnection = null
        } finally {

            try {
                outputStream?.close()
            } catch (e: IOException) {

                Logger2.d("Ex ${e.message}")
            }
        }


        try {
            if (urlConnection == null) {
                Logger2.d("Http null")
                return json
            }
            Logger2.d("Http Call to Server")
            // Reading responseCode sends the request if it has not been sent yet and waits for the
            // status.
            if (urlConnection?.responseCode != 200) {
                Logger2.d("Error ")

                return data
            }

            stream = BufferedInputStream(urlConnection?.inputStream)
            // This local shadows the data parameter, so from here on data is the response text.
            val data = readStream(stream)
            json = JSONObject(data)
            Logger2.d("Data $data")
            Logger2.d("response $json")

            Logger2.d("Http Response ${urlConnection?.responseCode}")
        } catch (e: Exception) {

            Logger2.d("Ex ${e.message}")

            return null
        } finally {

            try {
                stream?.close()
            } catch (e: IOException) {

                Logger2.d("Ex ${e.message}")
            }
        }
        return json
    }

}
