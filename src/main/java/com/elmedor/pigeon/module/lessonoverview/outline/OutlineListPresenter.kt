/*
 * Presents a lesson's outline list and decides what a click on an item opens. Attaching binds one
 * shared adapter loader to the view and its list presenter, then refreshes it. A click is logged
 * first. Then a guest is sent to login, a purchased lesson opens the item directly, and otherwise
 * a free order is attempted whose success marks the lesson purchased and opens the item.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem
import com.elmedor.pigeon.module.payment.base.OrderRequestBuilder
import com.elmedor.pigeon.module.payment.util.OrderPayUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OutlineListPresenter(val lesson: Lesson) : OpenLiveOutlinePresenter {
    private var view: OpenLiveOutlineView? = null
    /**
     * Built on first use and then shared, so the view, the list presenter and getAdapterLoader all
     * refresh the same loader.
     */
    private val adapterLoader by lazy {
        OutlineAdapter(this)
    }

    override lateinit var job: Job


    override fun attach(view: OpenLiveOutlineView) {
        super.attach(view)
        this.view = view
        view.bindLoader(adapterLoader)
        view.getListPresenter().setListLoader(adapterLoader)
        adapterLoader.refresh()

        newFrogEvent().log("/event/CourseOutline/Display")
    }

    override fun detach(view: OpenLiveOutlineView) {
        super.detach(view)
    }

    override fun setView(view: MvpView?) {
        this.view = view as OpenLiveOutlineView?
    }

    override fun getView(): MvpView? = view

    override fun getAdapterLoader(): ListAdapterLoader<OpenLiveOutlineItem> {
        return adapterLoader
    }

    override fun onItemClick(item: OpenLiveOutlineItem) {
        // Logging runs before the login check, so guest clicks are logged too. NEW splits into
        // Enrolled or Book by the enrolled flag, ROOM_OPENED is Live, and every other phase is
        // Replay.
        if (item.episodeAgendaPhase == EpisodeAgendaPhase.NEW) {
            if (item.enrolled) {
                val tracker = newFrogEvent()
                tracker.extra("lessonId", item.id)
                tracker.log("/click/CourseOutline/Enrolled")
            } else {
                val tracker = newFrogEvent()
                tracker.extra("lessonId", item.id)
                tracker.log("/click/CourseOutline/Book")
            }
        } else if (item.episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED) {
            val tracker = newFrogEvent()
            tracker.extra("lessonId", item.id)
            tracker.log("/click/CourseOutline/Live")
        } else {
            val tracker = newFrogEvent()
            tracker.extra("lessonId", item.id)
            tracker.log("/click/CourseOutline/Replay")
        }
        if (!Mediator.userService().isLoggedIn()) {
            view?.openLogin()
            return;
        }
        if (lesson.isPurchased) {
            openItem(item)
            return
        }
        // On success it sets isPurchased on the shared lesson, so later clicks skip the order
        // path. The enroll toast is skipped only for EPISODE items in ROOM_OPENED.
        fun processResult(isPaySuccess: Boolean) {
            if (isPaySuccess) {
                lesson.isPurchased = true
                getAdapterLoader().refresh()

                if (!(item.agendaType == AgendaType.EPISODE && item.episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED)) {
                    view?.showEnrollSuccessToast()
                }

                newFrogEvent().log("/event/CourseOutline/EnrolledSuccess")
                openItem(item)
            } else {
                view?.showApiError()
            }
        }
        launch {
            // A lesson without a product ends here silently: no error is shown and nothing opens.
            val product = lesson.product ?: return@launch

            // Any positive price is reported as failure, which shows the API error.
            if (lesson.product.price > 0) {
                processResult(false)
                return@launch
            }

            val order = OrderRequestBuilder.createOpenOrderFromProduct(
                product,
                "open_live_sessions",
                "",
                null
            )

            view?.showLoadingDialog(false)
            try {
                // Other exception types leave processResult uncalled, but finally still hides
                // loading.
                OrderPayUtil.pay(product, null, "open_live_sessions", null, null)
                processResult(true)
            } catch (exception: TutorApiException) {
                // 请求错误
                processResult(false)
            } finally {
                view?.hideLoading()
            }
        }
    }

    /**
     * NEW opens the lesson home and ROOM_OPENED the live room. COMPLETED opens the replay only
     * more than 600000 ms after endTime. For example, with endTime 1000000 the replay opens once
     * the current time exceeds 1600000. Anything else shows the replay error tip.
     */
    fun openItem(item: OpenLiveOutlineItem) {
        if (item.episodeAgendaPhase == EpisodeAgendaPhase.NEW) {
            view?.openLessonHome(lesson.id)
        } else if (item.episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED) {
            view?.openLiveRoom(item.id, lesson.id)
        } else if (
            item.episodeAgendaPhase == EpisodeAgendaPhase.COMPLETED &&
                TimeUtils.currentTimeMillis() > item.endTime + 10 * 60 * 1000
        ) {
            view?.openReplay(item.id, lesson.id)
        } else {
            view?.showReplayErrorTip()
        }
    }

    fun newFrogEvent(): FrogTracker {
        val tracker = FrogTracker.create()
        tracker.extra("courseId", lesson.id)
        return tracker
    }

    override fun onTeacherClick(item: OpenLiveOutlineItem) {
        // Items without a teacher are ignored.
        val teacher = item.teacher ?: return
        view?.openTeacherPage(teacher.id)
    }
}
