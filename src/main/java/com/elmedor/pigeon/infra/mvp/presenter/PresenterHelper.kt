package com.elmedor.pigeon.infra.mvp.presenter

import com.elmedor.pigeon.infra.mvp.view.MvpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * What a presenter does as its view comes and goes: a fresh job when the view is attached,
 * cancelled when it is detached; the presenter's work runs on the main thread in that job.
 */
object PresenterHelper {
    @JvmStatic
    fun attach(presenter: MvpPresenter<*>, view: MvpView) {
        presenter.job = SupervisorJob()
    }

    @JvmStatic
    fun detach(presenter: MvpPresenter<*>, view: MvpView) {
        presenter.job.cancel()
    }

    @JvmStatic
    fun coroutineContext(presenter: MvpPresenter<*>): CoroutineContext = Dispatchers.Main + presenter.job
}
