/*
 * Episode feedback settings; the raw type string stays private and is read only as an enum.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.android.mediator.live.PtmQuestionnaire
import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTag

data class EpisodeFeedbackConfig(
    private val feedbackType: String = EpisodeFeedbackType.NONE.desc,
    val feedbackOptions: List<String> = listOf(),
    val score2episodeCommentTag: Map<String, List<CommentTag>> = mapOf(),
    val ptmQuestionnaire: PtmQuestionnaire?
) : BaseData(){
    /**
     * Exact, case-sensitive match on desc: "ptm" gives PTM, while "PTM" or unknown text gives
     * NONE.
     */
    fun getFeedbackType() = EpisodeFeedbackType.values().firstOrNull { feedbackType == it.desc } ?: EpisodeFeedbackType.NONE
}
