/*
 * Identifies a media stream by user id, stream type and an extra integer, and maps them to
 * StreamKeyProto, where userId goes to streamId and hashCode goes to index2.
 */
package com.vallenix.tutor.live.engine.wrappers.common

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto.StreamKeyProto

data class StreamKey @JvmOverloads constructor(var userId: Int = 0,
                     var streamType: StreamKeyProto.StreamType = StreamKeyProto.StreamType.UNKNOWN,
                     var hashCode: Int = 0
) : UnProguard {

    fun toProto(): StreamKeyProto {
        val builder = StreamKeyProto.newBuilder()
        builder.streamId = userId
        builder.streamType = streamType
        builder.index2 = hashCode
        return builder.build()
    }

    /**
     * Only fields present in the proto are copied, and absent ones keep their current values, so
     * defaults survive a partial message.
     */
    fun updateFromProto(proto: StreamKeyProto) {
        if (proto.hasStreamId()) {
            this.userId = proto.streamId
        }
        if (proto.hasStreamType()) {
            this.streamType = proto.streamType
        }
        if (proto.hasIndex2()) {
            this.hashCode = proto.index2
        }
    }

}
