/*
 * Wraps a poll vote proto: a team id plus an ordered list of PollVoteItem entries. toProto always
 * writes the team id, even 0, and serializes each item in list order. updateFromProto keeps the
 * current team id when the proto lacks one.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser

/**
 * 投票消息
 */
@UserDataType(type = 320)
class PollVote @JvmOverloads constructor(teamId: Int = 0) : ProtoWrapper<UserDatasProto.PollVoteProto>() {

    var teamId: Int = teamId
        private set

    /**
     * No constructor takes items, so callers fill this list directly before calling toProto.
     */
    val voteItems = mutableListOf<PollVoteItem>()

    override fun parser(): Parser<UserDatasProto.PollVoteProto> {
        return UserDatasProto.PollVoteProto.parser()
    }

    override fun toProto(): UserDatasProto.PollVoteProto {
        val builder = UserDatasProto.PollVoteProto.newBuilder()
        builder.setTeamId(teamId)
        voteItems.forEach {
            builder.addVoteItems(it.toProto())
        }
        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.PollVoteProto) {
        if (proto.hasTeamId()) {
            teamId = proto.getTeamId()
        }
        // Clearing first makes an update replace the list rather than append to it, so a proto
        // with no items leaves voteItems empty.
        voteItems.clear()
        proto.getVoteItemsList().forEach {
            val item = PollVoteItem()
            item.updateFromProto(it)
            voteItems.add(item)
        }
    }
}
