/*
 * Builds its presenter from the fragment arguments and, once the view exists, asks it to load or
 * render the lesson. The presenter answers with showModules, showH5Content, updateBottomBar or an
 * error with a retry. The modules sit in a header of the list, whose scrolling drives the nav bar;
 * detail images load in a coroutine tied to the view's lifecycle, and a new showModules cancels
 * the old one. Every navigation goes through UriRouterRegistry.
 */
package com.elmedor.pigeon.module.lessonoverview.overview

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.lessonhome.LessonHomeRouter
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.teacher.TeacherUris
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.embeddedweb.EmbeddedWebView
import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem
import com.elmedor.pigeon.module.lessonoverview.overview.helper.LoadImagesLambda
import com.elmedor.pigeon.module.lessonoverview.overview.helper.OverviewImageLoader
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonBasicInfoData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonOverviewCallbacks
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonOverviewModuleHolderView
import com.elmedor.pigeon.module.lessonoverview.overview.modules.ModuleState
import com.elmedor.pigeon.module.lessonoverview.overview.modules.OpenLiveLessonBasicInfoData
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonNavBarContainer
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewActions
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBar
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBarModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The lesson page ("pigeon/lesson/detail"): the presenter's modules in [moduleHolder] at the head
 * of a list of the lesson's detail images, under a nav bar with the modules' signs and above the
 * bottom bar (buy, coupon, live now, schedule). Module clicks open the routes they name.
 */
class LessonOverviewFragment : BaseMVPFragment<LessonOverviewView, LessonOverviewPresenter>(),
    LessonOverviewView, LessonOverviewCallbacks, LessonOverviewActions {

    /**
     * Argument keys for the lesson, team and live sale ids; "keyfrom" and "user_from" are read
     * under their raw names.
     */
    companion object {
        const val ARG_LESSON_ID = "LessonOverviewFragment.ARG_LESSON_ID"
        const val ARG_TEAM_ID = "LessonOverviewFragment.ARG_TEAM_ID"
        const val ARG_LIVE_SALE_ID = "LessonOverviewFragment.ARG_LIVE_SALE_ID"
    }

    /**
     * Missing arguments give 0.
     */
    private val lessonId: Int get() = arguments?.getInt(ARG_LESSON_ID, 0) ?: 0

    /**
     * Set in initView; reading it earlier throws.
     */
    lateinit var moduleHolder: LessonOverviewModuleHolderView
        private set
    /**
     * The last model given to updateBottomBar; null until then.
     */
    var bottomBarModel: LessonOverviewBottomBarModel? = null
        private set
    private lateinit var stateView: LoadingStateView
    private lateinit var listView: ListView
    private lateinit var navBar: LessonNavBarContainer
    private lateinit var bottomBar: LessonOverviewBottomBar
    private var frogParams: FrogParams? = null
    private lateinit var imageLoader: OverviewImageLoader
    /**
     * Kept so a later showModules can cancel the previous image load before starting another.
     */
    private var imagesJob: Job? = null
    private val commentsApi by lazy { LessonCommentsApi() }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_lesson_overview

    /**
     * Missing ids become 0, and missing strings become null.
     */
    override fun createPresenter(): LessonOverviewPresenter = LessonOverviewPresenter(
        lessonId,
        arguments?.getInt(ARG_TEAM_ID, 0) ?: 0,
        arguments?.getLong(ARG_LIVE_SALE_ID, 0L) ?: 0L,
        arguments?.getString("keyfrom"),
        arguments?.getString("user_from")
    )

    override fun initView(view: View, savedInstanceState: Bundle?) {
        listView = view.findViewById(R.id.lessonOverviewListView)
        navBar = view.findViewById(R.id.navBarContainer)
        bottomBar = view.findViewById(R.id.bottomBar)
        moduleHolder = LessonOverviewModuleHolderView(requireContext())
        // The header carries no data and cannot be selected.
        listView.addHeaderView(moduleHolder, null, false)
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            // Every scroll event sends the current offset. While the header is visible, its top is
            // zero or negative, so a top of -150 reports 150; once the header is off screen, its
            // full height is reported.
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) =
                navBar.updateScrollState(scrollPosition(), false)
        })
        imageLoader = OverviewImageLoader(this, listView)
        stateView = LoadingStateView(view.findViewById<ListStateView>(R.id.loadStateView))
    }

    /**
     * Each new view asks the presenter again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadOrRenderDetail()
    }

    override fun onDestroyView() {
        // Stops the image loader before the view goes away; the image job itself is in the view
        // lifecycle scope, which is cancelled when the view is destroyed.
        imageLoader.stopped = true
        super.onDestroyView()
    }

    override fun showLoading() = stateView.showLoading()

    /**
     * Runs the base hiding and also switches the state view to content.
     */
    override fun hideLoading() {
        super.hideLoading()
        stateView.showContent()
    }

    override fun showErrorWithRetry(rid: Int?, retryHandler: () -> Unit) {
        stateView.showError(retryHandler)
    }

    /** The lesson's page is a web page: the page's embedded web view shows it in place of the list. */
    override fun showH5Content(url: String, scrollable: Boolean) {
        stateView.showContent()
        // The list is hidden and the web view is looked up on each call before it loads the URL.
        listView.visibility = View.GONE
        val webView = requireView().findViewById<EmbeddedWebView>(R.id.webView)
        webView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    override fun showModules(
        modules: List<ModuleState>,
        extraModules: List<ModuleState>,
        frogParams: FrogParams,
        imageIds: List<String>?,
        hasBanner: Boolean,
        tintColor: Int
    ) {
        stateView.showContent()
        this.frogParams = frogParams
        // Modules come first and extra modules after them, bound as one list.
        moduleHolder.bindModules(modules + extraModules, this, frogParams, tintColor)
        // The title comes from the first module of either basic info type with a non-null name;
        // with none, the nav bar gets an empty title.
        val title = modules.firstNotNullOfOrNull {
            (it as? LessonBasicInfoData)?.lessonName ?: (it as? OpenLiveLessonBasicInfoData)?.lessonName
        }
        // The nav bar's callback scrolls to the header with a negative offset: a position of 100
        // puts the header's top 100 px above the list's top.
        navBar.setup({ position -> listView.setSelectionFromTop(0, -position) }, title.orEmpty())
        navBar.setupCollapseHelper(moduleHolder, hasBanner)
        // Without a banner, the list is laid out below the nav bar; with one, the rule is not
        // added.
        if (!hasBanner) {
            (listView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.navBarContainer)
        }
        // Posted so the module positions are read after the newly bound modules are laid out.
        moduleHolder.post { navBar.setScrollSigns(moduleHolder.getModuleInfos()) }
        val urls = imageIds.orEmpty()
        // A null id list becomes empty; the loader and its adapter get the same list before the
        // adapter redraws.
        imageLoader.imageUrls = urls
        imageLoader.adapter?.imageUrls = urls
        imageLoader.adapter?.notifyDataSetChanged()
        // Cancels the previous image load so two never run together.
        imagesJob?.cancel()
        imagesJob = viewLifecycleOwner.lifecycleScope.launch { LoadImagesLambda(imageLoader).invoke(this) }
    }

    override fun updateCommentEntrance(modules: List<ModuleState>, frogParams: FrogParams, tintColor: Int) {
        // Rebinds only the given modules; the nav bar, title and images stay as they are.
        moduleHolder.bindModules(modules, this, frogParams, tintColor)
    }

    override fun updateBottomBar(model: LessonOverviewBottomBarModel) {
        bottomBarModel = model
        bottomBar.bind(model, this)
    }

    /** How far the page has scrolled past the top of its modules. */
    private fun scrollPosition(): Int =
        if (listView.firstVisiblePosition == 0) -moduleHolder.top else moduleHolder.height

    /**
     * Empty until showModules has stored the frog params.
     */
    override fun params(): Map<String, Any?> = frogParams?.let {
        mapOf("courseId" to it.courseId, "courseType" to it.courseType, "keyfrom" to it.keyfrom)
    }.orEmpty()

    override fun enroll() = presenter.purchaseCourse(null)

    override fun enterLive(model: LessonOverviewBottomBarModel) {
        // Combines this fragment's lessonId with the model's episodeId.
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(lessonId, model.episodeId, 0, null, null, false, 60), null)
    }

    override fun openSessions(model: LessonOverviewBottomBarModel) {
        UriRouterRegistry.route(this, RouteBuilder.toUri("pigeon/opensessions"), null)
    }

    override fun checkSchedule(model: LessonOverviewBottomBarModel) {
        UriRouterRegistry.route(this, LessonHomeRouter.lessonHomeUri(lessonId, null, 2), null)
    }

    override fun showNewLesson(lessonId: Int) {}

    override fun showRoomEntry(episodeId: Int, lessonId: Int) {}

    override fun hideOpenLiveEntry() {}

    /**
     * Purchase loading reuses the state view's loading state, which dismissPayLoading turns back
     * into content.
     */
    override fun showPurchaseLoading() = stateView.showLoading()

    /**
     * The purchase, order and pay failures all show the same network error toast.
     */
    override fun showPurchaseError() = ToastUtils.show(R.string.tutor_api_net_error)

    override fun showOrderError(e: TutorApiException) = ToastUtils.show(R.string.tutor_api_net_error)

    override fun showPayError() = ToastUtils.show(R.string.tutor_api_net_error)

    override fun dismissPayLoading() = stateView.showContent()

    /**
     * Routes with the lessonId it is given, not the fragment's own.
     */
    override fun onViewMoreClicked(lessonId: Int) {
        UriRouterRegistry.route(this, RouteBuilder.toUri("pigeon/lesson/outline?lessonId=$lessonId"), null)
    }

    /**
     * Passes the position straight on to onTeacherClick.
     */
    override fun onOutlineTeacherClick(position: Int) = onTeacherClick(position)

    override fun onOutlineSectionClick(lessonId: Int) = onViewMoreClicked(lessonId)

    override fun onTeacherClick(position: Int) {
        UriRouterRegistry.route(this, TeacherUris.buildDetailUri(position), null)
    }

    /**
     * Opens this fragment's lesson outline, the same route onViewMoreClicked builds.
     */
    override fun onOpenLiveItemClick(item: OpenLiveOutlineItem) {
        UriRouterRegistry.route(this, RouteBuilder.toUri("pigeon/lesson/outline?lessonId=$lessonId"), null)
    }

    /**
     * Refetches the lesson detail with false.
     */
    override fun onRatingsRefreshed() = presenter.fetchLessonDetail(false)

    /** A like on the chosen comment. */
    override fun onCommentItemClicked(commentIndex: Int) {
        // Runs in the view lifecycle scope, so it is cancelled with the view; only
        // TutorApiException is caught and turned into a toast.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                commentsApi.likeComment(commentIndex)
            } catch (e: TutorApiException) {
                ToastUtils.show(R.string.tutor_api_net_error)
            }
        }
    }

    /** A like taken back on the chosen comment. */
    override fun onCommentsPageChanged(pageIndex: Int) {
        // Same scope and error handling as onCommentItemClicked.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                commentsApi.cancelLikeComment(pageIndex)
            } catch (e: TutorApiException) {
                ToastUtils.show(R.string.tutor_api_net_error)
            }
        }
    }

    override fun onCommentTagClicked(tagIndex: Int) {
        // Uses this fragment's lessonId with the tag index as tagId.
        UriRouterRegistry.route(
            this, RouteBuilder.toUri("pigeon/lesson/comments?lessonId=$lessonId&tagId=$tagIndex"), null
        )
    }

    override fun onPastReplayClick(position: Int, pastReplay: Lesson.PastReplay) {
        UriRouterRegistry.route(this, RouteBuilder.toUri("pigeon/pastReplay?lessonId=$position"), null)
    }
}
