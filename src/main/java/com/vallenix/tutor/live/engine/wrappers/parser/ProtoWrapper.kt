package com.vallenix.tutor.live.engine.wrappers.parser

import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser

/**
 * User data backed by one protobuf message: built into it by toProto and filled from it by
 * updateFromProto. It comes as user data or, broadcast, on the radio channel.
 */
abstract class ProtoWrapper<P : MessageLite> : IUserData, RadioMessage {

    abstract fun parser(): Parser<P>

    abstract fun toProto(): P

    abstract fun updateFromProto(proto: P)
}
