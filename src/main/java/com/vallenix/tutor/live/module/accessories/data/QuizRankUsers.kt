/*
 * Narrows the rank container to quiz entries and passes every argument through unchanged.
 */
package com.vallenix.tutor.live.module.accessories.data

class QuizRankUsers(
    user: QuizRankItemUser? = null,
    list: List<QuizRankItemUser>? = null,
    topNum: Int = 0
) :
    RankUsers<QuizRankItemUser>(user, list, topNum)
