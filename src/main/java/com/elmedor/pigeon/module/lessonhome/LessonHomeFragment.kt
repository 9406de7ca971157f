/*
 * When the view is created, loads the basic info for the lesson named by the lesson_id argument.
 * It shows loading, then the content, or an error whose retry loads again. Once loaded, show fills
 * the title bar with the lesson name and a download action, the lesson-and-teachers view, the
 * entries row and a pager of agenda tabs. The entries row calls back through LessonHomeHost to
 * open materials, study progress, a report web page or the class space. The download action opens
 * the agenda download list for a result, and onActivityResult passes the chosen episodes to the
 * offline cache.
 */
package com.elmedor.pigeon.module.lessonhome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.module.material.MaterialFolderListFragment
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.module.lessonhome.agendas.LessonHomeAgendasPagerAdapter
import com.elmedor.pigeon.module.lessonhome.api.LessonHomeApi
import com.elmedor.pigeon.module.lessonhome.download.AgendaDownloadFragment
import com.elmedor.pigeon.module.lessonhome.download.data.DownloadLessonInfo
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo
import com.elmedor.pigeon.module.lessonhome.model.LessonHomeTabType
import com.elmedor.pigeon.module.lessonhome.ui.LessonHomeAccessoriesView
import com.elmedor.pigeon.module.lessonhome.ui.LessonHomeLessonAndTeachersView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.classspace.ClassSpaceUris
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices
import kotlinx.coroutines.launch

/**
 * The lesson home page ("pigeon/lessonHome/detail"): the lesson that the lesson_id argument names,
 * its dates and its teachers, the row of its entries (materials, progress or report, class space)
 * and its agendas, upcoming and finished, one tab each.
 */
class LessonHomeFragment : BaseFragment(), LessonHomeHost {

    /**
     * Lazy, so the arguments are read on first use; with no arguments the id is 0.
     */
    private val lessonId by lazy { arguments?.getInt("lesson_id") ?: 0 }

    private val api by lazy { LessonHomeApi() }

    private lateinit var loadingView: LoadingStateView

    override fun getLayoutId(): Int = R.layout.tutor_fragment_lesson_home

    override fun getPageName(): String = "lessonHome"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before load runs, because load calls showLoading on it.
        loadingView = LoadingStateView(view.findViewById<ListStateView>(R.id.contentView))
        load()
    }

    private fun load() {
        loadingView.showLoading()
        // lifecycleScope ties the request to the fragment's lifecycle, so the request is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            try {
                // showContent runs only after show returns; a TutorApiException thrown by the
                // request or by show skips it.
                show(api.getLessonBasic(lessonId))
                loadingView.showContent()
            } catch (e: TutorApiException) {
                // Only TutorApiException is caught here. The retry calls load again, which shows
                // loading and starts a new request.
                loadingView.showError { load() }
            }
        }
    }

    private fun show(info: LessonBasicInfo) {
        val root = requireView()
        root.findViewById<TitleNavigation>(R.id.navigation).apply {
            setTitle(info.name)
            setRightText(R.string.tutor_download)
            // The lambda captures this info object; each later call to show sets a new listener
            // with its own data.
            setOnRightClickListener { startDownload(info) }
        }
        root.findViewById<LessonHomeLessonAndTeachersView>(R.id.lessonAndTeachersView).show(info)
        root.findViewById<LessonHomeAccessoriesView>(R.id.accessoriesView).apply {
            // Cleared first so that calling show again does not add a second set of entries.
            removeAllViews()
            populate(info, this@LessonHomeFragment)
        }
        val pager = root.findViewById<ViewPager>(R.id.agendasPager)
        // A new adapter is created on each show and given the info and the tab list before the
        // pager uses it.
        pager.adapter = LessonHomeAgendasPagerAdapter(childFragmentManager).apply {
            lessonBasicInfo = info
            tabTypes = LessonHomeTabType.tabs
        }
        val tabs = root.findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager builds the tabs from the adapter's pages. The loop then overwrites
        // each tab's text with its type's value and skips any index where getTabAt returns null.
        tabs.setupWithViewPager(pager)
        LessonHomeTabType.tabs.forEachIndexed { index, type -> tabs.getTabAt(index)?.text = type.value }
    }

    /** The agenda download list, as LessonHomeNavigator.startDownload opens it, with the six lesson fields it shows. */
    private fun startDownload(lesson: LessonBasicInfo) {
        val detail = DownloadLessonInfo(lesson.id, lesson.name, lesson.getCourseType(), lesson.teachers, lesson.withMentor, lesson.team)
        val args = bundleOf(AgendaDownloadFragment.KEY_LESSON_DETAIL to detail, "activity_transparent_status_bar" to true)
        // 1001 is the request code that onActivityResult checks.
        startFragmentForResult(AgendaDownloadFragment::class.java, args, 1001)
    }

    /** The replays picked on the download list: once downloadBatch has their offline products, each goes to the download service. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val episodes = data?.getSerializableExtra(AgendaDownloadFragment.KEY_EPISODES) as? List<Episode>
        // All three conditions must hold; results with other request codes are ignored here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && episodes != null) {
            // The episodes' ids are passed as an array, in list order.
            Mediator.get(OfflineCacheContract::class.java).downloadBatch(requireContext(), episodes.map { it.id }.toTypedArray(), {
                episodes.forEach { OfflineCacheServices.session.isEpisodeSelected(it) }
            }, { false })
        }
    }

    /** Opens the lesson's material folders, as LessonHomeNavigator.openMaterialFolder does. */
    override fun openMaterials(lessonId: Int) {
        val args = Bundle().apply {
            putInt(MaterialFolderListFragment.ARG_LESSON_ID, lessonId)
            putBoolean("activity_transparent_status_bar", true)
        }
        startFragmentForResult(MaterialFolderListFragment::class.java, args, 1002)
    }

    override fun openStudyProgress(lessonId: Int) {
        // The request code goes into the extras under the router's key: 1008 here, and 1007 for
        // the class space.
        val extras = Bundle().apply { putInt("com.elmedor.android.common.router.REQUEST_CODE", 1008) }
        UriRouterRegistry.route(this, RouteBuilder.build("pigeon/studyprogress?lessonId=$lessonId"), extras)
    }

    override fun openUserReport(url: String, weekly: Boolean) {
        // The web view arguments come from Mediator.webViewSpec for the given url.
        UriRouterRegistry.route(this, WebViewUris.BASE_URI, Mediator.webViewSpec().createArguments(url, false))
    }

    override fun openClassSpace(entrance: ClassSpaceEntrance?) {
        // A null entrance opens nothing.
        if (entrance == null) return
        val extras = Bundle().apply { putInt("com.elmedor.android.common.router.REQUEST_CODE", 1007) }
        // Builds the class space URI from the entrance's team id, class space type and batch id,
        // with "lessonHome" and 0 as the other arguments.
        UriRouterRegistry.route(this, ClassSpaceUris.buildClassSpaceUri(entrance.teamId, "lessonHome", entrance.classSpaceType, 0, entrance.batchId), extras)
    }
}
