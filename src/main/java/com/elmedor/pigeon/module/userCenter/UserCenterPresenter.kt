/*
 * Presenter for the user center screen: it keeps a nullable view that is set on attach and cleared
 * on detach, and launches coroutines in its own scope that load the notification summary, banners,
 * the pending order and the badge wall, then push the results to the view.
 * startUserInfoCollectCheck goes from the summary to the profile popup, the badges and the pending
 * order. loadUser leads to loadBadgeWallEntry, which may call clearNewBadges. A TutorApiException
 * from the repo is caught and becomes an empty or unchanged view state.
 */
package com.elmedor.pigeon.module.userCenter

import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.infra.widget.business.TopBannerWidget
import com.elmedor.pigeon.model.common.app.NotificationSummary
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.usercollect.model.UserInfoItem
import com.elmedor.pigeon.usercollect.model.UserInfoType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserCenterPresenter : MvpPresenter<ScholarDetailCallback> {

    override lateinit var job: Job
    @JvmField
    var view: ScholarDetailCallback? = null
    /**
     * Created on the first getRepo call and reused for every request after that.
     */
    private val repoLazy = lazy { UserCenterRepo() }
    /**
     * A single widget instance is passed to the view whether the banner request succeeds or fails.
     */
    private val topBannerLazy = lazy {
        TopBannerWidget("/event/Me/TopBanner/Display", "/click/Me/TopBanner")
    }
    /**
     * Once the popup is reported as shown, this presenter instance does not offer it again.
     */
    private var userInfoCollectShown = false
    private var shouldCheckBadges = true

    fun getRepo(): UserCenterRepo = repoLazy.value

    fun startUserInfoCollectCheck() = launch {
        val notSummary = NotificationHelper.getSummary()
        if (!userInfoCollectShown && notSummary.userInfoCollectPagePop) {
            // A null view makes the safe call yield null, so the comparison with true leaves the
            // flag false and the popup can be offered on a later check.
            userInfoCollectShown = view?.showUserInfoCollect(getUserInfoItems()) == true
            if (userInfoCollectShown) {
                // 已经展示信息收集弹窗，无需再弹出一遍
                NotificationHelper.cachedSummary?.userInfoCollectPagePop = false
            }
        }
        view?.refreshBadges()
        view?.showSummary(notSummary)
        val pendingOrderCount = notSummary.pendingOrderCount
        // Only a positive count is tracked, so a count of zero logs nothing.
        if (pendingOrderCount > 0) {
            FrogTracker.create().log("/event/Me/OrdersRed")
        }
        // Reuses this summary, so the pending order decision matches the badge and summary state
        // shown above.
        loadPendingOrder(notSummary)
    }

    fun reportOrderEvent(event: String, orderId: Int) {
        FrogTracker.create().apply {
            extra("orderId", orderId)
            log(event)
        }
    }

    /**
     * Returns null when there is no user and an empty list when every field is filled. For
     * example, a system nickname plus boardId -1 gives [NICKNAME, BOARD].
     */
    private fun getUserInfoItems(): ArrayList<UserInfoItem>? = Mediator.userService().user?.let {
        arrayListOf<UserInfoItem>().also { items ->
            if (it.isSystemGenNickname) {
                items += UserInfoItem(UserInfoType.NICKNAME)
            }
            if (it.fatherPhone.isNullOrBlank()) {
                items += UserInfoItem(UserInfoType.ALTERNATE_NUMBER)
            }
            if (it.boardId < 0) {
                items += UserInfoItem(UserInfoType.BOARD)
            }
            if (it.state.isNullOrBlank()) {
                items += UserInfoItem(UserInfoType.STATE)
            }
        }
    }

    fun loadUser() {
        // Non-regular users only get the user area hidden, with no refresh and no badge request.
        if (!UserManager.isRegularUser()) {
            view?.hideUserInfo()
            return
        }
        NotificationHelper.refresh(false)
        launch {
            view?.fetchUser()
            loadBadgeWallEntry()
        }
    }

    /**
     * Runs super.attach first, then stores the view, so initView and the display tracking run with
     * the view already set.
     */
    override fun attach(view: ScholarDetailCallback) {
        super.attach(view)
        attachView(view)
        onViewAttached(view)
    }

    override fun detach(view: ScholarDetailCallback) {
        // The view is cleared before detaching, so coroutines still running afterwards reach only
        // null safe calls and skip UI updates.
        this.view = null
        super.detach(view)
    }

    fun attachView(mvpView: ScholarDetailCallback) {
        view = mvpView
    }

    fun getView(): ScholarDetailCallback? {
        return view
    }

    fun onViewAttached(view: ScholarDetailCallback) {
        view.initView()
        // The widget entry stays visible until the stored click flag becomes true.
        view.setWidgetVisible(!PrefStore.getInstance().preferences.getBoolean("has_clicked_add_app_widget_entry", false))

        FrogTracker.create().apply {
            extra("loginStatus", UserManager.isRegularUser().toInt())
            log("/event/Me/Display")
        }
    }

    /** Opens the scholar badge of [year] scholar years with the years the user was a scholar in. */
    fun loadScholarYears(year: Int) = launch {
        ScholarYearsLoader(this@UserCenterPresenter, year).load()
    }

    fun loadBanners() = launch {
        try {
            getRepo().fetchBanners().let {
                view?.showBanners(it, topBannerLazy.value)
            }
        } catch (swallowed: TutorApiException) {
            // On failure the view still gets the widget with null data, so it can show its empty
            // banner state.
            view?.showBanners(null, topBannerLazy.value)
        }
    }

    private suspend fun loadPendingOrder(notSummary: NotificationSummary) {
        // For example, a pending count of 0 clears the pending order area with no network call.
        if (!UserManager.isRegularUser() || notSummary.pendingOrderCount <= 0) {
            view?.showPendingOrder(null, null)
            return
        }

        try {
            // Only the first pending order is shown. An empty list passes a null item but still
            // passes a click handler.
            getRepo().getPendingOrders().firstOrNull().also {
                view?.showPendingOrder(it, PendingOrderClickHandler(this))
            }
        } catch (swallowed: TutorApiException) {
            view?.showPendingOrder(null, null)
        }
    }

    /**
     * Order types other than lesson and belly map to 0.
     */
    fun getOrderId(item: IOrderListItem) = when (item) {
        is LessonOrderListItem -> item.orderId.toInt()
        is BellyOrderListItem -> item.orderId.toInt()
        else -> 0
    }

    suspend fun loadBadgeWallEntry() {
        if (!UserManager.isRegularUser()) {
            view?.hideUserInfo()
            return
        }

        val user = UserManager.getCurrentUser() ?: return
        view?.showUser(user)

        // read before the badge wall request so the request does not affect the decision
        val checkBadges = shouldCheckBadges
        var hasCollect = false

        try {
            // This is true only when the request succeeds and an attached view returns true from
            // updateBadgeWall. Otherwise it stays false, which blocks clearing the weekly and
            // explorer badges.
            hasCollect = getRepo().getBadgeWall().toLocalEntry().let { view?.updateBadgeWall(it) } == true
        } catch (swallowed: TutorApiException) {
        }

        if (checkBadges) {
            // A scholarLevel of 0 or below counts as not a scholar, so the scholar badge stays
            // marked as new.
            val isScholar = user.scholarLevel > 0
            clearNewBadges(hasCollect, isScholar)
        }
    }

    suspend fun clearNewBadges(hasCollect: Boolean, isScholar: Boolean) {
        NotificationHelper.getSummary().let { summary ->
            var isMarkSuccess = false

            // Each badge is marked on its own, and a failed mark leaves its flag set without
            // stopping the others. A local flag is cleared only after its server call returns.
            if (summary.hasNewWeeklyBadge && hasCollect) {
                try {
                    getRepo().markBadgeRead("weeklyBadge")
                    summary.hasNewWeeklyBadge = false
                    isMarkSuccess = true
                } catch (swallowed: TutorApiException) {
                }
            }

            if (summary.hasNewExplorerBadge && hasCollect) {
                try {
                    getRepo().markBadgeRead("explorerBadge")
                    summary.hasNewExplorerBadge = false
                    isMarkSuccess = true
                } catch (swallowed: TutorApiException) {
                }
            }

            if (summary.hasNewScholarBadge && isScholar) {
                try {
                    getRepo().markBadgeRead("scholarBadge")
                    summary.hasNewScholarBadge = false
                    isMarkSuccess = true
                } catch (swallowed: TutorApiException) {
                }
            }

            // The summary is saved and the badges are refreshed only if at least one mark
            // succeeded.
            if (isMarkSuccess) {
                NotificationHelper.saveSummary(summary)
                view?.refreshBadges()
            }
        }
    }

    /**
     * Converts the login status into 1 or 0 for the tracking extra.
     */
    private fun Boolean.toInt() = if (this) 1 else 0

}
