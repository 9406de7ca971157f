/*
 * Pairs each numeric big-reward type with a frogValue string; findByType turns null or unmatched
 * numbers, such as 5, into NONE.
 */
package com.vallenix.tutor.live.module.signin.data

enum class BCSignInBigRewardType(val type: Int, val frogValue: String) {
    NONE(0, "none"),
    BIG_1(1, "big1"),
    BIG_2(2, "big2");

    companion object {
        fun findByType(rewardType: Int?): BCSignInBigRewardType {
            return values().firstOrNull { it.type == rewardType } ?: NONE
        }
    }
}
