/*
 * Loads one teacher's info and pushes it to the attached view. Attaching starts a fetch, and each
 * fetch shows loading, then the content and info, or an error. The view is cleared on detach, and
 * every view call is null-safe, so results that arrive later are dropped.
 */
package com.elmedor.pigeon.module.teacher

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.teacher.api.TeacherOverviewApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TeacherOverviewPresenter(
    private val teacherId: Int
) : TeacherPresenter {
    override lateinit var job: Job
    private var view: TeacherView? = null
    private val api: TeacherOverviewApi by lazy { TeacherOverviewApi() }

    fun attachView(view: MvpView) {
        this.view = view as TeacherView
    }

    fun getView(): MvpView? {
        return view
    }

    override fun attach(view: TeacherView) {
        super.attach(view)
        attachView(view)
        fetchTeacherInfo()
    }

    override fun detach(view: TeacherView) {
        this.view = null
        super.detach(view)
    }

    fun fetchTeacherInfo() = launch {
        view?.stateView?.showLoading()
        try {
            val info = api.fetchTeacherInfo2(teacherId)
            view?.stateView?.showContent()
            view?.showTeacherInfo(info)
        } catch (e: TutorApiException) {
            view?.stateView?.showError()
        }
    }

    /**
     * Called by the retry action to start another fetch.
     */
    override fun loadTeacherInfo() {
        fetchTeacherInfo()
    }

}
