package com.elmedor.pigeon.infra.mvp.presenter

import com.elmedor.pigeon.infra.mvp.view.MvpView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The presenter side of an MVP pair. It is a coroutine scope on the main thread that lives from
 * [attach] to [detach]: work launched in it stops when the view goes.
 */
interface MvpPresenter<V : MvpView> : CoroutineScope {

    var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun attach(view: V) {
        job = SupervisorJob()
    }

    fun detach(view: V) {
        job.cancel()
    }
}
