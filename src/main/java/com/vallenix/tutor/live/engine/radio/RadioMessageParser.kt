package com.vallenix.tutor.live.engine.radio

import com.elmedor.android.common.helper.JsonHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.UserEnrolledSystemMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.UserStyleUpdatedMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.chatballot.ChatBallotStatistic
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import java.nio.ByteBuffer

/**
 * Reads one radio channel message: the business and code numbers of its RadioBusinessCode
 * (big-endian ints), then the payload, protobuf bytes for a user-data wrapper or UTF-8 JSON for an
 * IRadioJsonData. An unknown business/code gives null.
 */
object RadioMessageParser {

    private val types: List<Class<out RadioMessage>> = listOf(SendMessage::class.java,
        UserStyleUpdatedMessage::class.java, UserEnrolledSystemMessage::class.java, ChatBallotStatistic::class.java)

    @JvmStatic
    fun parse(data: ByteArray): RadioMessage? {
        if (data.size < 8) return null
        val buffer = ByteBuffer.wrap(data)
        val business = buffer.int
        val code = buffer.int
        val type = types.firstOrNull { type ->
            type.getAnnotation(RadioBusinessCode::class.java)?.let { it.business == business && it.code == code } == true
        } ?: return null
        val payload = data.copyOfRange(8, data.size)
        if (ProtoWrapper::class.java.isAssignableFrom(type)) {
            @Suppress("UNCHECKED_CAST")
            val wrapper = type.getDeclaredConstructor().newInstance() as ProtoWrapper<com.google.protobuf.MessageLite>
            wrapper.updateFromProto(wrapper.parser().parseFrom(payload))
            return wrapper
        }
        return JsonHelper.fromJson(String(payload, Charsets.UTF_8), type)
    }
}
