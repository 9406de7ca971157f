/*
 * Turns list row clicks into tracked events and into calls on the attached view, and owns the
 * loader whose pages fill the list. attach stores the view, binds the loader to it and logs a
 * display event. detach clears the view, so any later callback made through view?. does nothing.
 * Each click checks the session first: a missing report URL or a replay that is not ready leads to
 * a toast call instead of navigation.
 */
package com.elmedor.pigeon.module.mycourse.opensession

import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.mycourse.api.MyStudyApi
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder

class AttendedOpenSessionsPresenter : AttendedOpenSessionListView {

    val api by lazy {
        MyStudyApi()
    }

    override lateinit var job: Job

    private var view: AttendedOpenSessionPresenter? = null

    override val loader: ListAdapterLoader<AttendedOpenSession> by lazy {
        AttendedOpenSessionLoader(this)
    }

    override fun attach(view: AttendedOpenSessionPresenter) {
        super.attach(view)
        this.view = view
        MvpListBinder.bind(loader, view)
        logEvent("/event/AttendedOS/Display", 0)
    }

    override fun detach(view: AttendedOpenSessionPresenter) {
        this.view = null
        super.detach(view)
    }

    override fun refresh() {
        loader.refresh()
    }

    override fun onReportClick(session: AttendedOpenSession) {
        logEvent("/click/AttendedOS/ReportBtn", session.episodeId)
        var report = session.episodeReportUrl
        // Null, empty and whitespace-only URLs all count as missing.
        if (report.isNullOrBlank()) {
            view?.reload()
        } else {
            view?.loadSessions(report, session.episodeId)
        }
    }

    override fun onReplayClick(session: AttendedOpenSession) {
        logEvent("/click/AttendedOS/ReplayBtn", session.episodeId)
        if (!session.replayReady) {
            view?.retry()
        } else {
            view?.updateRange(session.bookedGradeId, session.episodeId)
        }
    }

    private fun logEvent(key: String, episodeId: Int) {
        // A new tracker is created for each event and tagged with the episode as lessonId; the
        // display event passes 0.
        val tracker = FrogTracker.create()
        tracker.extra("lessonId", episodeId)
        tracker.log(key)
    }
}
