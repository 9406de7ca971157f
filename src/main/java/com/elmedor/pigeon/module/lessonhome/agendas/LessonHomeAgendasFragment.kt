/*
 * Shows one tab's agenda cards in a RecyclerView that is the layout's root, with a
 * LessonAgendasPresenter built from the fragment's arguments driving the paging. The presenter is
 * attached once the ListPresenterHelper exists in onViewCreated, detached before the view goes in
 * onDestroyView, and asked to retry on every onResume. Loader pages reach the adapter through
 * bindLoader, while onItemClicked swaps a single updated card in place. The LessonHomeView calls
 * turn the presenter's requests into routes: episode detail URIs, web pages for jams, reports and
 * homework, or the fault feedback flow.
 */
package com.elmedor.pigeon.module.lessonhome.agendas

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem
import com.elmedor.pigeon.module.lesson.base.ui.AgendaItemClickListener
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.lesson.feedback.helper.FaultFeedbackHelper
import com.elmedor.pigeon.module.lessonhome.LessonHomeLayouts
import com.elmedor.pigeon.module.lessonhome.agenda.LessonHomeView
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupTitle
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo
import com.elmedor.pigeon.module.lessonhome.model.LessonHomeTabType

/**
 * One tab of the lesson home's agendas (upcoming or finished): the lesson's agenda cards, page by
 * page, under a title for each day. A card's taps go to [LessonAgendasPresenter]; the agenda that a
 * tap opened is loaded again when the page comes back.
 */
class LessonHomeAgendasFragment : BaseFragment(), AgendaListView, LessonHomeView {

    /**
     * A missing arguments bundle or key gives 0.
     */
    private val lessonId by lazy { arguments?.getInt("lesson_id") ?: 0 }

    /**
     * A tab value that is absent or matches no entry of LessonHomeTabType.tabs falls back to
     * SCHEDULED.
     */
    private val tabType by lazy {
        val value = arguments?.getString("lesson_home_tab_type")
        LessonHomeTabType.tabs.firstOrNull { it.value == value } ?: LessonHomeTabType.SCHEDULED
    }

    /**
     * Built on first use, after the arguments are set; info is null when the bundle lacks a
     * LessonBasicInfo under that key. The second argument is the tab's position in
     * LessonHomeTabType.tabs.
     */
    private val presenter by lazy {
        @Suppress("DEPRECATION")
        val info = arguments?.getSerializable("lesson_home_basic_info") as? LessonBasicInfo
        LessonAgendasPresenter(tabType, LessonHomeTabType.tabs.indexOf(tabType), this, info)
    }

    /** The cards' taps, handed on to the presenter. */
    val agendaItemCallback: AgendaItemClickListener = object : AgendaItemClickListener {
        override fun onAgendaCardClick(item: BaseAgendaItem) = presenter.onItemClick(item)
        override fun onExamEnterClick(item: BaseAgendaItem) = presenter.onExamEnterClick(item)
        // The exam card's button goes to the report, and its enter tap goes to onExamEnterClick.
        override fun onExamButtonClick(item: BaseAgendaItem) = presenter.onExamReportClick(item)
        override fun onLiveButtonClick(item: BaseAgendaItem) = presenter.onLiveClick(item)
        override fun onHomeworkButtonClick(item: BaseAgendaItem) = presenter.onHomeworkClick(item)
    }

    /**
     * Each row class maps to its own factory: AgendaGroupTitle rows are the day titles, and the
     * three card types get this fragment so their taps can reach agendaItemCallback.
     */
    private val adapter = RecyclerAdapter().also {
        it.typeRegistry.register(AgendaGroupTitle::class.java, AgendaGroupTitleAdapterFactory())
        it.typeRegistry.register(EpisodeAgendaItem::class.java, EpisodeAgendaAdapterFactory(this))
        it.typeRegistry.register(ExamAgendaItem::class.java, ExamAgendaAdapterFactory(this))
        it.typeRegistry.register(WeeklyHomeworkAgendaItem::class.java, WeeklyHomeworkAgendaAdapterFactory(this))
    }

    /**
     * Set in onViewCreated before presenter.attachView, so the presenter finds it ready once
     * attached.
     */
    override lateinit var listView: ListPresenterHelper

    override fun getLayoutId(): Int = LessonHomeLayouts.tutor_fragment_lesson_home_agendas

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's root must be the RecyclerView itself, or this cast throws.
        val recyclerView = view as RecyclerView
        listView = ListPresenterHelper(
            null, recyclerView, adapter, ListStateView(recyclerView.context),
            LoadMoreFooterView(recyclerView.context)
        ) { presenter.refresh() }
        // Attached only after listView and the adapter are in place.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, right after onViewCreated.
        presenter.onRetry()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while the view still exists.
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun bindLoader(loader: ListAdapterLoader<Any>) {
        // A first page replaces all rows, while a load-more page is appended after the rows
        // already shown.
        loader.successListeners.add { page, isLoadMore, _, _ ->
            if (!isLoadMore) adapter.items.clear()
            adapter.items.addAll(page)
            adapter.notifyDataSetChanged()
        }
    }

    /** The loader's pages reach the list through [bindLoader]. */
    override fun setAdapterLoader(loader: ListAdapterLoader<Any>) = Unit

    /**
     * Puts the reloaded agenda back at its row. A position outside the current items is ignored,
     * for example after a refresh has shrunk the list.
     */
    override fun onItemClicked(position: Int, item: BaseAgendaItem) {
        if (position !in adapter.items.indices) return
        adapter.items[position] = item
        adapter.notifyItemChanged(position)
    }

    /** The lesson home has no team to choose. */
    override fun selectTeam(teamId: Int, oldTeamId: Int) = Unit

    override fun openEpisodeReview(episodeId: Int) {
        UriRouterRegistry.route(this, LessonHomeRouter.episodeDetailUri(lessonId, episodeId), null)
    }

    /**
     * Uses this method's lessonId parameter, which shadows the fragment's property, whereas
     * openEpisodeReview uses the fragment's own lessonId.
     */
    override fun openEpisode(lessonId: Int, episodeId: Int) {
        UriRouterRegistry.route(this, LessonHomeRouter.episodeDetailUri(lessonId, episodeId), null)
    }

    override fun openJamPage(url: String?) = openWebPage(url)

    override fun openJamReport(url: String?) = openWebPage(url)

    override fun openHomework(url: String) = openWebPage(url)

    override fun openFaultFeedback(lessonId: Int, keyFrom: FaultFeedbackKeyFrom) {
        FaultFeedbackHelper(this).fetchFaultFeedback(lessonId, keyFrom)
    }

    /**
     * A null, empty or whitespace-only url opens nothing. Otherwise the url goes to the web view
     * route with false as the second argument of createArguments.
     */
    private fun openWebPage(url: String?) {
        if (url.isNullOrBlank()) return
        UriRouterRegistry.route(this, WebViewUris.BASE_URI, Mediator.webViewSpec().createArguments(url, false))
    }
}
