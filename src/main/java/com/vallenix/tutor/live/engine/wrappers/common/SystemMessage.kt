/*
 * Wraps a typed system message with an id, a numeric type and optional text, and converts it to
 * and from IdentifiedTypedMessage.
 */
package com.vallenix.tutor.live.engine.wrappers.common

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

/**
 * 系统规定消息
 */
@UserDataType(type = 10000)
class SystemMessage : ProtoWrapper<CommonProto.IdentifiedTypedMessage>() {

    /**
     * The id has no public setter: updateFromProto is the only place that sets it, and toProto
     * writes it back.
     */
    private var id: Long = 0
    var messageType: Int = 0
    var message: String? = null

    override fun parser(): Parser<CommonProto.IdentifiedTypedMessage> {
        return CommonProto.IdentifiedTypedMessage.parser()
    }

    override fun toProto(): CommonProto.IdentifiedTypedMessage {
        val builder = CommonProto.IdentifiedTypedMessage.newBuilder()
        builder.id = id
        builder.type = messageType
        // Protobuf builder setters reject null, so the text is set only when present and an absent
        // message stays unset.
        if (message != null) builder.message = message!!
        return builder.build()
    }

    /**
     * Each field is copied only when the proto has it, so missing fields keep their earlier
     * values.
     */
    override fun updateFromProto(proto: CommonProto.IdentifiedTypedMessage) {
        if (proto.hasId()) this.id = proto.id
        if (proto.hasType()) this.messageType = proto.type
        if (proto.hasMessage()) this.message = proto.message
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    companion object
}
