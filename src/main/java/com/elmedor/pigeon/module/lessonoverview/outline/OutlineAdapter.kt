/*
 * Serves an open live lesson's full outline as one page, wrapping each entry with whether the
 * lesson is purchased.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem

/** The sessions of an open live lesson's outline, one page, enrolled when the lesson is bought. */
class OutlineAdapter(private val presenter: OutlineListPresenter) : ListAdapterLoader<OpenLiveOutlineItem>() {
    override fun load(
        cursor: String?,
        limit: Int,
        onSuccess: ((List<OpenLiveOutlineItem>, String?, Boolean) -> Unit)?,
        onError: ((TutorApiException) -> Unit)?
    ) {
        // Read at each load, so a reload picks up whatever lesson the presenter holds then.
        val lesson: Lesson = presenter.lesson
        // cursor and limit are ignored. Every call returns everything with a null next cursor and
        // no more pages, and a missing outline gives an empty page. onError is never called.
        onSuccess?.invoke(lesson.outline?.makeFullOutline().orEmpty().map { OpenLiveOutlineItem(it, lesson.isPurchased) }, null, false)
    }
}
