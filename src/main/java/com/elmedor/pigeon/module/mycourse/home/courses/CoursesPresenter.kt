/*
 * Drives the my-courses screen. On attach it fetches unfinished courses once and shows them, or,
 * when there are none, switches the view to the paged adapter loader. The `loaded` flag makes
 * later `loadCourses` calls skip the fetch. The `resumed` flag records that the adapter loader is
 * in use, so reloads refresh it instead of showing the plain list. `api` and `courses` are read by
 * FinishedCoursesLoader, and `view` is null between detach and attach, so every view call is
 * null-safe.
 */
package com.elmedor.pigeon.module.mycourse.home.courses

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.mycourse.api.MyStudyApi
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoursesPresenter : MyCoursesPresenter {
    override lateinit var job: Job

    override fun attach(view: MyCoursesView) {
        super.attach(view)
        this.view = view
        // The first load counts as user-visible and not a retry.
        loadCourses(true, false)
    }

    override fun detach(view: MyCoursesView) {
        this.view = null
        super.detach(view)
    }

    internal var view: MyCoursesView? = null
    private var loaded = false
    private var resumed = false

    internal val api by lazy { MyStudyApi() }

    internal var courses = listOf<CourseItem>()

    private val adapterLoader: ListAdapterLoader<Any> by lazy {
        CourseListLoader(this)
    }

    override fun onAttendedOpenSessionClick() {
        view?.showEmptyState()
    }

    override fun onFinishedEntranceClick() {
        // Setting `resumed` makes later `loadCourses` and `reloadCourses` calls go through the
        // adapter loader instead of `showCourses`.
        resumed = true
        view?.setRefreshing(true)
        view?.run {
            setAdapterLoader(adapterLoader)
            adapterLoader.refresh()
        }
    }

    override fun onCourseItemClick(item: CourseItem) {
        view?.showCount(item.lessonId)
        FrogTracker.create().log("/click/MyStudy/CourseCard")
    }

    /**
     * Only the list from the returned result is kept; no further pages of unfinished courses are
     * requested.
     */
    private suspend fun loadUnfinishedCourses() = api.getUnfinishedCourses(null, 20).list


    private fun loadCourses(userVisible: Boolean, loadFailed: Boolean): Job = launch {
        try {
            // After a successful load, a repeat call never fetches again; it only re-installs the
            // adapter loader when that mode is active.
            if (loaded) {
                if (resumed) {
                    view?.setAdapterLoader(adapterLoader)
                }
                return@launch
            }

            view?.hideLoading()
            courses = loadUnfinishedCourses()
            if (courses.isNotEmpty()) {
                view?.showCourses(courses)
                loaded = true
            } else {
                // Stop here and let the adapter load finished courses.
                resumed = true
                view?.run {
                    setAdapterLoader(adapterLoader)
                    adapterLoader.refresh()
                }
                loaded = true
            }
        } catch (e: TutorApiException) {
            // `loaded` stays false on failure, so the retry callback, which runs as user-visible
            // and failed, fetches again.
            view?.finishLoading(userVisible, loadFailed, e) {
                loadCourses(true, true)
            }
        }
    }

    override fun reloadCourses() {
        // Does nothing until `job` has been assigned.
        if (!::job.isInitialized) return
        launch {
            try {
                courses = loadUnfinishedCourses()

                // In adapter mode the refresh rebuilds the rows, which re-read the updated
                // `courses` at the top of the first page.
                if (resumed) {
                    adapterLoader.refresh()
                } else {
                    view?.showCourses(courses)
                }
            } catch (e: TutorApiException) {
                // Background reload failures are reported as not user-visible, with an empty retry
                // action.
                view?.finishLoading(false, true, e) {}
            }
        }
    }
}
