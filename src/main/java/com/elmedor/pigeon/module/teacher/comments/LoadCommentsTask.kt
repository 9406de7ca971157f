/*
 * Loads one page of a lesson's teacher comments and the tag statistics in parallel through the
 * presenter. It adds two local tags to the statistics, shows them on the view, then passes the
 * page to onSuccess. A TutorApiException, or either request returning null, is reported through
 * onError instead.
 */
package com.elmedor.pigeon.module.teacher.comments

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat
import kotlinx.coroutines.Deferred

class LoadCommentsTask {
    private val cursor: String?
    private val onError: ((TutorApiException) -> Unit)?
    private val onSuccess: ((List<CommentItem>, String?, Boolean) -> Unit)?
    private val pageSize: Int
    private val presenter: TeacherCommentsPresenter

// Functions
    suspend fun run() {
        try {
            // Id -2 is the local "Liked" tag and selects HOT sorting; every other id selects ALL.
            var type = if (this.presenter.tagStat.id == -2) LessonCommentsApi.CommentSortType.HOT else LessonCommentsApi.CommentSortType.ALL
            // Negative local ids are clamped to 0 for the filter, e.g. -1 ("All") becomes 0, while
            // a server tag id like 5 stays 5.
            var id = maxOf(this.presenter.tagStat.id, 0)
            // Both requests are started before either result is awaited
            val commentsDeferred: Deferred<ListEnvelope<CommentItem>?> = this.presenter.runRequest {
                this.presenter.api.fetchTeacherComments(
                    this.presenter.lessonId, id, type, this.cursor ?: "", this.pageSize
                )
            }
            val tagsDeferred: Deferred<CommentTagsStat?> = this.presenter.runRequest {
                this.presenter.api.fetchCommentTagsStats(this.presenter.lessonId)
            }
            val comments = commentsDeferred.await()
            val tagsStat = tagsDeferred.await()
            // runRequest turns a caught TutorApiException into null, so null means that request
            // failed; throwing here sends it to onError through the catch below.
            if (comments == null || tagsStat == null) {
                throw TutorApiException(IllegalStateException("comments or tagsStat request fail"))
            }
            val likedTagStat: CommentTagStat = CommentTagStat(-2, "Liked", -1)
            val allTagStat: CommentTagStat = CommentTagStat(-1, "All", -1)
            // This changes the fetched list in place, and inserting both at index 0 leaves the
            // order All, Liked, then the server tags.
            tagsStat.tagStats.add(0, likedTagStat)
            tagsStat.tagStats.add(0, allTagStat)
            // After detach the view is null, so the tags are skipped but onSuccess still runs.
            this.presenter.view?.showTagStats(tagsStat, this.presenter.tagStat)
            this.onSuccess?.invoke(comments.list, comments.endCursor, comments.hasMore())
        } catch (e: TutorApiException) {
            this.onError?.invoke(e)
        }
    }

// Constructor
    constructor(
        presenter: TeacherCommentsPresenter,
        onSuccess: ((List<CommentItem>, String?, Boolean) -> Unit)?,
        onError: ((TutorApiException) -> Unit)?,
        cursor: String?,
        pageSize: Int
    ) {
        this.presenter = presenter
        this.onSuccess = onSuccess
        this.onError = onError
        this.cursor = cursor
        this.pageSize = pageSize
    }
}
