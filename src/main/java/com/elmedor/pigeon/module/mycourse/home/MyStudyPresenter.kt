/*
 * Loads the my-study page in one coroutine, in a fixed order: the unfinished courses first, then
 * the banners for the user's grade, then the benchmark entry. Each unfinished course becomes one
 * COURSE tab, and a single ALL_COURSES tab always closes the list. A TutorApiException while
 * fetching courses shows its message and ends the coroutine, so banners and the benchmark entry
 * are never requested. Every result goes through view?, so anything that finishes after detach is
 * dropped. Refresh, reload and payment success all run this same load again.
 */
package com.elmedor.pigeon.module.mycourse.home

import android.net.Uri
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.mycourse.api.MyStudyApi
import com.elmedor.pigeon.module.mycourse.home.model.BenchmarkEntryInfo
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTab
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTabType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The my-study page: a tab for each unfinished course and one for all courses, the grade's
 * banners and the fresh user's benchmark task. Banners and the task are extras: their failures
 * leave the tabs standing.
 */
class MyStudyPresenter : IMyStudyPresenter {

    override lateinit var job: Job
    private var view: MyStudyView? = null
    /**
     * Created on first use, which is the load started by attach.
     */
    private val api by lazy { MyStudyApi() }

    override fun attach(view: MyStudyView) {
        super.attach(view)
        // The view is stored before loadData so that the load's results have a target.
        this.view = view
        loadData(true)
    }

    override fun detach(view: MyStudyView) {
        // The view is cleared before super.detach, so any result that arrives later hits a null
        // view and is discarded.
        this.view = null
        super.detach(view)
    }

    override fun loadData(z: Boolean) {
        launch {
            try {
                // A null courseItems counts as empty, which leaves only the ALL_COURSES tab.
                val courses = api.fetchUnfinishedCourses().courseItems.orEmpty()
                val tabs = ArrayList<MyStudyTab>()
                // For example, two unfinished courses give [course A, course B, ALL_COURSES]. A
                // course with no grade gets gradeId 0, and a null title becomes "".
                courses.mapTo(tabs) {
                    MyStudyTab(
                        title = it.title.orEmpty(),
                        gradeId = it.grade?.id ?: 0,
                        lessonId = it.lessonId,
                        type = MyStudyTabType.COURSE,
                        courseType = it.getCourseType(),
                        agendaInProgress = it.agendaInProgress
                    )
                }
                tabs.add(MyStudyTab(type = MyStudyTabType.ALL_COURSES))
                view?.showTabs(tabs)
            } catch (e: TutorApiException) {
                view?.showErrorMessage(e.message ?: "")
                // This return skips the banner and benchmark requests. The tabs were never shown,
                // so the page keeps only the error.
                return@launch
            }
            try {
                view?.showBanners(api.getBanners(Mediator.userService().getGradeValue()).banners)
            } catch (e: TutorApiException) {
                view?.showBanners(null)
            }
            try {
                view?.showBenchmarkEntry(api.fetchBenchmarkEntryInfo())
            } catch (e: TutorApiException) {
                view?.showBenchmarkEntry(null)
            }
        }
    }

    /**
     * The entry's jumpUrl is routed only when the view is an ActivityStarter; otherwise the tap
     * does nothing.
     */
    override fun handleBenchmarkEntry(benchmarkEntryInfo: BenchmarkEntryInfo) {
        val starter = view as? ActivityStarter ?: return
        UriRouterRegistry.route(starter, Uri.parse(benchmarkEntryInfo.jumpUrl), null)
    }

    override fun refresh() = loadData(false)

    override fun reload() = loadData(true)

    override fun onPaymentSuccess() = loadData(false)
}
