package com.vallenix.tutor.live.module.praise

import com.vallenix.tutor.live.engine.widget.event.PraiseRankListEventWidgetData

/**
 * The student a praise shows, for a fastest or correct rank.
 */
data class PraiseStudent(
    val nickname: String?,
    val avatar: String?,
    val praiseType: PraiseRankListEventWidgetData.PraiseType
)
