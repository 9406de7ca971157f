/*
 * Drives a lesson overview screen: it loads a lesson's detail, turns it into a list of display
 * modules plus a bottom-bar model for the attached view, and runs the buy-and-pay flow. The detail
 * is fetched in loadLessonDetail, cached in lessonDetail, and then rendered either as an H5 page
 * or as a module list. After a module render, a comment-entrance module is fetched separately and
 * spliced into the same shared modules list. For open-live courses, a purchased user also gets a
 * live-entry state picked from the outline. All network work runs in coroutines tied to the Job
 * created in attach.
 */
package com.elmedor.pigeon.module.lessonoverview.overview

import com.bramenia.tutor.module.lessonoverview.ColorRes
import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.lesson.Lesson
import com.elmedor.pigeon.module.lesson.base.SalesSummaryFactory
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay
import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi
import com.elmedor.pigeon.module.lessonoverview.api.LessonOverviewApi
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams
import com.elmedor.pigeon.module.lessonoverview.overview.model.LessonDetail
import com.elmedor.pigeon.module.lessonoverview.overview.model.LessonStatus
import com.elmedor.pigeon.module.lessonoverview.overview.modules.BriefOutlineData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.CommentEntranceData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonBasicInfoData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonDetailsIndicatorData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonHeaderImageData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.LessonTrustedCountData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.ModuleState
import com.elmedor.pigeon.module.lessonoverview.overview.modules.OpenLiveBriefOutlineData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.OpenLiveLessonBasicInfoData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.PastReplayData
import com.elmedor.pigeon.module.lessonoverview.overview.modules.ReadyOverviewState
import com.elmedor.pigeon.module.lessonoverview.overview.modules.TeacherEntranceData
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBarModel
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.base.OrderRequestBuilder
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtra
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtraData
import com.elmedor.pigeon.module.payment.util.OrderPayUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LessonOverviewPresenter(
        private val lessonId: Int,
        private val classId: Int,
        private val couponId: Long,
        private val source: String?,
        private val subSource: String?
) : MvpPresenter<LessonOverviewView>, CoroutineScope {

    /**
     * Each attach creates a fresh Job, because detach cancels the previous one. Every launch in
     * this presenter reads job through coroutineContext, so attach must run before any public
     * method.
     */
    override fun attach(view: LessonOverviewView) {
        this.view = view
        job = Job()
    }

    /**
     * The view is cleared only if it is the same instance that was attached. The job is cancelled
     * in every case, which stops any in-flight loads, orders or payments.
     */
    override fun detach(view: LessonOverviewView) {
        if (this.view === view) {
            this.view = null
        }
        job.cancel()
    }
    
    private val overviewApi: LessonOverviewApi by lazy {
        LessonOverviewApi()
    }
    private val saleApi: SaleApi by lazy {
        SaleApi()
    }
    /**
     * Rebuilt on each module render and later patched in place by refreshCommentEntrance, so both
     * methods work on the same list.
     */
    private val modules: MutableList<ModuleState> by lazy {
        ArrayList<ModuleState>()
    }
    private val commentsApi: LessonCommentsApi by lazy {
        LessonCommentsApi()
    }

    private var view: LessonOverviewView? = null

    private var lessonDetail: LessonDetail? = null
    override val coroutineContext: CoroutineContext
        get() = 
                job + Dispatchers.Main
    
    override lateinit var job : Job

    /**
     * A cached detail is rendered at once with no request. Otherwise the detail is fetched with
     * the loading view and rendered on success.
     */
    fun loadOrRenderDetail() {
        lessonDetail?.let { renderLessonDetail(it) } ?: loadLessonDetail(
                showLoading = true,
                onSuccess = { rs -> renderLessonDetail(rs) }
        )
    }


    /**
     * Unlike loadOrRenderDetail, this always hits the network even when a detail is cached. The
     * retry handler in loadLessonDetail uses it.
     */
    fun fetchLessonDetail(showLoading: Boolean) {
        loadLessonDetail(
                showLoading,
                onSuccess = { rs -> renderLessonDetail(rs) }
        )
    }

    private fun renderLessonDetail(rs: LessonDetail) {
        // A non-blank H5 URL replaces the native modules entirely. It returns before the modules
        // are rebuilt and before the comment entrance is fetched, so only the bottom bar is
        // updated.
        rs.h5ContentUrl?.takeIf { it.isNotBlank() }?.let { url ->
            view?.showH5Content(url, false)
            view?.updateBottomBar(
                buildUiState(rs, isH5 = true)
            )
            return
        }

        // Cleared first so that repeated renders do not stack a second copy of the modules.
        modules.clear()

        modules.addAll(
            if (rs.courseType != CourseType.OPEN_LIVE) {
                listOf(
                    LessonHeaderImageData(rs.bannerImageId),
                    LessonBasicInfoData(
                        lessonName = rs.name,
                        nextSessionStartTime = rs.outline?.nextSessionStartTime()?:0L,
                        displayLabels = rs.displayLabels,
                        salesSummary = buildSalesSummary(rs)
                    ),
                    PastReplayData(rs.pastReplay),
                    TeacherEntranceData(rs.teachers),
                    BriefOutlineData(rs.outline),
                    LessonDetailsIndicatorData(rs.content)
                )
            } else {
                val now = TimeUtils.now()
                // Keeps only episode agendas that have not ended yet, capped at two. For example,
                // with now = 200 and episodes ending at 100, 300, 400 and 500, the list shows the
                // ones ending at 300 and 400.
                val nextEpisodes = rs.outline?.makeFullOutline()
                        ?.filter { it.agendaType == AgendaType.EPISODE && it.endTime > now }
                        ?.map { OpenLiveOutlineItem(it, rs.isPurchased) }
                        ?.take(2)
                        ?: emptyList()

                listOf(
                    LessonHeaderImageData(rs.bannerImageId),
                    OpenLiveLessonBasicInfoData(
                        lessonName = rs.name,
                        displayLabels = rs.displayLabels,
                        salesSummary = buildSalesSummary(rs),
                        enrolledCount = rs.product?.soldCount ?: 0,
                        endSaleTime = rs.product?.endSaleTime ?: 0L
                    ),
                    PastReplayData(rs.pastReplay),
                    OpenLiveBriefOutlineData(nextEpisodes),
                    LessonDetailsIndicatorData(rs.content)
                )
            }
        )

        // A null or blank banner id counts as having no banner.
        val hasBanner = !rs.bannerImageId.isNullOrBlank()

        // The second list always holds the trusted-count module. Non-open-live courses also get
        // ReadyOverviewState.
        view?.showModules(
            modules,
            mutableListOf<ModuleState>(LessonTrustedCountData(ResourceUtils.getString(R.string.tutor_lesson_overview_trusted_count)))
                .also {
                    if (rs.courseType != CourseType.OPEN_LIVE) {
                        it.add(ReadyOverviewState.INSTANCE)
                    }
                },
            buildFrogParams(rs),
            rs.imageIds,
            hasBanner,
            ResourceUtils.getColor(ColorRes.tutor_color_app_green)
        )

        view?.updateBottomBar(
            buildUiState(rs, isH5 = false)
        )

        // Launched asynchronously, so it may finish after the open-live block below has started.
        refreshCommentEntrance()

        // Only purchased open-live users get an entry state. For anyone else this block does
        // nothing.
        if (rs.courseType == CourseType.OPEN_LIVE) {
            launch {
                // Reads the cached field rather than rs. loadLessonDetail stores that field before
                // it calls onSuccess.
                val detail = lessonDetail ?: return@launch
                if (detail.isPurchased) {
                    val now = TimeUtils.now()
                    // Picks the first agenda whose room is open, else the first that has not
                    // ended, else the last one. An empty outline yields null and hides the entry.
                    val item = detail.outline?.makeFullOutline()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { agendas ->
                            agendas.firstOrNull { it.episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED }
                                ?: agendas.firstOrNull { it.endTime > now }
                                ?: agendas.last()
                        }?.let { OpenLiveOutlineItem(it, detail.isPurchased) }

                    if (item != null) {
                        updateOpenLiveState(item)
                    } else {
                        // 无 agendas：直接隐藏入口
                        view?.hideOpenLiveEntry()
                    }
                }
            }
        }
    }


    /**
     * A null lesson gives courseId 0, and a null source gives keyfrom "app".
     */
    private fun buildFrogParams(rs: Lesson?): FrogParams {
        return FrogParams(
            courseId = rs?.id ?: 0,
            courseType = rs?.courseType?.type,
            keyfrom = source ?: "app"
        )
    }

    /**
     * Uses the cached lessonDetail, so courseId is 0 if no detail has loaded yet.
     */
    private fun logFrogEvent(eventName: String, lessonId: Int) {
        val frogParams = buildFrogParams(lessonDetail)
        FrogTracker.create().apply {
            extra("courseId", frogParams.courseId)
            extra("courseType", frogParams.courseType)
            extra("keyfrom", frogParams.keyfrom)
            extra("lessonId", lessonId)
            log(eventName)
        }
    }
    
    private fun createOrder(
            rs: Lesson?,
            callbackData: Map<String, String>?,
            onSuccess: (OpenOrder) -> Unit
    ) = launch {
        // A lesson without a product ends the coroutine quietly, with no order and no error shown.
        val product = rs?.product ?: return@launch

        // 1. 构建 extra
        val extra = if (couponId == 0L) {
            null
        } else {
            OpenOrderExtra(
                type = 1000001,
                data = OpenOrderExtraData(liveSaleId = couponId)
            )
        }

        // 2. 构建订单请求
        val orderRequest = OrderRequestBuilder.createOpenOrderFromProduct(
            product,
            source,
            subSource,
            extra
        )

        // Only TutorApiException is turned into an order error. onSuccess runs only after the
        // order has been created.
        try {
            val order = saleApi.createOpenOrder(
                    orderRequest,
                    callbackData)
            
            onSuccess(order)
        } catch (e: TutorApiException) {
            view?.showOrderError(e)
        }
    }

    /**
     * Pays the created order from the balance. The finally block dismisses the pay loading after
     * both success and failure.
     */
    private fun payOrder(order: OpenOrder, onSuccess: () -> Unit) = launch {
        try {
            saleApi.payWithBalance(order.id)
            onSuccess()
        } catch (e: TutorApiException) {
            Logger2.log(e, "")
            view?.showPayError()
        } finally {
            view?.dismissPayLoading()
        }
    }

    /**
     * Purchased always wins. Otherwise a NEW-status lesson that is neither stopped nor sold out is
     * shown as cancel. For example, a normal-sale product on a NEW, unpurchased lesson becomes
     * cancel, while a soldOut one stays soldOut.
     */
    private fun buildSalesSummary(rs: Lesson): SalesSummaryDisplay {
        val summary = SalesSummaryFactory.buildSalesSummary(rs.product)

        if (rs.isPurchased) {
            summary.saleState = SalesSummaryDisplay.SaleState.purchased
        } else if (summary.saleState != SalesSummaryDisplay.SaleState.stopSale &&
                summary.saleState != SalesSummaryDisplay.SaleState.soldOut &&
                LessonStatus.fromValue(rs.status) == LessonStatus.NEW) {
            summary.saleState = SalesSummaryDisplay.SaleState.cancel
        }

        return summary
    }

    private fun buildUiState(rs: LessonDetail, isH5: Boolean): LessonOverviewBottomBarModel {
        val ss = buildSalesSummary(rs)
        val courseType = rs.courseType
        // The live-entry layout is used only for native open-live pages. H5 pages and other course
        // types get the coupon and discount variant instead.
        if (!isH5 && courseType == CourseType.OPEN_LIVE) {
            val now = TimeUtils.now()
            val outline = rs.outline?.makeFullOutline()
            // Entering live requires a normal sale state and at least one outline item that has
            // not ended. A null outline gives false.
            val haveAvailableEpisode = ss.saleState == SalesSummaryDisplay.SaleState.normal &&
                    outline?.any { it.endTime > now } == true
            // Uses the first room-opened item's id, or 0 when no room is open.
            val episodeId = outline?.firstOrNull { it.episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED }?.id
                    ?:0

            return LessonOverviewBottomBarModel(
                    courseId = lessonId,
                    saleState = ss.saleState,
                    episodeId = episodeId,
                    enterLive = haveAvailableEpisode,
                    courseType = courseType
            )
        } else {
            return LessonOverviewBottomBarModel(
                    courseId = lessonId,
                    saleState = ss.saleState,
                    courseType = courseType,
                    coupon = rs.coupon,
                    discountPrice = rs.afterCouponPrice
            )
        }
    }

    /**
     * Reloads the detail without the full loading view before ordering, so the order uses fresh
     * product data. The nested callbacks run in order: load, then create the order, then pay it.
     */
    fun purchaseCourse(callbackData: Map<String, String>?) {
        view?.showPurchaseLoading()

        // On a load failure, loadLessonDetail's own retry error is shown first, and this onError
        // then hides loading and shows the purchase error.
        loadLessonDetail(false, onSuccess = {
            createOrder(
                rs = lessonDetail,
                callbackData = callbackData,
                onSuccess = { order ->
                    payOrder(order, onSuccess = {})
                }
            )
        }, onError = {
            view?.hideLoading()
            view?.showPurchaseError()
        })
    }


    private fun loadLessonDetail(
            showLoading: Boolean,
            onSuccess: (LessonDetail) -> Unit,
            onError: ((TutorApiException) -> Unit)? = null
    ) = launch {
        if (showLoading) {
            view?.showLoading()
        }
        try {
            // A null source is sent as an empty string.
            val rs = overviewApi.loadLessonDetail(lessonId, classId, Mediator.userService().gradeValue, source?:"", couponId)
            // Stored before onSuccess so that callbacks reading lessonDetail, such as createOrder
            // in purchaseCourse, see this result.
            lessonDetail = rs
            onSuccess(rs)
        } catch (e: TutorApiException) {
            // Retrying always reloads with the loading view and renders, whatever the original
            // caller asked for.
            view?.showErrorWithRetry(
                    rid = null,
                    retryHandler = {
                        fetchLessonDetail(showLoading = true)
                    })
            onError?.invoke(e)
        }
    }

    private fun refreshCommentEntrance(): Job = launch {
        // Guests get no comment entrance at all, and the modules and view stay untouched.
        if(Mediator.userService().isGuestLoggedIn()) return@launch // 游客账号不需要评论入口

        // A failed fetch still produces an entrance, with null data and stats.
        val commentsData = try {
            val (data, stats) = commentsApi.fetchChosenCommentsAndTags(lessonId)
            CommentEntranceData(data, stats)
        } catch (exception: TutorApiException) {
            Logger2.log(exception, "refresh comment entrance")
            CommentEntranceData(null, null)
        }

        // Keeps the comment entrance just before the last module. A fresh 6-module list has the
        // outline at index 4, so the entrance is inserted at index 5 and the list grows to 7. On a
        // later call, index 5 (size minus 2) is already an entrance and is replaced in place.
        if (modules[modules.size - 2] is CommentEntranceData) {
            modules[modules.size - 2] = commentsData
        } else {
            modules.add(modules.size - 1, commentsData)
        }

        view?.updateCommentEntrance(
            modules,
            buildFrogParams(lessonDetail),
            ResourceUtils.getColor(ColorRes.tutor_color_app_green)
        )
    }

    private fun updateOpenLiveState(item: OpenLiveOutlineItem) {
        // NEW shows the new-lesson entry, and an open room shows the room entry. Any other phase
        // hides the entry, including a completed item still inside its waiting window.
        when {
            item.episodeAgendaPhase == EpisodeAgendaPhase.NEW -> {
                view?.showNewLesson(lessonId)
            }
            item.episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED -> {
                view?.showRoomEntry(item.id, lessonId)
            }
            // A completed item shows the room entry only once now exceeds endTime + 600000 (10 *
            // 60 * 1000). For example, with endTime = 1,000,000, now must be above 1,600,000;
            // before that it falls to else and the entry is hidden.
            item.episodeAgendaPhase == EpisodeAgendaPhase.COMPLETED &&
                TimeUtils.now()> item.endTime + (10 * 60 * 1000) -> {
                view?.showRoomEntry(item.id, lessonId)
            }
            else -> {
                view?.hideOpenLiveEntry()
            }
        }
    }
}
