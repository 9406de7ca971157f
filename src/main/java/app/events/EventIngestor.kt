/*
 * Posts a batch of JSON event strings to the ingestion endpoint for the configured environment.
 * Each string is turned into a fresh event object, the events are gathered into one batch along
 * with the page session context, and the batch is sent with the transaction id as the
 * Authorization header. If the post fails, the original strings are appended to a preference value
 * so they are not lost.
 */
package app.events

import sdk.logging.Logger
import model.ApiResponse2
import model.EventBatch
import model.EventBuilder
import model.PayPageSession
import app.network.ApiClient
import app.network.Environment2
import config.SdkInitConfig
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.SdkController
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import naming.HttpTransport
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object EventIngestor {

    suspend fun ingestEvents(sdkCtx: ObjectFactory, transactionId: String, events: Array<String>) {
        val req = TransactionRequest(transactionId, events, sdkCtx)

        val env = sdkCtx.get(ApiClient::class.java)
        val phonepeEnv = SdkController.getEnvironment(sdkCtx)
        // Any environment not listed here, including an unset one, goes to production.
        val backend = when (phonepeEnv) {
            PhonePeEnvironment.SANDBOX -> Environment2.SIMULATOR_UAT
            PhonePeEnvironment.STAGE -> Environment2.API_STAGE
            PhonePeEnvironment.STAGE_SIMULATOR -> Environment2.SIMULATOR_STAGE
            else -> Environment2.API_PRODUCTION
        }
        // Gives backend.baseUrl followed by "/apis/pg-ingestion/client/v1/events/batch".
        val url = listOf(backend.baseUrl + "/apis/pg-ingestion", "client/v1/events/batch").joinToString("/")

        val eventList = mutableListOf<Any?>()

        // Copies eventName (null when absent or JSON null) and every non-null eventData entry. For
        // malformed input the exception is caught and the formatted message is discarded, yet the
        // partly filled event is still added to the batch.
        fun appendEvent(json: String) {
            val event = req.context.get(EventBuilder::class.java)
            try {
                val eventJson = JSONObject(json)
                val eventName = if (eventJson.isNull("eventName")) null else eventJson.getString("eventName")
                ApiResponse2.putValue(event.json, event.objectFactory, "eventName", eventName)

                val eventData = if (!eventJson.isNull("eventData")) eventJson.getJSONObject("eventData") else null
                if (eventData != null) {
                    for (key in eventData.keys()) {
                        if (eventData.opt(key) != null) {
                            event.putEventData(key, eventData.opt(key))
                        }
                    }
                }
            } catch (e: JSONException) {
                val msg = e.message
                String.format("JSONException caught, message = {%s}", msg)
            }
            eventList.add(event.json)
        }

        for (ev in events) appendEvent(ev)

        val key = "events"
        // Relies on each event's JSON string form, so the list's "[a, b]" text parses back into a
        // JSONArray; if parsing fails, arr stays null and is stored as null.
        val jsonString = eventList.toString()
        val batch = req.context.get(EventBatch::class.java)
        var arr: JSONArray? = null
        try {
            arr = JSONArray(jsonString)
        } catch (e: JSONException) {
            String.format("JSONException with msg = {%s} for the key {%s}", e.message, jsonString)
        }
        ApiResponse2.putValue(batch.json, batch.objectFactory, key, arr)

        val pageSession = req.context.get(PayPageSession::class.java)
        ApiResponse2.putValue(batch.json, batch.objectFactory, "sdkContext", pageSession.json)

        // The body is sent as a single line because every newline is stripped.
        val body = batch.toJsonString().replace("\n", "")

        val api = HttpTransport
        val headersMap = mutableMapOf<String, String>()
        // A null transaction id yields an empty Authorization header rather than omitting it.
        val authToken = req.transactionId ?: ""
        headersMap["Authorization"] = authToken

        val response = api.post(env, url, body, headersMap)
        if (response.success) {
            Logger.log("EventApi", "events ingested", null)
        } else {
            Logger.log("EventApi", "Failed to inject event", null)
            // Appends the events that were not sent to the ones already stored in preferences
            val pref = sdkCtx.get(SdkInitConfig::class.java)
            // Entries are joined with "@%#": an existing "a" plus events ["b", "c"] is stored as
            // "a@%#b@%#c".
            val existing = pref.getPreferences().getString("1bca992e", null)
            pref.putStringPref(
                "1bca992e",
                if (existing != null) existing + "@%#" + events.joinToString("@%#") else events.joinToString("@%#")
            )
        }
    }
}
