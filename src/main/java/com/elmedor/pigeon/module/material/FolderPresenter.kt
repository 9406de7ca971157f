/*
 * Loads a lesson's material folders. attach binds the loader to the list view, and reload
 * refreshes it. FolderLoadAction fetches the folders through the presenter's MaterialApi for its
 * lessonId and passes the result to the callback.
 */
package com.elmedor.pigeon.module.material

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.module.material.api.MaterialApi
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem
import kotlinx.coroutines.Job

/** Loads the material folders of lesson [lessonId]. */
class FolderPresenter(val lessonId: Int) : MaterialFolderListView {

    override var job: Job = Job()

    val api = MaterialApi()

    override val loader = MaterialFolderLoader(this)

    override fun attach(view: MaterialFolderListPresenter) {
        super.attach(view)
        MvpListBinder.bind(loader, view)
    }

    override fun reload() {
        loader.refresh()
    }
}

/** One load of the folders; they come in one page. */
class FolderLoadAction(
    val presenter: FolderPresenter,
    val callback: ((List<LessonMaterialListItem>, String?, Boolean) -> Unit)?,
    val error: ((TutorApiException) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) {
    suspend fun invoke() {
        try {
            // Only a TutorApiException is routed to the error callback; any other exception
            // propagates to the caller of invoke.
            callback?.invoke(presenter.api.fetchLessonMaterials(presenter.lessonId), null, false)
        } catch (e: TutorApiException) {
            error?.invoke(e)
        }
    }
}
