/*
 * Presents a lesson's comment list. attach stores the view and binds the lazily built
 * CommentListLoader to it. detach clears the view, so tag results that arrive later are dropped.
 * The active tag filter lives in tagStat, which loadComments reads. Picking a tag or a required
 * login refreshes the loader. Like and cancel-like requests each run in their own coroutine and
 * only log API failures.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments

import com.elmedor.common.log.Logger
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommentsPresenterImpl(internal val lessonId: Int, tagId: Int)
  : CommentsPresenter {
  internal val api by lazy { LessonCommentsApi() }
  /**
   * This is null while detached. Callers use ?. on it, so it is never dereferenced when no view is
   * attached.
   */
  internal var commentView: CommentListPresenter? = null

  override fun attach(view: CommentListPresenter) {
    super.attach(view)
    this.commentView = view
    MvpListBinder.bind(loader, view)
  }

  override fun detach(view: CommentListPresenter) {
    commentView = null
    super.detach(view)
  }

  /**
   * Because this is lateinit, reading it before it is assigned throws.
   */
  override lateinit var job: Job

  /**
   * It starts from the constructor's tagId with an empty name and zero count. showTagStat replaces
   * it.
   */
  internal var tagStat = CommentTagStat(tagId, "", 0)

  override val loader: ListAdapterLoader<CommentItem> by lazy { CommentListLoader(this) }

  override fun onLoginRequired() {
    loader.refresh()
  }

  override fun showTagStat(it: CommentTagStat) {
    // The tag is stored before refresh so that the reload filters by it.
    tagStat = it
    loader.refresh()
  }

  override fun onLikeCancelled(comment: CommentItem) {
    launch {
      try {
        // A failure here is only logged, and any like state already shown is not reverted.
        api.cancelLikeComment(comment.id)
      } catch (e: TutorApiException) {
        Logger.e(e, "cancel like comment exception")
      }
    }
  }

  override fun onLike(comment: CommentItem) {
    launch {
      try {
        api.likeComment(comment.id)
      } catch (e: TutorApiException) {
        Logger.e(e, "like comment exception")
      }
    }
  }

  // Runs the request asynchronously; an API failure is logged and yields null.
  internal suspend fun launchRequest(request: suspend () -> Any?) = async {
    // Only TutorApiException turns into null. Any other exception stays in the Deferred and
    // propagates from await.
    try {
      request()
    } catch (e: TutorApiException) {
      Logger.e(e, "")
      null
    }
  }
}
