/*
 * Declares what a presenter can ask of the lesson page. It covers loading and retryable errors,
 * the lesson shown as an H5 page or as a stack of modules, the comment entrance and bottom bar,
 * and moves to another lesson or a live room. It also covers purchase, order and payment feedback.
 */
package com.elmedor.pigeon.module.lessonoverview.overview

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams
import com.elmedor.pigeon.module.lessonoverview.overview.modules.ModuleState
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBarModel

/** The lesson page as LessonOverviewPresenter drives it. */
interface LessonOverviewView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showErrorWithRetry(rid: Int?, retryHandler: () -> Unit)
    fun showH5Content(url: String, scrollable: Boolean)
    fun showModules(
        modules: List<ModuleState>,
        extraModules: List<ModuleState>,
        frogParams: FrogParams,
        imageIds: List<String>?,
        hasBanner: Boolean,
        tintColor: Int
    )
    fun updateCommentEntrance(modules: List<ModuleState>, frogParams: FrogParams, tintColor: Int)
    fun updateBottomBar(model: LessonOverviewBottomBarModel)
    fun showNewLesson(lessonId: Int)
    fun showRoomEntry(episodeId: Int, lessonId: Int)
    fun hideOpenLiveEntry()
    fun showPurchaseLoading()
    fun showPurchaseError()
    /**
     * The only error call that receives the exception itself; the purchase and pay errors carry no
     * details.
     */
    fun showOrderError(e: TutorApiException)
    fun showPayError()
    fun dismissPayLoading()
}
