/*
 * Weekly badge progress derived from this week's count against its threshold.
 */
package com.vallenix.tutor.live.common.data.badge

import com.elmedor.pigeon.common.model.BaseData

data class WeeklyBadgeProcess(val curWeekCumulativeCount: Int = 0,
                              val weeklyBadgeThreshold: Int = 0,
                              val curWeekIndex: String? = "")
    : BaseData() {

    /**
     * A zero threshold or a reached count gives 1.0, a zero count gives 0.0, and anything else
     * lands between 0.2 and 0.9; for example, 3 of 6 gives 0.55.
     */
    fun getProgress() = if (weeklyBadgeThreshold == 0 || curWeekCumulativeCount >= weeklyBadgeThreshold) {
        1.0f
    } else if (curWeekCumulativeCount == 0) {
        0.0f
    } else {
        0.7f * curWeekCumulativeCount / weeklyBadgeThreshold + 0.2f
    }
}
