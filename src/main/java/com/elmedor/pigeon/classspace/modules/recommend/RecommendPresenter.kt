/*
 * onRefresh fetches the open session recommendation for the user's grade in the host's scope and
 * gives it to the attached view.
 */
package com.elmedor.pigeon.classspace.modules.recommend

import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.classspace.modules.ModulePresenter
import com.elmedor.pigeon.classspace.repo.ClassSpaceRepo
import kotlinx.coroutines.launch

/**
 * Loads the recommended open session course for the user's grade into the recommend module.
 */
class RecommendPresenter : ModulePresenter<RecommendModule>() {

    private val repo by lazy { ClassSpaceRepo() }

    override fun onRefresh() {
        // Without a view or a host there is nothing to show and no scope to launch in, so no
        // request is made.
        if (view == null) return
        val scope = host ?: return
        scope.launch {
            try {
                // A user with no grade asks with grade id 0.
                val gradeId = Mediator.userService().grade?.id ?: 0
                // view is read again after the suspending load, so a module detached meanwhile
                // gets nothing; a TutorApiException leaves the module as it was.
                view?.showRecommend(repo.loadRecommendBCInfo(gradeId))
            } catch (e: TutorApiException) {
            }
        }
    }
}
