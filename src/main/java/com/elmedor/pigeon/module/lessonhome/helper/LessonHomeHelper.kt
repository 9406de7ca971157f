package com.elmedor.pigeon.module.lessonhome.helper

import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.infra.app.AppLinkUrls
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.HomeUris
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.calendar.SaveCalendarEventsAction
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.lessonhome.api.LessonHomeApi
import com.elmedor.pigeon.module.lessonhome.model.LessonHomeTabType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LessonHomeHelper {

    private val prefsLazy = lazy { PrefStore("com.elmedor.pigeon.module.lessonhome") }
    private val apiLazy = lazy { LessonHomeApi() }

    /**
     * Loads the class's scheduled agendas and writes each as a calendar event. The job runs in the
     * fragment's lifecycleScope, so it is cancelled when that lifecycle is destroyed.
     */
    fun launchCalendarSync(
        fragment: BaseFragment,
        currentClassId: Int,
        showLoading: Boolean
    ): Job {
        return fragment.lifecycleScope.launch {
            if (showLoading) {
                fragment.showLoading("")
            }
            try {
                val list = apiLazy.value.getAgendas(
                    currentClassId,
                    LessonHomeTabType.SCHEDULED.type,
                    "",
                    999
                )
                    .list
                // A null or empty list shows a toast and returns early. The finally block still
                // hides the loading view.
                if (list.isNullOrEmpty()) {
                    ToastUtils.show(R.string.tutor_add_course_calendar_disabled)
                    return@launch
                }
                // Each event links back to this class on the my-course home tab. The reminder is
                // set to 10 on every event.
                val events = list.map { item ->
                    CalendarEvent(
                        ResourceUtils.getString(
                            R.string.tutor_course_calendar_title_format,
                            item.title
                        ),
                        item.startTime,
                        item.endTime,
                        AppLinkUrls.buildAppLinkUri(
                            HomeUris.buildHomePath(HomeUris.instance, HomeTab.MY_COURSE, currentClassId, 0, null, 12),
                            "calendar"
                        )
                    ).apply { reminderMinutes = 10 }
                }
                // Calendar writes run on the main dispatcher
                withContext(Dispatchers.Main, SaveCalendarEventsAction(events))
            } catch (e: TutorApiException) {
                Logger2.tag("LessonHomeHelper")
                Logger2.error(e, "")
            } finally {
                // This runs on every exit, even when showLoading was false and nothing was shown.
                fragment.hideLoading()
            }
        }
    }
}
