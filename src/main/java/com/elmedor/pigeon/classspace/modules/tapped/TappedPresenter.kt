/*
 * Keeps the clap module in step with the server, using the class id and source the host set.
 * onRefresh loads the claps, and tap sends a clap and then reloads.
 */
package com.elmedor.pigeon.classspace.modules.tapped

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.classspace.modules.ModulePresenter
import com.elmedor.pigeon.classspace.repo.ClassSpaceRepo
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import kotlinx.coroutines.launch

/**
 * Loads the class's claps into the clap module and claps for the user.
 */
class TappedPresenter : ModulePresenter<TappedModule>() {

    private val repo by lazy { ClassSpaceRepo() }

    override fun onRefresh() {
        // Without a view or a host nothing is loaded, and failed loads are dropped silently.
        if (view == null) return
        val scope = host ?: return
        scope.launch {
            try {
                val info = repo.loadTappedInfo(classId, source)
                view?.showTappedInfo(info)
            } catch (e: TutorApiException) {
            }
        }
    }

    fun tap() {
        val scope = host ?: return
        scope.launch {
            try {
                repo.tapFeed(classId, source)
                // The reload starts only after tapFeed returns, so the count it loads already
                // includes the clap; it draws only while a view is attached, and a failed clap
                // shows the API error instead.
                onRefresh()
            } catch (e: TutorApiException) {
                ApiErrorHelper.showError(e)
            }
        }
    }
}
