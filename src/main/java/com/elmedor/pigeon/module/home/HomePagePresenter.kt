/*
 * Runs the home page: it keeps the selected grade, drives a paged lesson list through a loader,
 * and launches coroutines that load the invite-to-buy card, the live zone, the message box entry,
 * the page show status and the banner, pushing each result to a nullable view. refresh is the hub.
 * It re-reads the grade from the repository, then either shows content and starts the list, invite
 * and banner loads, or shows an empty state with the grade picker. Grade picks, tab switches, page
 * resumes and paid-type changes feed back into refresh or into single loaders. A boolean table
 * keyed by request type stops a second live zone, page status or message box load while one is in
 * flight.
 */
package com.elmedor.pigeon.module.home

import android.net.Uri
import android.util.SparseBooleanArray

import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.gradeselect.GradeSelectionCallback
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.model.user.UserPaidType
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.product.Product
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance
import com.elmedor.pigeon.module.home.model.BCLessonHomeItem
import com.elmedor.pigeon.module.home.model.BaseHomeItem
import com.elmedor.pigeon.module.home.model.Box
import com.elmedor.pigeon.module.home.model.HomeFilter
import com.elmedor.pigeon.module.home.model.LessonListResponse
import com.elmedor.pigeon.module.home.model.HomeFilterType
import com.elmedor.pigeon.module.home.model.InviteBuyConfig
import com.elmedor.pigeon.module.home.model.LiveZoneLessonInfo
import com.elmedor.pigeon.module.home.model.MPLessonHomeItem
import com.elmedor.pigeon.module.home.model.MessageSummary
import com.elmedor.pigeon.module.home.model.OdaIntroductionHomeItem
import com.elmedor.pigeon.module.home.model.RequestType
import com.elmedor.pigeon.module.lesson.base.model.BaseListItem
import com.elmedor.pigeon.module.lesson.base.model.LessonListItem
import com.elmedor.pigeon.module.lessonoverview.api.OpenSessionsApi
import com.elmedor.pigeon.module.payment.util.IdleState
import com.elmedor.pigeon.module.payment.util.LoadingState
import com.elmedor.pigeon.module.payment.util.OrderPayUtil
import com.elmedor.pigeon.module.payment.util.ErrorState
import com.elmedor.pigeon.module.payment.util.SuccessState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * An object that implements the function type, so it can be passed straight to lazy and build the
 * repository on first use.
 */
private object HomeLessonsRepoFactory : () -> HomeLessonsRepo {
    override fun invoke(): HomeLessonsRepo = HomeLessonsRepo()
}

private object OpenSessionsApiFactory : () -> OpenSessionsApi {
    override fun invoke(): OpenSessionsApi = OpenSessionsApi()
}

/**
 * One slot per RequestType, keyed by ordinal and sized to the number of values, all starting
 * false, meaning nothing is in flight.
 */
private object RequestStateFactory : () -> SparseBooleanArray {
    override fun invoke(): SparseBooleanArray {
        val states = SparseBooleanArray(RequestType.values().size)
        RequestType.values().forEach { states.put(it.ordinal, false) }
        return states
    }
}

class HomePagePresenter : HomeContract {
    /**
     * Every view call below goes through ?., so results that arrive after detach clears this are
     * dropped.
     */
    internal var view: HomeFloatView? = null
    internal val repo by lazy(HomeLessonsRepoFactory)
    private val listLoader: ListAdapterLoader<BaseHomeItem> by lazy { HomeListLoader(this) }

    private val gradeSelectListener = object : GradeSelectionCallback {
        override fun onGradeSelected(grade: Grade) {
            // Picking the grade that is already shown does nothing, so no reload happens.
            if ((this@HomePagePresenter.grade?.id == grade.id)) return
            // stored as the user's grade (a signed-out user's on the default user), which refresh reads
            launch {
                Mediator.userService().getGradeName(grade)
                refresh()
            }
        }

        override fun onError(msg: String?) {
            msg?.let { view?.showToast(it) }
            // The toast always shows, but the full-page error with a retry only appears when no
            // grade was ever loaded, so a page that already has content stays.
            if (this@HomePagePresenter.grade == null) view?.mvpView?.showError { refresh() }
        }
    }

    internal var grade: Grade? = null
    /**
     * Set when a non-tutor item is clicked and reset to 0 when the detail page closes.
     */
    private var pendingPosition = 0
    /**
     * Box of the last lesson added across pages, so a page that starts in the same box as the
     * previous page's end shows no new header; cleared on refresh and after the last page.
     */
    private var lastBoxId: Int? = null
    /**
     * Stays NONE until attach reads it from the user service, and changes after that only through
     * onPaidInfoChanged.
     */
    private var userPaidType: UserPaidType = UserPaidType.NONE
    private val openSessionsApi by lazy(OpenSessionsApiFactory)

    // Marks which request types are currently in flight
    private val requestStateArray by lazy(RequestStateFactory)

    override lateinit var job: Job

    override fun onItemClick(productId: String?, position: Int, filter: HomeFilter) {
        // The tutor filter opens the course by list position; other filters need a non-blank
        // product id or the click is ignored.
        if (filter == HomeFilterType.Tutor) view?.openMyCourse(position, false)
        else {
            if (productId.isNullOrBlank()) return
            pendingPosition = position
            view?.openLessonOverview()
        }
    }


    /**
     * Runs both steps in one coroutine, so the live zone refresh waits for the float config load
     * and is tagged "floatConfig".
     */
    private fun scheduleLiveZoneLoad(gradeId: Int): Job {
        val presenter = this
        return presenter.launch {
            presenter.loadFloatConfig(gradeId)
            presenter.refreshLiveZone("floatConfig")
        }
    }

    /**
     * Only refresh passes scheduleFollowup true. The live zone chain then runs whenever the card
     * is not shown: signed out, hidden by config, or the load failed.
     */
    fun loadInviteConfig(
        gradeId: Int = repo.currentGrade()?.id ?: 0, scheduleFollowup: Boolean = false
    ): Job = launch {
        try {
            if (!Mediator.userService().isLoggedIn()) {
                view?.showInviteBuy(null)
                if (scheduleFollowup) {
                    scheduleLiveZoneLoad(gradeId)
                }
                return@launch
            }

            val inviteBuyConfig = repo.loadInviteBuyConfig(gradeId)
            view?.showInviteBuy(inviteBuyConfig)
            // The card sits at the top, so the list scrolls up to make it visible.
            if (inviteBuyConfig?.isNeedShow() == true) view?.scrollToTop()

            // A visible card suppresses the follow-up, e.g. isNeedShow() true means no float
            // config or live zone load from this call.
            if ((inviteBuyConfig?.isNeedShow() != true) && scheduleFollowup) {
                scheduleLiveZoneLoad(gradeId)
            }

        } catch (e: TutorApiException) {
            view?.showInviteBuy(null)
            if (scheduleFollowup) {
                scheduleLiveZoneLoad(gradeId)
            }
        }
    }

    fun refreshLiveZone(from: String) = launch {
        // The grade is captured before the suspend call, so the check after the load can tell
        // whether the user switched grades meanwhile; id 0 counts as no grade.
        val liveZoneGradeId = grade ?: return@launch
        if (liveZoneGradeId.id == 0) return@launch
        val requestType = RequestType.LIVE_ZONE
        if (requestType.needLogin && !repo.isEnabled()) return@launch
        // If a live zone load is already running, this call returns and its from tag is never
        // shown.
        if (getRequestStates().get(requestType.ordinal)) return@launch

        getRequestStates().put(requestType.ordinal, true)
        var failed = false
        val liveZoneInfo = try {
            repo.loadLiveZoneInfo(liveZoneGradeId.id)
        } catch (e: TutorApiException) {
            failed = true
            null
        } finally {
            // Cleared in finally on both success and failure, so a failed load never blocks later
            // ones.
            getRequestStates().put(requestType.ordinal, false)
        }

        if (failed) {
            // A failure clears the live zone even if the grade changed during the load.
            view?.showLiveZone(null, from)
            return@launch
        }

        // A result for a grade that is no longer current is not shown, but the tracking event
        // below is still logged for it.
        if (liveZoneGradeId == grade) {
            view?.showLiveZone(liveZoneInfo, from)
        }

        liveZoneInfo?.let {
            // isLiving is true only when the coming agenda reports living; a missing lesson or
            // agenda gives false.
            FrogTracker.create().apply {
                extra("registerTime", Mediator.userService().user?.registerTime)
                extra("registerAppProductId", Mediator.userService().user?.registerAppProductId)
                val isLive: Boolean = it.liveLesson?.comingAgenda?.isLiving() == true
                extra("isLiving", isLive)
                log("/event/Homepage/LiveZoneUpdated")
            }
        }
    }

    fun loadHomeStatus() = launch {
        // Unpaid users get a null status without any request.
        if (!isPaid()) {
            view?.updateShowStatus(null)
            return@launch
        }

        val requestType = RequestType.HOME_PAGE_STATUS
        if (requestType.needLogin && !repo.isEnabled()) {
            view?.updateShowStatus(null)
            return@launch
        }

        if (getRequestStates().get(requestType.ordinal)) return@launch

        getRequestStates().put(requestType.ordinal, true)
        // With no grade, or a null response, the view keeps its previous status; API errors are
        // swallowed the same way.
        try {
            grade?.let { gradeId ->
                repo.loadHomePageShowStatus(gradeId.id)?.let {
                    view?.updateShowStatus(it)
                }
            }
        } catch (e: TutorApiException) {
        } finally {
            getRequestStates().put(requestType.ordinal, false)
        }
    }

    fun loadMessageSummary(): Job = launch {
        val requestType = RequestType.MESSAGE_BOX_ENTRY
        if (requestType.needLogin && !repo.isEnabled()) {
            view?.showMessageBox(null)
            return@launch
        }

        if (getRequestStates().get(requestType.ordinal)) return@launch

        getRequestStates().put(requestType.ordinal, true)
        var summary: MessageSummary? = null

        try {
            summary = repo.loadMessageSummary()
        } catch (e: TutorApiException) {
            // On failure the view is not updated; the finally block still clears the in-flight
            // flag as this returns.
            return@launch
        } finally {
            getRequestStates().put(requestType.ordinal, false)
        }

        // A null summary from the repository reaches the view as null.
        view?.showMessageBox(summary)
    }

    override fun detach(view: HomeFloatView) {
        super.detach(view)
        // Cleared after the contract's own detach, so coroutines that finish later find no view.
        this.view = null
    }

    override fun attachedView(): HomeFloatView? {
        return view
    }

    private fun getRequestStates(): SparseBooleanArray {
        return requestStateArray
    }

    override fun onBuyClick(item: BaseListItem) {
        launch { purchaseProduct(item.product, null) }
    }

    override fun onLiveLessonClick(
        currentLesson: LiveZoneLessonInfo?,
        needOpen: Boolean
    ) {
        // Nothing happens without a lesson or without a coming agenda.
        if (currentLesson == null) return
        val nextAgenda = currentLesson.comingAgenda ?: return
        val paidLesson = currentLesson.paidLesson()

        when {
            paidLesson && needOpen -> {
                view?.openMyCourse(currentLesson.lessonId, false)
            }

            paidLesson && !needOpen -> {
                view?.openLiveRoom(nextAgenda.id, currentLesson.lessonId, "/homeLiveZone")
            }

            // An unpaid lesson asked to open a course shows a network error.
            !paidLesson && needOpen -> {
                view?.showNetworkError()
            }

            else -> {
                // Unpaid lessons open the room with lesson id 0; a signed-in user who has not
                // booked gets a booking started at the same time, not awaited.
                view?.openLiveRoom(nextAgenda.id, 0, "/homeLiveZone")
                if (!(currentLesson.booked) && Mediator.userService().isLoggedIn()) {
                    checkAndOpenSession(nextAgenda.id, null)
                }
            }
        }
    }

    /**
     * Grade id 0 is sent when no grade is set. The callback gets true on success and false on
     * TutorApiException; other exceptions never reach it.
     */
    fun checkAndOpenSession(agendaId: Int, block: ((Boolean) -> Unit)?): Job = launch {
        try {
            openSessionsApi.bookSession(grade?.id ?: 0, agendaId)
            block?.invoke(true)
        } catch (e: TutorApiException) {
            block?.invoke(false)
        }
    }

    override fun openLesson(position: Int) {
        // Position 0 or below is treated as an error instead of a course.
        if (position > 0) view?.openMyCourse(position, false)
        else view?.showNetworkError()
    }

    override fun currentPaidType(): UserPaidType {
        return userPaidType
    }

    override fun onPageResume(needRefresh: Boolean) {
        // A changed grade triggers refresh first, which already starts an invite load of its own.
        checkGradeChanged()
        view?.onPageShown()
        if (needRefresh) {
            refreshLiveZone("onResume")
            loadMessageSummary()
            loadHomeStatus()
            loadInviteConfig()
        }
    }


    override fun syncGrade() {
        checkGradeChanged()
    }

    fun checkGradeChanged() {
        val currentGrade = repo.currentGrade()
        // Grades are compared by id only, and null against null counts as unchanged.
        if (grade?.id != currentGrade?.id) refresh()
    }

    override fun bindView(view: HomeFloatView) {
        this.view = view
    }

    override fun onHomeTabChanged(homeTabId: HomeTab) {
        if (homeTabId == HomeTab.HOME) {
            checkGradeChanged()
            refreshLiveZone("homeTabChanged")
            loadMessageSummary()
            loadHomeStatus()
            loadInviteConfig()
        }
    }

    override fun openPage(className: String) {
        view?.openUrl(className)
    }

    /**
     * The view is bound before refresh so the loads launched there have a target; the list binder
     * is hooked up after refresh has asked the loader to reload.
     */
    override fun attach(view: HomeFloatView) {
        val homeView = view
        super.attach(homeView)
        bindView(homeView)
        refresh()
        MvpListBinder.bind(listLoader, homeView)
        userPaidType = Mediator.userService().paidType
    }

    override fun openClassSpace(entrance: ClassSpaceEntrance) {
        view?.openClassSpace(
            entrance.teamId, entrance.classSpaceType, entrance.batchId, 0
        )
    }

    override fun selectGrade() {
        view?.showGradeSelect(grade, gradeSelectListener)
    }

    override fun openUrl(url: String) {
        // URLs the in-app router can handle open natively; all others open in a web page.
        if (UriRouterRegistry.isRoutable(Uri.parse(url))) {
            view?.openUrl(url)
        } else view?.openWebPageWithBundle(url, true)
    }

    override fun onInviteClick(item: InviteBuyConfig) {
        // A null or blank jump URL makes the click do nothing.
        item.jumpUrl?.takeUnless { it.isBlank() }?.let {
            view?.openUrl(it)
        }
    }

    override fun onClickRetryBtn() {
        refresh()
    }

    override fun reloadList() {
        listLoader.refresh()
    }

    override fun onLiveZoneRefresh(from: String) {
        refreshLiveZone(from)
    }

    override fun onLessonClick(position: Int) {
        openLesson(position)
    }

    override fun remindLiveLesson(agendaId: Int, task: CalendarEvent, productId: String?) {
        if (!Mediator.userService().isLoggedIn()) {
            view?.goToLogin()
            return
        }
        view?.showSubmittingDialog()
        // Once the booking returns the dialog is hidden and the result reported; only on success
        // is the live zone reloaded and the calendar popup offered.
        checkAndOpenSession(agendaId) { available ->
            view?.hideLoading()
            view?.onBookResult(available)
            if (available) {
                view?.refreshLiveZone()
                view?.showCalendarPopup(task, productId)
            }
        }
    }

    override fun onDetailClosed() {
        view?.refresh()
        pendingPosition = 0
    }

    internal fun isPaid() = userPaidType.userPaid

    /**
     * Only a flip between paid and unpaid counts: moving between two paid types leaves
     * userPaidType as it was. A flip reloads the list, banner and page status, since paid users
     * get the extra end item and the status load.
     */
    override fun onPaidInfoChanged(firstOrderYear: String?, paidTypeStr: String?) {
        val newType = UserPaidType.Companion.parse(paidTypeStr)
        //判断付费类型是否不同
        if (isPaid() != newType.userPaid) {
            userPaidType = newType
            //重需刷新list
            listLoader.refresh()
            launch { loadBanner(grade?.id ?: 0) }
            loadHomeStatus()
        }
    }


    /**
     * Bridge lessons become BC items and long-term lessons MP items; other course types and
     * non-lesson items are skipped and leave lastBoxId untouched. Each lesson's boxId must be in
     * boxes, or the cast throws. Example: boxes 1, 1, 2 give headers true, false, true, and a next
     * page starting in box 2 gives false.
     */
    internal fun convertItems(resp: LessonListResponse): List<BaseHomeItem> {
        val list = ArrayList<BaseHomeItem>()
        for (item in resp.list) {
            if (item is LessonListItem) {
                val box = resp.boxes[item.boxId] as Box
                val showHeader = (lastBoxId == null) || (item.boxId != lastBoxId)
                if (item.getCourseType() == CourseType.BRIDGE) list.add(
                    BCLessonHomeItem(box, showHeader, item)
                )
                else if (item.getCourseType() == CourseType.LONG_TERM) list.add(
                    MPLessonHomeItem(box, showHeader, item)
                )
                else continue

                lastBoxId = item.boxId
            }
        }

        // On the last page paid users get the introduction item appended, and lastBoxId is cleared
        // so the next load starts with a header.
        if (!resp.hasMore()) {
            if (isPaid()) list.add(OdaIntroductionHomeItem.INSTANCE)
            lastBoxId = null
        }

        return list
    }

    /**
     * The grade is always overwritten from the repository, so checkGradeChanged sees no change
     * afterwards.
     */
    fun refresh() {
        val currentGrade = repo.currentGrade()
        grade = currentGrade
        if (Grade.isValid(currentGrade)) {
            view?.mvpView?.showContent()
            // isValid has passed here, so the grade is used as non-null.
            view?.showGrade(currentGrade!!)
            lastBoxId = null
            listLoader.refresh()
            val gradeId = currentGrade!!.id
            loadInviteConfig(gradeId, scheduleFollowup = true)
            launch { loadBanner(gradeId) }
        } else {
            // Without a valid grade the list shows empty and the picker opens, with the same grade
            // listener used by selectGrade.
            view?.mvpView?.listStateView?.showEmpty(0, null)
            view?.showGradeSelect(grade, gradeSelectListener)
        }
    }

    /**
     * pay returns a state, or null, in which case nothing more is shown. On ErrorState the view
     * gets a retry that reruns the purchase with the bundle turned into strings, e.g. value 5
     * becomes "5" and a null value becomes "null".
     */
    suspend fun purchaseProduct(product: Product?, extend: Map<String, String>?) {
        view?.showSubmittingDialog()
        if (product == null) return

        OrderPayUtil.pay(product, extend, "homeclick", null, null)?.let {
            view?.hideLoading()
            when (it) {
                is SuccessState -> view?.openPayment(it.order)
                // The loading and idle states are matched by equality with their single instances,
                // not by type.
                LoadingState.instance -> view?.showSubmittingDialog()
                IdleState.instance -> view?.hideLoading()
                is ErrorState -> view?.onCreateOrderError(it.exception) { bundle ->
                    launch { purchaseProduct(product, bundle?.keySet()?.associateWith { key -> bundle.get(key).toString() }) }
                }
                else -> {}
            }
        }
    }
}
