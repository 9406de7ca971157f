package com.vallenix.tutor.live.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * One row of a quiz rank list as the team rank biz file gives it: who, at which place; the list
 * view marks the user's own row (isSelf) and where a divider follows (showDivider).
 */
abstract class RankItem {
    @SerializedName("userId")
    var userId: Int = 0
    @SerializedName("nickname")
    var nickname: String? = null
    @SerializedName("avatar")
    var avatar: String? = null
    @SerializedName("ordinal")
    var ordinal: Int = 0
    @Transient
    var isSelf: Boolean = false
    @Transient
    var showDivider: Boolean = false
}

/** A row of the fastest-answer rank: the time the answer took, in milliseconds. */
class FastestRankItem : RankItem() {
    var cost: Long = 0
}

/** A row of the correct-answer rank: how many answers were correct. */
class CorrectRankItem : RankItem() {
    var count: Long = 0
}
