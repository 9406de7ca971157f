/*
 * Carries the chosen comments and tag statistics for the comment entrance module.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.module.lesson.feedback.model.ChosenCommentsData
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat

/**
 * 评论入口模块数据
 * 包含精选评论和标签统计
 */
data class CommentEntranceData(
    @JvmField val chosenComments: ChosenCommentsData?,
    @JvmField val tagsStat: CommentTagsStat?
) : ModuleState {
    /**
     * A null chosenComments, null comments or an empty list all yield false, and tagsStat never
     * affects the result.
     */
    override fun hasContent(): Boolean = !chosenComments?.comments.isNullOrEmpty()
}
