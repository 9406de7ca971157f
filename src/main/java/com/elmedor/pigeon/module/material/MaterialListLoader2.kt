package com.elmedor.pigeon.module.material

import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job

/**
 * The materials of one folder, handed over as JSON ([materialsJson]); [isEModule] tells an
 * e-module folder, [lessonId] its lesson.
 */
class MaterialListLoader2(val materialsJson: String, val isEModule: Boolean, val lessonId: Int) : MaterialListView {

    override var job: Job = Job()

    override val loader = MaterialListLoader(this)

    override fun attach(view: MaterialListPresenter) {
        super.attach(view)
        MvpListBinder.bind(loader, view)
    }
}

/** Parses the folder's materials and hands them to the list as its one page. */
class MaterialListLoadAction(
    val presenter: MaterialListLoader2,
    val callback: ((List<EpisodeMaterial>, String?, Boolean) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) {
    fun invoke() {
        val type = object : TypeToken<List<EpisodeMaterial>>() {}.type
        val materials: List<EpisodeMaterial> = JsonHelper.fromJson(presenter.materialsJson, type) ?: emptyList()
        callback?.invoke(materials, null, false)
    }
}
