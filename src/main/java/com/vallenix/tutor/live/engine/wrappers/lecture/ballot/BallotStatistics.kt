/*
 * Holds per-choice vote counts for one ballot and converts them to and from BallotStatisticsProto.
 * A new instance copies id, type and start time from a StartBallot, or falls back to 0, UNKNOWN
 * and -1 when none is given. updateFromProto overwrites the state from the wire and toProto writes
 * it back, with each choice handled by ChoiceStatistics.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.ballot

import com.google.protobuf.Parser
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto.BallotStatisticsProto
import com.elmedor.android.common.helper.JsonHelper

@UserDataType(type = 214)
class BallotStatistics(ballot: StartBallot? = null) : ProtoWrapper<BallotStatisticsProto>() {

    var ballotId: Long = ballot?.ballotId ?: 0
        private set
    var ballotType: BallotType = ballot?.ballotType ?: BallotType.UNKNOWN
        private set
    var userCount: Int = 0
        private set
    /**
     * -1 marks an unset start time, and toProto writes the start time only when it is above zero.
     */
    var startTime: Long = ballot?.startTime ?: -1
        private set
    val choiceStatisticsList: MutableList<ChoiceStatistics> = mutableListOf()

    /**
     * Null entries are dropped, so the list never holds null.
     */
    fun addChoiceStatistics(choiceStatistics: ChoiceStatistics?) {
        choiceStatistics?.let { choiceStatisticsList.add(choiceStatistics) }
    }

    override fun parser(): Parser<BallotStatisticsProto> = BallotStatisticsProto.parser()

    override fun toString(): String = JsonHelper.toJson(this)

    override fun toProto(): BallotStatisticsProto = BallotStatisticsProto.newBuilder().also {
        it.ballotId = ballotId
        it.ballotTypeValue = ballotType.value
        if (userCount >= 0) {
            it.userCount = userCount
        }
        if (startTime > 0) {
            it.startTime = startTime
        }
        for (statistics in choiceStatisticsList) {
            it.addChoiceStatistics(statistics.toProto())
        }
    }.build()

    override fun updateFromProto(proto: BallotStatisticsProto) {
        ballotId = proto.ballotId
        ballotType = BallotType.findByInt(proto.ballotTypeValue)
        // userCount and startTime keep their current values when the proto lacks them, while
        // ballotId and ballotType are always overwritten.
        if (proto.hasUserCount()) {
            userCount = proto.userCount
        }
        if (proto.hasStartTime()) {
            startTime = proto.startTime
        }
        // The list is cleared first so that repeated updates replace the previous choices rather
        // than append to them.
        choiceStatisticsList.clear()
        for (entry in proto.choiceStatisticsList) {
            val statistics = ChoiceStatistics()
            statistics.updateFromProto(entry)
            choiceStatisticsList.add(statistics)
        }
    }
}
