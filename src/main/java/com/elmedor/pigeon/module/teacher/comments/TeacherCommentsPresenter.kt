/*
 * MVP presenter for a lesson's teacher comments. It keeps the lesson id and the selected tag,
 * which LoadCommentsTask reads on every load. It also creates the list loader on demand and binds
 * it to the view on attach. Like and cancel-like requests run in coroutines, and their failures
 * are only logged.
 */
package com.elmedor.pigeon.module.teacher.comments

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TeacherCommentsPresenter : TeacherCommentsContract {
    /**
     * Created on first access, which happens no later than attach, through
     * PresenterProviderLambda.
     */
    override val loader: ListAdapterLoader<CommentItem> by lazy(PresenterProviderLambda(this))
    internal val api: LessonCommentsApi by lazy(LessonCommentsApiFactory)
    val lessonId: Int
    /**
     * selectTag replaces this before refreshing, so the next load filters and sorts by the new
     * tag.
     */
    var tagStat: CommentTagStat
    override var view: CommentTagsListView? = null
    override lateinit var job: Job

// Functions
    override fun attach(view: CommentTagsListView) {
        super.attach(view)
        this.view = view
        MvpListBinder.bind(loader, view)
    }

    override fun detach(view: CommentTagsListView) {
        // Once cleared, loads that finish later skip showTagStats.
        this.view = null
        super.detach(view)
    }

    override fun refresh() {
        loader.refresh()
    }

    override fun selectTag(tagStat: CommentTagStat) {
        this.tagStat = tagStat
        loader.refresh()
    }

    override fun cancelLike(comment: CommentItem) {
        // Nothing is reported to the view, and the item is not updated here, whether or not the
        // request succeeds.
        launch {
            try {
                api.cancelLikeComment(comment.id)
            } catch (e: TutorApiException) {
                Logger2.error(e, "cancel like comment exception")
            }
        }
    }

    override fun like(comment: CommentItem) {
        launch {
            try {
                api.likeComment(comment.id)
            } catch (e: TutorApiException) {
                Logger2.error(e, "like comment exception")
            }
        }
    }

    // Runs the request asynchronously; an API failure is logged and yields null
    internal suspend fun <T> runRequest(block: suspend () -> T): Deferred<T?> = async {
        // Only TutorApiException becomes null; any other exception stays in the Deferred and is
        // thrown again at await.
        try {
            block.invoke()
        } catch (e: TutorApiException) {
            Logger2.error(e, "")
            null
        }
    }

// Constructor
    constructor(lessonId: Int, tagId: Int = -1) {
        this.lessonId = lessonId
        // The default tagId -1 is the id of the local "All" tag, which LoadCommentsTask sends as
        // filter 0 with ALL sorting.
        this.tagStat = CommentTagStat(tagId, "", 0)
    }
}
