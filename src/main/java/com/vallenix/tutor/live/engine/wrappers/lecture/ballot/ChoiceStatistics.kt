/*
 * Carries one choice and its vote count, mapped to and from ChoiceStatisticsProto.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.ballot

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto.ChoiceStatisticsProto
import com.elmedor.android.common.helper.JsonHelper

class ChoiceStatistics(
        var choice: String? = null,
        var userCount: Int = 0) : BaseData() {

    /**
     * Returns the builder rather than a built message, and BallotStatistics passes it straight to
     * addChoiceStatistics.
     */
    fun toProto(): ChoiceStatisticsProto.Builder = ChoiceStatisticsProto.newBuilder().also {
        // choice is only set when non-null, because protobuf string setters reject null.
        choice?.let { c -> it.choice = c }
        it.userCount = userCount
    }

    override fun toString(): String = JsonHelper.toJson(this)

    fun updateFromProto(proto: ChoiceStatisticsProto) {
        // Protobuf string getters never return null, so an unset choice comes back as an empty
        // string.
        choice = proto.choice
        userCount = proto.userCount
    }

}
