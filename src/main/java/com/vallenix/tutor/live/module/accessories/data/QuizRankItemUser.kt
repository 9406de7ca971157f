/*
 * A rank entry that also carries a count, which defaults to zero.
 */
package com.vallenix.tutor.live.module.accessories.data

data class QuizRankItemUser(
    val count: Int = 0
) : RankItemUser()
