/*
 * Loads one page of a lesson's comments together with the lesson's tag statistics, filtered by the
 * presenter's current tagStat. Both requests run at the same time through launchRequest. onLoaded
 * receives the page only when both requests return a result. Otherwise onFailed receives a
 * TutorApiException.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat
import kotlinx.coroutines.launch

fun CommentsPresenterImpl.loadComments(
  onLoaded: ((List<CommentItem>, String?, Boolean) -> Unit)?,
  onFailed: ((TutorApiException) -> Unit)?,
  cursor: String?,
  pageSize: Int
) {
  launch {
    try {
      // Id -2 is the "Liked" tag inserted below, and it selects HOT sorting. Every other id sorts
      // by ALL.
      val sortType = if (tagStat.id == -2) LessonCommentsApi.CommentSortType.HOT else LessonCommentsApi.CommentSortType.ALL
      // Negative ids are clamped, so -1 (All) and -2 (Liked) both request tagId 0, while a real
      // tag such as 5 stays 5.
      val commentTagId = Math.max(tagStat.id, 0)
      val commentsDst = launchRequest {
        api.getComments(
          lessonId,
          tagId = commentTagId,
          sortType = sortType,
          startCursorId = cursor ?: "",
          limit = pageSize
        )
      }
      // This request starts before the comments result is awaited, so the two requests overlap.
      val tagStatDst = launchRequest { api.getLessonCommentTagsStat(lessonId) }
      val paginationComments = commentsDst.await() as ListEnvelope<CommentItem>?
      val tagStats = tagStatDst.await() as CommentTagsStat?
      if (paginationComments == null || tagStats == null) {
        // This is thrown inside the try, so it reaches onFailed through the catch below, the same
        // path as a failure in the coroutine.
        throw TutorApiException(IllegalStateException("comments or tagsStat request fail"))
      } else {
        // Inserting at index 0 twice leaves the order All, Liked, then the server's tags.
        tagStats.tagStats.add(0, CommentTagStat(-2, "Liked", -1))
        tagStats.tagStats.add(0, CommentTagStat(-1, "All", -1))
        commentView?.showTagStats(tagStats, tagStat)
        onLoaded?.invoke(
          paginationComments.list,
          paginationComments.endCursor,
          paginationComments.hasMore()
        )
      }
    } catch (e: TutorApiException) {
      onFailed?.invoke(e)
    }
  }
}
