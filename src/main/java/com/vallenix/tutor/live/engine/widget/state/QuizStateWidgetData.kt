/*
 * Holds a quiz widget's status and rank type codes, quiz id, start time and reward count, plus a
 * mutable per-team map of rank business keys that onBiz writes and getBizKey reads.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData
import com.vallenix.tutor.live.engine.wrappers.common.Biz

@WidgetKeys(keys = [5, 4])
data class QuizStateWidgetData(
    private val status: Int = QuizStatus.INIT.value,
    private val rankType: Int,
    val liveQuizId: Long,
    val startTime: Long,
    val rewardCoinCount: Int,
    private val teamId2RankBizKey: MutableMap<Int, String>
) : WidgetStateData() {

    enum class QuizStatus(val value: Int) {
        INIT(100),
        QUIZING(200),
        END(300),
        SWITCH_RANK(400),
        HIDE_RANK(500);
    }

    //自定义一个类型，0表示默认类型
    enum class RankType(val value: Int) {
        NONE(0),
        FASTEST(1),
        CORRECT(2);
    }

    fun getBizKey(teamId: Int): String? = teamId2RankBizKey[teamId]
    fun onBiz(teamId: Int, biz: Biz) {
        // A null biz key is stored as an empty string, so getBizKey then returns non-null for that
        // team; a repeated team id overwrites its entry.
        teamId2RankBizKey[teamId] = biz.key ?: ""
    }

    /**
     * Codes that match no entry, such as 0 or 150, read as INIT.
     */
    fun quizStatus() = QuizStatus.values().find { it.value == status } ?: QuizStatus.INIT

    fun rankType() = RankType.values().find { it.value == rankType } ?: RankType.NONE
}
