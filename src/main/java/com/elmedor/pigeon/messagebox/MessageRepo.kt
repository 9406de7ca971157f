/*
 * Fetches the message box over Retrofit and turns each raw JSON message into a typed item. Every
 * call runs inside callApi, and the service is created lazily on first use. fetchPage maps each
 * JSON object through toItem and passes the server's end cursor and more flag through unchanged.
 * fetchMessage maps a single message the same way. markRead posts the last read id as a form field
 * and turns a non-2xx response into an HttpException.
 */
package com.elmedor.pigeon.messagebox

import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.messagebox.model.BaseMessageItem
import com.elmedor.pigeon.messagebox.model.CheckInCoinMessageItem
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem
import com.elmedor.pigeon.messagebox.model.MessageType
import com.elmedor.pigeon.messagebox.model.OrderMessageItem
import com.elmedor.pigeon.messagebox.model.SessionReportMessageItem
import com.elmedor.pigeon.messagebox.model.StudyReportMessageItem
import com.elmedor.pigeon.messagebox.model.UnknownMessageItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's message box: pages of messages, one message, and the read mark. Each message is
 * read into the item class of its messageType.
 */
class MessageRepo {

    interface MessageService {
        /**
         * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL.
         */
        @GET("/pigeon-notify/android/messages")
        suspend fun getMessages(
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int
        ): ListEnvelope<JsonObject>

        @GET("/pigeon-notify/android/messages/{messageId}")
        suspend fun getMessage(@Path("messageId") messageId: Long): JsonObject

        @FormUrlEncoded
        @POST("/pigeon-notify/android/messages/read")
        suspend fun markRead(@Field("lastMessageId") lastMessageId: Long): retrofit2.Response<Unit>
    }

    /**
     * Created once, on the first call that needs it, then reused.
     */
    private val service: MessageService by lazy { RetrofitFactory.create(MessageService::class.java) }

    suspend fun fetchPage(cursor: String?, pageSize: Int): ListEnvelope<BaseMessageItem> = callApi {
        // A null, blank or "0" cursor is sent as null, which Retrofit leaves out of the query, the
        // same as a first request.
        val page = service.getMessages(cursor?.takeIf { it.isNotBlank() && it != "0" }, pageSize)
        ListEnvelope(page.list.map(::toItem), page.endCursor, page.hasMore())
    }

    suspend fun fetchMessage(messageId: Long): BaseMessageItem = callApi { toItem(service.getMessage(messageId)) }

    suspend fun markRead(lastMessageId: Long) {
        callApi {
            val response = service.markRead(lastMessageId)
            // A non-2xx status such as 500 throws here with the response attached instead of
            // returning normally.
            if (!response.isSuccessful) throw HttpException(response)
        }
    }

    companion object {
        private val gson = Gson()

        /** Reads [json] into the item class that its messageType names. */
        @JvmStatic
        fun toItem(json: JsonObject): BaseMessageItem {
            // messageType is read as a string only when it is a JSON primitive; a missing field,
            // JSON null, object or array passes null to fromString.
            val type = MessageType.fromString(json.get("messageType")?.takeIf { it.isJsonPrimitive }?.asString)
            // The when has no else branch, so every MessageType value needs its own item class
            // here.
            val itemClass = when (type) {
                MessageType.HOMEWORK -> HomeworkMessageItem::class.java
                MessageType.SESSION_REPORT -> SessionReportMessageItem::class.java
                MessageType.STUDY_REPORT -> StudyReportMessageItem::class.java
                MessageType.ORDER -> OrderMessageItem::class.java
                MessageType.CHECK_IN_COIN -> CheckInCoinMessageItem::class.java
                MessageType.UNKNOWN -> UnknownMessageItem::class.java
            }
            // Gson fills only the fields the chosen class declares; other JSON fields are ignored.
            return gson.fromJson(json, itemClass)
        }
    }
}
