/*
 * Connects the list loader's callback interface to the presenter's coroutines: each page request
 * is launched in the presenter's scope, and loadLessonList reports back through the callbacks
 * given here.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.home.model.BaseHomeItem
import kotlinx.coroutines.launch

/**
 * Loads the home lessons page by page for the presenter's current grade.
 */
class HomeListLoader(private val presenter: HomePagePresenter) : ListAdapterLoader<BaseHomeItem>() {
    override fun load(
        cursor: String?,
        limit: Int,
        onSuccess: ((List<BaseHomeItem>, String?, Boolean) -> Unit)?,
        onError: ((TutorApiException) -> Unit)?
    ) {
        // A null cursor is passed on as an empty string.
        presenter.launch { presenter.loadLessonList(cursor ?: "", limit, onSuccess, onError) }
    }
}
