/*
 * Logs a click event for a tapped comment tag, then passes the tag id on to the entrance callback.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat

/**
 * 评论标签点击监听器
 */
class CommentTagClickListener(
    val entranceView: LessonCommentEntranceView,
    val callback: CommentEntranceListener
) : (CommentTagStat) -> Unit {
    override fun invoke(tag: CommentTagStat) {
        // Positive ids log the tag path, while zero or negative ids log the ratings path instead.
        if (tag.id > 0) {
            OverviewPageView.FrogHelper.log(
                entranceView,
                "/click/LessonDetail/Tag"
            )
        } else {
            OverviewPageView.FrogHelper.log(
                entranceView,
                "/click/LessonDetail/RatingsClick"
            )
        }
        // This runs after logging for every tag, whatever its id.
        callback.onCommentTagClicked(tag.id)
    }
}
