/*
 * Holds one poll choice and its count, and maps them to and from the item proto. toProto always
 * sets count but sets choice only when it is non-null, so a null choice yields a message without
 * that field. updateFromProto copies each field only when present and otherwise keeps the earlier
 * value, which starts as null and 0.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

/**
 * 投票消息单位
 */
@UserDataType(type = 321)
class PollVoteItem @JvmOverloads constructor(choice: String? = null, count: Int = 0) : ProtoWrapper<UserDatasProto.PollVoteItemProto>() {

    var choice: String? = choice
        private set
    var count: Int = count
        private set

    override fun parser(): Parser<UserDatasProto.PollVoteItemProto> {
        return UserDatasProto.PollVoteItemProto.parser()
    }

    override fun toProto(): UserDatasProto.PollVoteItemProto {
        val builder = UserDatasProto.PollVoteItemProto.newBuilder()
        builder.setCount(count)
        choice?.let {
            builder.setChoice(it)
        }
        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.PollVoteItemProto) {
        if (proto.hasChoice()) {
            choice = proto.getChoice()
        }
        if (proto.hasCount()) {
            count = proto.count
        }
    }
}
