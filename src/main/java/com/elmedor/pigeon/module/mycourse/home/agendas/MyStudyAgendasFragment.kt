/*
 * Shows one course's agenda list, fed by a presenter that gets the lesson id from the fragment
 * arguments. Each showAgendas call rebuilds the adapter's items in a fixed order: the
 * homework-count row, a header with upcomingItems, a header with unFinishItems, and the end
 * marker. When none of these produces a row, the empty state shows instead. The PTM entry card
 * lives as an adapter header view, and the same view instance is added or removed as the entry
 * changes. The show* navigation callbacks turn row and card clicks into routes to lesson pages or
 * to raw page links.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.PtmQuestionnaire
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.MyStudyPtmEntryView
import com.elmedor.pigeon.module.mycourse.home.model.SectionHeaderItem
import com.elmedor.pigeon.module.mycourse.home.model.UpcomingCountItem
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookEntryInfo

/** One course's page of the my-study tab: its upcoming agendas, then the finished ones. */
class MyStudyAgendasFragment : BaseMVPFragment<MyStudyAgendasView, MyStudyAgendasPresenter>(), MyStudyAgendasView,
    MyStudyQuestionnaireListener {

    companion object {
        /**
         * This argument key is read by getLessonId, which the PTM card's click listeners also
         * call.
         */
        const val EXTRA_LESSON_ID = "lessonId"
    }

    /** The last row of the list: the entrance to the course's full schedule. */
    object EndMarkerItem

    /**
     * Rows are matched to holder factories by the item's class. Every kind of row that showAgendas
     * adds needs an entry here, including EndMarkerItem, which is registered by its object's
     * class.
     */
    private val adapter = RecyclerAdapter().also {
        it.typeRegistry.register(EpisodeAgendaItem::class.java, EpisodeAgendaHolderFactory(this))
        it.typeRegistry.register(ExamAgendaItem::class.java, ExamAgendaHolderFactory(this))
        it.typeRegistry.register(WeeklyHomeworkAgendaItem::class.java, WeeklyHomeworkHolderFactory(this))
        it.typeRegistry.register(SectionHeaderItem::class.java, GroupTitleHolderFactory())
        it.typeRegistry.register(UpcomingCountItem::class.java, HomeworkEntryHolderFactory(this))
        it.typeRegistry.register(EndMarkerItem::class.java, CourseScheduleEntranceHolderFactory(this))
    }
    /**
     * This is null until initView runs, and each stateView?. call before then does nothing.
     */
    private var stateView: ListStateView? = null
    /**
     * Created once in showBookEntry and reused, so the header that was added is the same instance
     * later checked or removed.
     */
    private var ptmEntryView: MyStudyPtmEntryView? = null

    /**
     * Bundle.getInt gives 0 for a missing key; with no arguments at all the result is 0 as well.
     */
    fun getLessonId(): Int = arguments?.getInt(EXTRA_LESSON_ID) ?: 0

    override fun getLayoutId(): Int = R.layout.tutor_fragment_my_study_agendas

    /**
     * The presenter is tied to the lesson id available at creation time.
     */
    override fun createPresenter(): MyStudyAgendasPresenter = AgendaPresenterImpl(getLessonId())

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyStudyAgendasFragment.adapter
        }
        stateView = view.findViewById(R.id.listState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showAgendas(
        ptmBookEntryInfo: PtmBookEntryInfo?,
        upcomingItems: List<BaseAgendaItem>?,
        unFinishItems: List<BaseAgendaItem>?,
        finishSize: Int
    ) {
        // A null entry leaves any card from an earlier call in place. Only an entry whose show()
        // is false removes the card.
        ptmBookEntryInfo?.let { showBookEntry(it) }
        // The list is rebuilt from scratch on every call, so rows from an earlier load never
        // linger.
        adapter.items.clear()
        // finishSize is the course's count of unfinished homework: its entry heads the list.
        if (finishSize > 0) adapter.items.add(UpcomingCountItem(finishSize))
        // For example, finishSize 3 with two upcoming agendas and no unFinishItems gives
        // [UpcomingCountItem(3), upcoming header, a1, a2, EndMarkerItem].
        upcomingItems?.takeIf { it.isNotEmpty() }?.let {
            adapter.items.add(SectionHeaderItem(getString(R.string.tutor_my_study_schedule_upcoming_title)))
            adapter.items.addAll(it)
        }
        unFinishItems?.takeIf { it.isNotEmpty() }?.let {
            adapter.items.add(SectionHeaderItem(getString(R.string.tutor_my_study_schedule_finished_title)))
            adapter.items.addAll(it)
        }
        // The empty check runs before EndMarkerItem is added, so a course with no rows shows the
        // empty state instead of a lone end row.
        if (adapter.items.isEmpty()) {
            stateView?.showEmpty(R.drawable.tutor_icon_no_available_lesson, getString(R.string.tutor_my_study_agendas_empty))
        } else {
            adapter.items.add(EndMarkerItem)
            stateView?.hide()
        }
        // A full data-set change, since every item may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        // For this page, the empty state is the list state's loading indicator.
        stateView?.showLoading()
    }

    override fun showLoadError(isRetryable: Boolean, exception: TutorApiException) {
        // A retryable error only shows a message and keeps the current rows. Otherwise the list
        // state's error view appears, and its action calls the presenter's onEmptyStateAction.
        if (isRetryable) {
            ApiErrorHelper.showError(exception)
        } else {
            stateView?.showError { presenter.onEmptyStateAction() }
        }
    }

    /** The PTM entry card heads the list while the entry is to be shown. */
    override fun showBookEntry(ptmBookEntryInfo: PtmBookEntryInfo) {
        val entryView = ptmEntryView ?: MyStudyPtmEntryView(requireContext()).also { ptmEntryView = it }
        if (!ptmBookEntryInfo.show()) {
            adapter.removeHeaderView(entryView)
            return
        }
        entryView.bindEntry(ptmBookEntryInfo, this)
        // bindEntry runs on every call. The hasHeaderView check keeps repeated calls from adding
        // the card twice.
        if (!adapter.hasHeaderView(entryView)) adapter.addHeaderView(entryView)
    }

    override fun onQuestionnaireLoaded(questionnaire: PtmQuestionnaire) {
        // The questionnaire is shown by a live fragment created for this lesson with the "myStudy"
        // tag. If createLiveFragment returns null, nothing is shown.
        Mediator.get(LiveService::class.java).createLiveFragment(this, getLessonId())?.showQuestionnaire(questionnaire, "myStudy")
    }

    override fun onQuestionnaireDone(questionnaireId: Int) {
        // Once a questionnaire is submitted, the presenter is asked to refresh the agendas.
        presenter.refreshAgendas()
    }

    override fun showQuestionnaireTitle(title: String) {}

    /** Opens an episode that is yet to come or going on: the lesson and the episode. */
    override fun showRange(start: Int, end: Int) {
        // start is the lesson id and end is the episode id. The PTM card calls this with
        // (getLessonId(), comingAgenda's episodeId or 0).
        UriRouterRegistry.route(this, LessonHomeRouter.episodeDetailUri(start, end), null)
    }

    /** Opens a finished episode. */
    override fun showCount(count: Int) {
        // count is the episode id, paired with this page's lesson id.
        UriRouterRegistry.route(this, LessonHomeRouter.episodeDetailUri(getLessonId(), count), null)
    }

    /** Opens the course's home page, where its schedule and homework are. */
    override fun showTitleCount(count: Int) {
        // count is the lesson id, passed with the "myStudy" tag and a 0 third argument.
        UriRouterRegistry.route(this, LessonHomeRouter.lessonHomeUri(count, "myStudy", 0), null)
    }

    /**
     * Routes to the same lesson home as showTitleCount, with progress as the lesson id.
     */
    override fun showProgress(progress: Int) {
        UriRouterRegistry.route(this, LessonHomeRouter.lessonHomeUri(progress, "myStudy", 0), null)
    }

    /** Opens a page link: a homework's entry. */
    override fun showTitle(title: String?) {
        // A null or empty link is ignored; anything else is parsed as a Uri and routed.
        title?.takeIf { it.isNotEmpty() }?.let { UriRouterRegistry.route(this, Uri.parse(it), null) }
    }

    /** Opens a page link: an exam's detail or report. */
    override fun showErrorMessage(description: String?) {
        // Same handling as showTitle: a null or empty string does nothing.
        description?.takeIf { it.isNotEmpty() }?.let { UriRouterRegistry.route(this, Uri.parse(it), null) }
    }
}
