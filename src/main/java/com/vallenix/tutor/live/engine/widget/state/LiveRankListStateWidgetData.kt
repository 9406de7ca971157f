/*
 * Describes a rank list widget with raw status and rank type codes and a per-team map of rank
 * business keys, and turns the codes into enums.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 7])
public data class LiveRankListStateWidgetData(
    private val status: Int = RankStatus.DISABLED.value,
    private val rankType: Int,
    private val teamId2RankBizKey: Map<Int, String>
) : WidgetStateData() {


    enum class RankStatus(val value: Int) {
        DISABLED(0),//禁用
        HIDE_RANK(1),//隐藏排行榜
        SHOW_RANK(2);//显示排行榜
    }

    //自定义一个类型，0表示默认类型
    enum class RankType(val value: Int) {
        NONE(0),
        QUIZ_CORRECT(1);
    }

    /**
     * Null when the team has no entry in the map.
     */
    fun getBizKey(teamId: Int): String? = teamId2RankBizKey[teamId]

    /**
     * Any code outside 0 to 2 reads as DISABLED, as does a status left at its default.
     */
    fun rankStatus() = RankStatus.values().find { it.value == status } ?: RankStatus.DISABLED

    fun rankType() = RankType.values().find { it.value == rankType } ?: RankType.NONE
}
