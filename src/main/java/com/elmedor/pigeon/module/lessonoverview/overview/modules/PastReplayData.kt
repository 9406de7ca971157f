/*
 * Wraps a lesson's past replay, which has content only when the replay and its episodeWithTeam are
 * both non-null.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.model.common.lesson.Lesson

/**
 * 往期回顾模块数据
 */
data class PastReplayData(
    val pastReplay: Lesson.PastReplay?
) : ModuleState {
    override fun hasContent(): Boolean = pastReplay?.episodeWithTeam != null
}
