/*
 * Turns clicks on episode, exam and weekly homework agenda cards into tracking events, toasts or
 * navigation calls on the view, and reloads agenda details from the API. Every click that
 * navigates first stores the clicked item in currentItem. loadAgenda falls back to that item when
 * it gets no ids, and fetchItemDetail defaults to it and sets it back to null once its request
 * ends. Coroutines run on the main dispatcher under one Job, and nothing is fetched until
 * lessonInfo is set.
 */
package com.elmedor.pigeon.module.lessonhome.agenda

import com.elmedor.pigeon.infra.frog.FrogTracker
import android.text.TextUtils
import com.elmedor.android.common.extension.ListExtensions
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus
import com.elmedor.pigeon.module.episode.base.helper.EpisodeStatusHelper
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem
import com.bramenia.tutor.module.mycourse.StringResourceIds
import com.elmedor.pigeon.module.lessonhome.api.LessonHomeApi
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

class LessonHomeAgendaPresenter(
    var selectedId: Int,
    val view: LessonHomeView
) : CoroutineScope, AgendaActionListener {

    /**
     * Joins the private job with the main dispatcher, so coroutine bodies, including callbacks and
     * the currentItem reset, run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val api by lazy { LessonHomeApi() }

    /**
     * While null, fetchItemDetail returns without a request and team comparisons treat the current
     * team id as 0.
     */
    var lessonInfo: LessonBasicInfo? = null

    private var job: Job = Job()

    /**
     * The item last opened from a click; fetchItemDetail uses it as its default target and clears
     * it.
     */
    var currentItem: BaseAgendaItem? = null

    fun updateTeamSelection() {
        val oldLessonId = lessonInfo?.team?.id ?: 0
        // Passes the newly selected id together with the current team id, which is 0 when no
        // lesson or team is loaded.
        view.selectTeam(selectedId, oldLessonId)
    }

    override fun loadAgenda(
        teamId: Int,
        agendaIds: List<Int>?,
        skipCheck: () -> Boolean,
        callback: ((BaseAgendaItem) -> Unit)?
    ) {
        // The first given id wins, else currentItem's id; with neither, nothing is marked read or
        // fetched. For example, agendaIds = [] gives no first element, so currentItem's id is
        // used.
        val itemId = agendaIds?.firstOrNull() ?: currentItem?.id ?: return
        // A non-null agendaIds is kept as is, even when empty; otherwise this is a one-element
        // list of currentItem's id.
        val ids = agendaIds ?: listOf(currentItem?.id ?: 0)
        // The ids are joined with commas, so [3, 7] becomes "3,7".
        if (!ListExtensions.isEmpty(ids)) EpisodeStatusHelper.markReadEpisodes(null, TextUtils.join(",", ids))
        // skipCheck runs only when teamId equals the loaded team id; if it also returns true, the
        // method stops after marking items read.
        if (teamId == (lessonInfo?.team?.id ?: 0) && skipCheck.invoke()) return
        selectedId = itemId
        // No item is passed, so this reloads currentItem rather than the item for itemId. The
        // callback runs only after a successful response.
        fetchItemDetail(function = { callback?.invoke(it) })
        // Runs right after the request starts, without waiting for its response.
        updateTeamSelection()
    }

    // Reloads the given agenda item and clears the pending item once the request is done.
    fun fetchItemDetail(
        item: BaseAgendaItem? = currentItem,
        function: ((item: BaseAgendaItem) -> Unit)? = null
    ) {
        val agenda = item ?: return
        val lesson = lessonInfo ?: return
        launch {
            try {
                val homeAgendaItem = api.getAgenda(lesson.id, agenda.id)
                function?.invoke(homeAgendaItem)
            } catch (e: TutorApiException) {
                Logger2.tag("LessonHomeAgendaPresenter")
                Logger2.error(e, "")
            } finally {
                // Runs after success and after a caught API error alike, so the pending item is
                // cleared either way.
                currentItem = null
            }
        }
    }

    override fun onItemClick(agendaItem: BaseAgendaItem) {
        if (agendaItem is EpisodeAgendaItem) {
            val tracker = FrogTracker.create()
            tracker.extra("status", agendaItem.frogStatus)
            tracker.log("/click/LessonHomePage/EpisodeCard")
            // Both branches record the item before navigating, so a later loadAgenda or
            // fetchItemDetail refreshes it.
            if (agendaItem.isCompleted()) {
                currentItem = agendaItem
                view.openEpisodeReview(agendaItem.id)
            } else {
                currentItem = agendaItem
                view.openEpisode(agendaItem.lessonId, agendaItem.id)
            }
        } else if (agendaItem is ExamAgendaItem) {
            // When the exam cannot be entered, the click does nothing, not even tracking.
            if (agendaItem.canEnterExam) {
                FrogTracker.create().log("/click/LessonHomePage/ExamCard")
                currentItem = agendaItem
                view.openJamPage(agendaItem.jumpUrl)
            }
        } else if (agendaItem is WeeklyHomeworkAgendaItem) {
            // Only unfinished homework with a non-null entry URL opens; any other state ignores
            // the click.
            if (agendaItem.homework?.status == HomeworkStatus.HOMEWORK_NOT_FINISHED) {
                agendaItem.homework?.homeworkEntryUrl?.let {
                    FrogTracker.create().log("/click/LessonHomePage/WeeklyHomeworkCard")
                    currentItem = agendaItem
                    view.openHomework(it)
                }
            }
        }
    }

    override fun onHomeworkClick(agendaItem: BaseAgendaItem) {
        // Only episode and weekly homework items carry homework; other types, or a null homework,
        // return early.
        val homework: HomeworkEntry = (if (agendaItem is EpisodeAgendaItem) {
            agendaItem.homework
        } else if (agendaItem is WeeklyHomeworkAgendaItem) {
            agendaItem.homework
        } else {
            return
        }) ?: return

        homework.homeworkEntryUrl?.let {
            // The tracking path depends on agendaType, not on the Kotlin class of the item.
            val pagePath = if (agendaItem.agendaType == AgendaType.WEEKLY_HOMEWORK) {
                "/click/LessonHomePage/WeeklyHomeworkBtn"
            } else {
                "/click/LessonHomePage/EpisodeHomework"
            }
            val tracker = FrogTracker.create()
            tracker.extra("status", homework.frogStatus())
            tracker.log(pagePath)
            currentItem = agendaItem
            view.openHomework(it)
        }
    }

    override fun onLiveClick(agendaItem: BaseAgendaItem) {
        if (agendaItem is EpisodeAgendaItem) {
            FrogTracker.create().log("/click/LessonHomePage/EpisodeLiveBtn")
            // While the room is closed, a toast shows the open-minutes value and currentItem is
            // left unchanged.
            if (!agendaItem.isRoomOpened()) {
                ToastUtils.showToast(
                    ResourceUtils.getString(
                        StringResourceIds.tutor_class_room_open_tip,
                        agendaItem.getOpenMinBeforeStart()
                    )
                )
            } else {
                currentItem = agendaItem
                view.openEpisode(agendaItem.lessonId, agendaItem.id)
            }
        }
    }

    override fun onExamReportClick(agendaItem: BaseAgendaItem) {
        if (agendaItem is ExamAgendaItem) {
            // Opens the report once it has been created; otherwise the exam detail page opens
            // under the answer-button event.
            if (agendaItem.userJamReportCreated) {
                FrogTracker.create().log("/click/LessonHomePage/ExamReportButton")
                currentItem = agendaItem
                view.openJamReport(agendaItem.jamReportUrl)
            } else {
                FrogTracker.create().log("/click/LessonHomePage/ExamAnswerButton")
                currentItem = agendaItem
                view.openJamPage(agendaItem.jamDetailUrl)
            }
        }
    }

    override fun onExamEnterClick(agendaItem: BaseAgendaItem) {
        if (agendaItem is ExamAgendaItem) {
            if (!agendaItem.canEnterExam) {
                ToastUtils.showToast(StringResourceIds.tutor_agenda_jam_enter_late_tips)
            } else {
                FrogTracker.create().log("/click/LessonHomePage/ExamEnterButton")
                currentItem = agendaItem
                view.openJamPage(agendaItem.jamDetailUrl)
                val agendaId = agendaItem.id
                // The read call starts after navigation and its response is ignored; any exception
                // is only logged.
                launch {
                    try {
                        api.readJam(agendaId).awaitResponse()
                    } catch (e: Exception) {
                        Logger2.tag("LessonHomeAgendaPresenter")
                        Logger2.error(e, "")
                    }
                }
            }
        }
    }
}
