/*
 * Loads one course's agenda schedule and shows it on an attached view, then routes clicks on
 * agenda cards and buttons to tracking events and view calls. loadAgendas runs on the main
 * dispatcher: it fetches the schedule, drops UNKNOWN agendas, marks the nearest upcoming one and
 * shows both lists, then fetches the book entry in a separate coroutine. The view is set in attach
 * and cleared in detach, so every view call is skipped while detached. job must be assigned before
 * any launch, because coroutineContext reads it.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas

import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.common.util.showToast
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem
import com.elmedor.pigeon.module.mycourse.api.MyStudyApi
import com.elmedor.pigeon.module.mycourse.ptmbook.api.PtmBookApi
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookEntryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AgendaPresenterImpl(private val courseId: Int) : MyStudyAgendasPresenter, CoroutineScope {

    private val myStudyApi by lazy { MyStudyApi() }
    private val ptmBookApi by lazy { PtmBookApi() }

    private var view: MyStudyAgendasView? = null
    override lateinit var job: Job
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
    private var courseType: CourseType? = null

    /**
     * Set while a schedule load runs. A second call during that time returns at once, so onResume,
     * refresh and the empty-state action never start overlapping requests. All coroutines here run
     * on Main, so the check and set do not race.
     */
    private var loading: Boolean = false
    /**
     * Becomes true after the first successful load and never resets. It decides whether the empty
     * state is shown and tells showLoadError whether earlier data is already on screen.
     */
    private var dataLoaded: Boolean = false

    private var ptmBookLoading = false
    /**
     * Last book entry that was fetched. It is passed to showAgendas, so a reload shows the entry
     * at once. On the first load it is still null, because the fetch starts only after the lists
     * are shown.
     */
    private var ptmBookInfo: PtmBookEntryInfo? = null

    fun loadAgendas() = launch {
        if (loading) return@launch

        loading = true
        if (!dataLoaded) {
            view?.showEmptyState()
        }

        try {
            val my = myStudyApi.getSchedule(courseId)
            val upcoming = my.upcomingAgendas?.filter { it.agendaType != AgendaType.UNKNOWN }
            val completed = my.finishedAgendas?.filter { it.agendaType != AgendaType.UNKNOWN }

            // Preload live rooms that are already open
            this@AgendaPresenterImpl.launch {
                my.upcomingAgendas?.forEach { item ->
                    if (item is EpisodeAgendaItem && item.isRoomOpened()) {
                        Mediator.get(LiveService::class.java).loadLive(item.id, 0, 0, "/myStudy")
                    }
                }
            }

            // Marking happens after filtering, so for upcoming [UNKNOWN, A, B] the item A is
            // flagged.
            upcoming?.firstOrNull()?.apply {
                isRecentUpcomingAgenda = true
            }

            courseType = my.getCourseType()
            view?.showAgendas(ptmBookInfo, upcoming, completed, my.unFinishHomeworkCount)

            // Has its own guard flag, separate from loading. A TutorApiException is ignored and
            // keeps the earlier ptmBookInfo. A null result clears ptmBookInfo but does not update
            // the view.
            this@AgendaPresenterImpl.launch {
                if (ptmBookLoading) return@launch
                ptmBookLoading = true
                try {
                    val ptmBookEntryInfo = ptmBookApi.fetchEntryInfo(courseId)
                    ptmBookInfo = ptmBookEntryInfo
                    ptmBookEntryInfo?.let {
                        view?.showBookEntry(it)
                    }
                } catch (e: TutorApiException) {
                    // ignore error
                } finally {
                    ptmBookLoading = false
                }
            }

            // Set once the lists are shown, even while the book fetch is still running.
            dataLoaded = true
        } catch (e: TutorApiException) {
            // Only TutorApiException is handled here. The finally block still clears loading on
            // any outcome.
            view?.showLoadError(dataLoaded, e)
        } finally {
            loading = false
        }
    }

    override fun refreshAgendas() {
        loadAgendas()
    }

    override fun onResume() {
        loadAgendas()
    }

    override fun onCourseScheduleClicked(courseId: Int) {
        view?.showTitleCount(courseId)
    }

    override fun onHomeworkEntryClicked(courseId: Int) {
        FrogTracker.create().apply {
            extra("courseType", courseType?.type)
            extra("courseId", courseId)
            log("/click/MyStudy/UnfinishedHomeworkEntry")
        }
        view?.showProgress(courseId)
    }

    override fun onHomeworkEntryShown() {
        FrogTracker.create().apply {
            extra("courseType", courseType?.type)
            extra("courseId", courseId)
            log("/event/MyStudy/UnfinishedHomeworkEntry/Display")
        }

    }

    /**
     * Each branch yields a non-null value once its cast succeeds, so the elvis chain stops at the
     * first matching type. An exam card acts only when canEnterExam is true. A weekly card acts
     * only for unfinished homework that has an entry URL.
     */
    override fun onAgendaCardClick(item: BaseAgendaItem) {
        (item as? EpisodeAgendaItem)?.apply {
            val tracker = FrogTracker.create()
            tracker.extra("status", frogStatus)
            tracker.log("/click/MyStudy/EpisodeCard")
            if (isCompleted()) {
                view?.showCount(id)
            } else {
                view?.showRange(lessonId, id)
            }
        } ?: (item as? ExamAgendaItem)?.let { exam ->
            if (exam.canEnterExam) {
                FrogTracker.create().log("/click/MyStudy/ExamCard")
                view?.showErrorMessage(exam.jumpUrl)
            }
        } ?: (item as? WeeklyHomeworkAgendaItem)?.let { weekItem ->
            weekItem.homework?.takeIf {
                it.status == HomeworkStatus.HOMEWORK_NOT_FINISHED
            }?.apply {
                homeworkEntryUrl?.let {
                    FrogTracker.create().log("/click/MyStudy/WeeklyHomeworkCard")
                    view?.showTitle(it)
                }
            }
        }
    }

    /**
     * The caller must pass an ExamAgendaItem, because the hard cast throws otherwise. The same
     * holds for onExamButtonClick.
     */
    override fun onExamEnterClick(item: BaseAgendaItem) {
        (item as ExamAgendaItem).let { exam ->
            if (!exam.canEnterExam) {
                R.string.tutor_my_study_jam_enter_late_tips.showToast()
            } else {
                FrogTracker.create().log("/click/MyStudy/ExamEnterButton")
                view?.showErrorMessage(exam.jamDetailUrl)
            }
        }
    }

    override fun onExamButtonClick(item: BaseAgendaItem) {
        (item as ExamAgendaItem).apply {
            // Once a report exists, the button opens the report URL. Until then it opens the
            // detail URL.
            if (userJamReportCreated) {
                FrogTracker.create().log("/click/MyStudy/ExamReportButton")
                view?.showErrorMessage(jamReportUrl)
            } else {
                FrogTracker.create().log("/click/MyStudy/ExamAnswerButton")
                view?.showErrorMessage(jamDetailUrl)
            }
        }
    }

    override fun onLiveButtonClick(item: BaseAgendaItem) {
        (item as? EpisodeAgendaItem)?.apply {
            FrogTracker.create().log("/click/MyStudy/EpisodeLiveBtn")
            view?.showRange(lessonId, id)
        }
    }

    /**
     * Only episode and weekly homework items carry homework; any other type does nothing. The
     * tracking path follows agendaType, so a WEEKLY_HOMEWORK item logs WeeklyHomeworkBtn.
     */
    override fun onHomeworkButtonClick(item: BaseAgendaItem) {
        when (item) {
            is EpisodeAgendaItem -> item.homework
            is WeeklyHomeworkAgendaItem -> item.homework
            else -> null
        }?.apply {
            homeworkEntryUrl?.let {
                val agenda = item
                val frogPath = if (agenda.agendaType == AgendaType.WEEKLY_HOMEWORK) {
                    "/click/MyStudy/WeeklyHomeworkBtn"
                } else {
                    "/click/MyStudy/EpisodeHomework"
                }
                val tracker = FrogTracker.create()
                tracker.extra("status", frogStatus())
                tracker.log(frogPath)
                view?.showTitle(it)
            }
        }
    }

    override fun onEmptyStateAction() {
        loadAgendas()
    }

    override fun attach(view: MyStudyAgendasView) {
        super.attach(view)
        this.view = view
    }

    override fun detach(view: MyStudyAgendasView) {
        // Coroutines that are still running are not cancelled here. Their view calls simply become
        // no-ops.
        this.view = null
        super.detach(view)
    }
}
