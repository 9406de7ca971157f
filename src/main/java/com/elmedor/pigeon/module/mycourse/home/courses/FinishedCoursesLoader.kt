/*
 * Loads one page of finished courses and passes the built rows, the next cursor and the more-pages
 * flag to `onSuccess`. A null cursor marks the first page: the presenter's unfinished courses go
 * on top, followed by a divider when both parts are non-empty. After the last page, an
 * attended-open-session row is added if the notification summary says the user booked one.
 */
package com.elmedor.pigeon.module.mycourse.home.courses

import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.module.mycourse.home.model.AttendedOpenSessionItem
import com.elmedor.pigeon.module.mycourse.home.model.CompletedDividerItem

class FinishedCoursesLoader(
    private val presenter: CoursesPresenter,
    private val cursor: String?,
    private val pageSize: Int,
    private val onSuccess: ((List<Any>, String?, Boolean) -> Unit)?,
    private val onError: ((TutorApiException) -> Unit)?,
) {
    suspend fun load() {
        try {
            val pager = presenter.api.getFinishedCourses(cursor, pageSize)

            val items = mutableListOf<Any>()
            if (cursor == null) {
                items.addAll(presenter.courses)
                // Example: 3 unfinished and 0 finished courses give 3 rows and no divider.
                if (presenter.courses.isNotEmpty() && pager.list.isNotEmpty()) {
                    items.add(CompletedDividerItem)
                }
            }
            items.addAll(pager.list)
            if (!pager.hasMore() && NotificationHelper.getSummary().userBookedOsAttend) {
                items.add(AttendedOpenSessionItem)
            }

            onSuccess?.invoke(items, pager.endCursor, pager.hasMore())
        } catch (e: TutorApiException) {
            // Only a first-page failure stops the refresh indicator and shows the error; failures
            // on later pages go only to `onError`.
            if (cursor == null) {
                presenter.view?.setRefreshing(false)
                ApiErrorHelper.showError(e)
            }
            onError?.invoke(e)
        }
    }
}
