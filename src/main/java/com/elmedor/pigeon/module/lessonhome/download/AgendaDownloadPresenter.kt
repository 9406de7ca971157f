/*
 * Drives a screen for picking finished agenda items of one lesson to download. fetchAgenda loads
 * pages on a main-thread coroutine, regroups every loaded item by day and attaches each item's
 * offline cache state. selectAgenda toggles items into selectedItems, and startDownload and
 * updateDownloadStatus turn that selection into Episode objects through createEpisode for the
 * attached view. job must be assigned before fetchAgenda launches, and setView called before
 * results can reach the screen.
 */
package com.elmedor.pigeon.module.lessonhome.download

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.lessonhome.api.LessonHomeApi
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem
import com.elmedor.pigeon.module.lessonhome.download.data.DownloadLessonInfo
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem
import com.elmedor.pigeon.module.lessonhome.model.LessonHomeTabType
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AgendaDownloadPresenter(val lessonInfo: DownloadLessonInfo) : OutlineScheduleView {
    /**
     * Work runs on the main dispatcher under job, so cancelling job stops any pending fetch;
     * reading this before job is assigned throws UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override lateinit var job: Job
    val listLoader: ListAdapterLoader<OutlineScheduleItem> by lazy {
        OutlineScheduleLoader(this)
    }

    private var view: AgendaDownloadListView? = null
    /**
     * Holds the same instances whose isSelectedForDownload flag is true; selectAgenda keeps the
     * two in step.
     */
    private val selectedItems = mutableListOf<AgendaListItem>()
    private val agendaItems by lazy {
        mutableListOf<AgendaListItem>()
    }
    private val lessonHomeApi by lazy { LessonHomeApi() }
    private val offlineCacheSupport by lazy { OfflineCacheServices.session }

    /**
     * 分页拉取已结课的课节，并按日期分组
     */
    fun fetchAgenda(cursor: String?, size: Int, onSuccess: ((outlineList: List<OutlineScheduleItem>, endcursor: String?, hasMore: Boolean) -> Unit)?, onError: ((e: TutorApiException) -> Unit)?) {
        launch {
            try {
                // A null cursor is sent as an empty string and also marks a refresh, which clears
                // the earlier pages below.
                val agendaResp = lessonHomeApi.getAgendasForDownload(lessonId = lessonInfo.id, type = LessonHomeTabType.FINISHED.type, startCursor = cursor
                        ?: "", limit = size)
                // agendaItems keeps every page loaded since the last refresh, so each call regroups
                // all of them and outlineList covers earlier pages too, with indices restarting at 0.
                if (cursor == null) agendaItems.clear()
                agendaItems.addAll(agendaResp.list)
                // Keys join a day label with the weekday: an item starting today shows its time,
                // any other shows its date. groupBy keeps first-seen key order, so index i follows
                // the order items arrived, while each group is sorted by startTime; e.g. items at
                // 10:00 and 09:00 on one day form one group listing 09:00 first.
                val outlineList = agendaItems.groupBy {
                    "${if (TimeUtils.isToday(it.startTime)) TimeUtils.formatTime(it.startTime) else TimeUtils.formatDate(it.startTime)} ${TimeUtils.format(it.startTime, "EEE")}"
                }.entries.mapIndexed { i, (k, v) ->
                    OutlineScheduleItem(i, k, v.sortedBy { it.startTime })
                }
                // Cache state is looked up by item id on every fetch, so items from earlier pages
                // are refreshed too; the session must be a CacheSession or the cast throws.
                outlineList.flatMap { it.agendaList }
                        .forEach { agendaListItem ->
                            agendaListItem.offlineCache =
                                    (offlineCacheSupport as CacheSession).getCacheAt(agendaListItem.id)
                        }
                onSuccess?.invoke(outlineList, agendaResp.endCursor, agendaResp.hasMore())
            } catch (e: TutorApiException) {
                Logger2.instance.tag("AgendaDownloadPresenter")
                Logger2.instance.error(e, "")
                onError?.invoke(e)
            }
        }
    }


    override fun setView(view: MvpView) {
        this.view = view as AgendaDownloadListView
    }

    override fun getView(): MvpView? {
        return view
    }

    fun createEpisode(item: AgendaListItem): Episode {
        // Prefer the lesson's teacher whose id matches teacherId; if teachers is null or none
        // match, fall back to the item's own teacher.
        val teacher = lessonInfo.teachers?.firstOrNull { teacher ->
            teacher.id == item.teacherId
            // 如果教师不匹配，检查 AgendaListItem 自身的 Teacher 对象
        } ?: item.teacher

        return Episode().apply {
            id = item.id
            name = item.title
            replayInfo = item.replayInfo
            startTime = item.startTime
            endTime = item.endTime
            this.teacher = teacher
            lessons = listOf(Lesson().also { lesson ->
                lesson.id = lessonInfo.id
                // Inside apply the receiver is the Episode, so the presenter's lessonInfo is named
                // explicitly.
                lesson.name = this@AgendaDownloadPresenter.lessonInfo.name
                lesson.setCourseType(this@AgendaDownloadPresenter.lessonInfo.courseType.type)
                lesson.isWithMentor = this@AgendaDownloadPresenter.lessonInfo.withMentor
                lesson.team = this@AgendaDownloadPresenter.lessonInfo.team
            })
            displayLabels = item.displayLabels
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun startDownload() {
        val selectedEpisodes = selectedItems.map { createEpisode(it) }
        // Ids are joined in selection order, e.g. "12,34", for the tracking event.
        val selectedLessonStr = selectedItems.map { it.id }.joinToString(",")
        val frogTracker = FrogTracker.create()
        frogTracker.extra("courseId", lessonInfo.id)
        frogTracker.extra("gradeId", Mediator.userService().gradeValue)
        frogTracker.extra("lessonIds", selectedLessonStr)
        frogTracker.log("/click/DownloadCourseVideo/DownloadClick")
        val withSlimVersion = selectedEpisodes.any { it.replayInfo.isWithSlimVersion }
        // Sizes are summed as Long so many large episodes do not overflow Int; e.g. episodes of
        // 300 and 500 bytes give 800.
        val totalSizeBytes = selectedEpisodes.sumOf { it.replayInfo.offlineSize.toLong() }
        val totalSlimSizeBytes =
            selectedEpisodes.sumOf { it.replayInfo.slimOfflineSize.toLong() }
        view?.showDownloadProgress(totalSizeBytes, totalSlimSizeBytes, withSlimVersion,true)
    }

    override fun selectAgenda(position: Int, item: AgendaListItem) {
        // Items that are not downloadable are ignored, and the download button state is left
        // unchanged.
        if (item.isDownloadable) {
            if (item.isSelectedForDownload) {
                item.isSelectedForDownload = false
                selectedItems.remove(item)
            } else {
                item.isSelectedForDownload = true
                selectedItems.add(item)
            }
            view?.setDownloadEnabled(selectedItems.isNotEmpty())
        }
    }

    override fun updateDownloadStatus(useSlimVideo: Boolean, pickedLessonListChanged: Long) {
        // Episodes are rebuilt from the current selection on every call.
        val episodeList = selectedItems.map { agendaItem ->
            createEpisode(agendaItem)
        }
        episodeList.forEach { episode ->
            episode.isSlimReplay = episode.replayInfo.isWithSlimVersion && useSlimVideo
        }
        view?.showEpisodes(episodeList, pickedLessonListChanged)
    }

    override fun showEmptyState() {
        // Reloads the list through the lazily created OutlineScheduleLoader.
        listLoader.refresh()
    }

}
