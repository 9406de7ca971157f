package com.vallenix.tutor.live.data.quiz

import com.elmedor.pigeon.common.model.BaseData

/** One row of a quiz rank list: the student and the place; the list marks the user's own row. */
open class RankItem(
    val userId: Int = 0,
    val ordinal: Int = 0,
    val avatar: String? = null,
    val nickname: String? = null
) : BaseData() {
    var isSelf: Boolean = false
    var showDivider: Boolean = false
}

/** A row of the fastest list: how long the right answer took (ms). */
class FastestRankItem(val cost: Long = 0L) : RankItem()

/** A row of the most-right list: how many answers were right. */
class CorrectRankItem(val count: Int = 0) : RankItem()
