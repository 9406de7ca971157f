package com.vallenix.tutor.live.engine.wrappers.parser

import com.google.protobuf.MessageLite

/**
 * Turns the protobuf bytes of one user-data type into a new wrapper.
 */
class ProtoWrapperParser<P : MessageLite>(private val create: () -> ProtoWrapper<P>) {

    fun parse(bytes: ByteArray): ProtoWrapper<P> {
        val wrapper = create()
        wrapper.updateFromProto(wrapper.parser().parseFrom(bytes))
        return wrapper
    }
}
