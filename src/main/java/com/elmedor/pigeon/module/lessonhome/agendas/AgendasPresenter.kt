package com.elmedor.pigeon.module.lessonhome.agendas

import com.elmedor.pigeon.infra.mvp.view.MvpView
import kotlinx.coroutines.SupervisorJob

/**
 * The presenter of one agendas list page: it keeps its view, and its coroutines live from
 * [attachView] to [detachView].
 */
interface AgendasPresenter : AgendasView {
    fun setView(view: MvpView)

    fun getView(): MvpView?

    fun attachView(view: MvpView) {
        job = SupervisorJob()
        setView(view)
    }

    fun detachView(view: MvpView) {
        job.cancel()
    }
}
