/*
 * Loads one lesson's detail through LessonOverviewApi and moves a LessonDetailView through its
 * loading, outline and error states. Attaching stores the view and starts a load. Refresh and the
 * error retry callback start the same load again.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.lessonoverview.api.LessonOverviewApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LessonDetailPresenter(private val lessonId: Int) : LessonOutlinePresenter {
    private var view: LessonDetailView? = null
    private val api by lazy { LessonOverviewApi() }

    override lateinit var job: Job

    override fun attach(view: LessonDetailView) {
        super.attach(view)
        this.view = view

        loadDetail()
    }

    override fun detach(view: LessonDetailView) {
        super.detach(view)
    }

    override fun refresh() {
        loadDetail()
    }

    override fun setView(view: MvpView?) {
        this.view = view as LessonDetailView?
    }

    override fun getView(): MvpView? = view

    /**
     * Each call launches a new coroutine. The view is re-read at every step, so a view cleared
     * through setView(null) mid-request gets no further calls. Only TutorApiException is caught.
     */
    fun loadDetail(): Job = launch {
        view?.showLoading()
        try {
            val detail = api.loadLessonDetail(
                lessonId = lessonId,
                teamId = 0,
                gradeId = 0,
                courseSrc = "",
                pricingVariantId = 0L
            )
            view?.hideLoading()
            view?.showLessonOutline(detail)
        } catch (exception: TutorApiException) {
            // The retry passes loadDetail itself, so retries can repeat without limit.
            view?.showError {
                loadDetail()
            }
        }
    }
}
