package com.vallenix.tutor.live.common.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A room presenter that runs its work in coroutines on the main thread, under [job]; they are
 * cancelled when the view is detached. A presenter may cancel the job and set a new one to start
 * its work afresh.
 */
abstract class BaseCoroutineP<V : MvpView> : BaseP<V>(), CoroutineScope {

    var job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun detach() {
        job.cancel()
        super.detach()
    }
}
