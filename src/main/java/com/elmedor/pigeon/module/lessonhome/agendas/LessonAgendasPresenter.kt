/*
 * Backs the agenda list on one lesson-home tab, holding the list items and a list loader that is
 * built with this presenter and bound to the view when it attaches. Loading is gated: showLoading
 * and setRefreshing(true) only trigger a load once the job is set, lesson info exists and no items
 * are held yet, while refresh always reloads. Click, load and detail-fetch work is forwarded to a
 * LessonHomeAgendaPresenter, which receives the lesson info at construction. onRetry writes a
 * fetched item back into the list by id and tells the view which row changed. A companion helper
 * turns timestamps into relative-day or dated text.
 */
package com.elmedor.pigeon.module.lessonhome.agendas

import com.elmedor.android.common.CommonStrings
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.common.model.IdName
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.lessonhome.agenda.AgendaActionListener
import com.elmedor.pigeon.module.lessonhome.agenda.LessonHomeAgendaPresenter
import com.elmedor.pigeon.module.lessonhome.agenda.LessonHomeView
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo
import com.elmedor.pigeon.module.lessonhome.model.LessonHomeTabType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * 课程 Tab 页的 Agenda 列表 Presenter，管理 Agenda 数据加载以及点击处理。
 */
class LessonAgendasPresenter(
    val tabType: LessonHomeTabType,
    tabIndex: Int,
    view: LessonHomeView,
    basicInfo: LessonBasicInfo? = null,
    private val agendaDelegate: LessonHomeAgendaPresenter = LessonHomeAgendaPresenter(tabIndex, view),
) : AgendasPresenter, AgendaActionListener {

    /**
     * Must be assigned before use: coroutineContext reads it directly, and reloadIfEmpty checks
     * isInitialized so loads are skipped until it is set.
     */
    override lateinit var job: Job

    var extraTitle: String? = null
    var extraName: String? = null

    /**
     * The list returned by getItems; its emptiness decides whether reloadIfEmpty loads, and
     * onAgendaItemClick replaces entries in place.
     */
    private val itemsHolder by lazy { mutableListOf<Any>() }

    private val cachedItems by lazy { mutableListOf<Any>() }

    @JvmField
    var view: AgendaListView? = null
    @get:JvmName("adapterLoader")
    private val adapterLoader: ListAdapterLoader<Any> by lazy { AgendaListLoader(this) }

    var basicInfo: LessonBasicInfo? = basicInfo
    /**
     * Computed once from the constructor argument, so a later change to basicInfo does not update
     * it; a null basicInfo gives false.
     */
    var isLongTerm: Boolean = basicInfo?.getCourseType() == CourseType.LONG_TERM

    init {
        // Later reassignment of basicInfo is not passed on to the delegate, so showError still
        // sees this value.
        agendaDelegate.lessonInfo = basicInfo
    }

    override fun showLoading() {
        // Triggers a load rather than showing an indicator, and does nothing once items are
        // present.
        reloadIfEmpty()
    }

    fun getItems(): MutableList<Any> {
        return itemsHolder
    }

    fun reloadIfEmpty() {
        // Only load once the presenter has a job and lesson info, and nothing is loaded yet
        if (this::job.isInitialized && basicInfo != null && getItems().isEmpty()) {
            adapterLoader.refresh()
        }
    }

    override fun setView(view: MvpView) {
        // The cast throws if the view is not an AgendaListView, as in attachView and detachView.
        this.view = view as AgendaListView
    }

    /**
     * Unlike reloadIfEmpty, this reloads even when items are already present.
     */
    override fun refresh() {
        adapterLoader.refresh()
    }

    override fun getView(): MvpView? {
        return this.view
    }

    override fun setRefreshing(refreshing: Boolean) {
        // A false value is ignored.
        if (refreshing) {
            reloadIfEmpty()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun attachView(view: MvpView) {
        val v = view as AgendaListView
        super.attachView(v)
        MvpListBinder.bind(adapterLoader, v)
        v.setAdapterLoader(adapterLoader)
    }

    override fun showError() {
        val delegate = agendaDelegate
        val lessonInfo: IdName? = delegate.lessonInfo
        // Without lesson info no feedback page opens; otherwise its id is sent with the homework
        // origin key.
        if (lessonInfo != null) {
            val id = lessonInfo.id
            delegate.view.openFaultFeedback(id, FaultFeedbackKeyFrom.KEY_FROM_HOMEWORK)
        }
    }

    override fun detachView(view: MvpView) {
        super.detachView(view as AgendaListView)
    }

    override fun loadAgenda(
        position: Int,
        groupIds: List<Int>?,
        validation: () -> Boolean,
        callback: ((BaseAgendaItem) -> Unit)?,
    ) {
        agendaDelegate.loadAgenda(position, groupIds, validation, callback)
    }

    override fun onHomeworkClick(item: BaseAgendaItem) {
        agendaDelegate.onHomeworkClick(item)
    }

    override fun onLiveClick(item: BaseAgendaItem) {
        agendaDelegate.onLiveClick(item)
    }

    override fun onExamReportClick(item: BaseAgendaItem) {
        agendaDelegate.onExamReportClick(item)
    }

    override fun onExamEnterClick(item: BaseAgendaItem) {
        agendaDelegate.onExamEnterClick(item)
    }

    override fun onItemClick(item: BaseAgendaItem) {
        agendaDelegate.onItemClick(item)
    }

    override fun onAgendaItemClick(item: BaseAgendaItem) {
        // The safe cast lets the list hold other entry types beside agenda items. Example: for
        // items [header, agenda id 5, agenda id 7] and an item with id 7, index is 2, so entry 2
        // is replaced and the view is told about row 2.
        val index = getItems().indexOfFirst { (it as? BaseAgendaItem)?.id == item.id }
        if (index < 0) return
        getItems()[index] = item
        view?.onItemClicked(index, item)
    }

    override fun onRetry() {
        // Passing onAgendaItemClick means the fetched detail replaces the matching row.
        agendaDelegate.fetchItemDetail(
            function = this::onAgendaItemClick,
        )
    }

    fun getAdapterLoader(): ListAdapterLoader<Any> = adapterLoader

    companion object {
        /**
         * Today, tomorrow and yesterday are checked first in both branches. After that, only
         * titles show the year for dates outside this year. Example: a date in an earlier year
         * gets the year-month-week-day pattern when forTitle is true and the month-week-day
         * pattern otherwise.
         */
        fun formatDate(presenter: LessonAgendasPresenter, timestamp: Long, forTitle: Boolean): String {
            return if (forTitle) {
                val datePattern = when {
                    TimeUtils.isToday(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_today)
                    TimeUtils.isTomorrow(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_tomorrow)
                    TimeUtils.isYesterday(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_yesterday)
                    TimeUtils.isThisYear(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_month_week_day)
                    else -> ResourceUtils.getString(CommonStrings.tutor_date_format_year_month_week_day)
                }
                TimeUtils.format(timestamp, datePattern)
            } else {
                val datePattern = when {
                    TimeUtils.isToday(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_today)
                    TimeUtils.isTomorrow(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_tomorrow)
                    TimeUtils.isYesterday(timestamp) -> ResourceUtils.getString(CommonStrings.tutor_date_format_yesterday)
                    else -> ResourceUtils.getString(CommonStrings.tutor_date_format_month_week_day)
                }
                TimeUtils.format(timestamp, datePattern)
            }
        }
    }
}
