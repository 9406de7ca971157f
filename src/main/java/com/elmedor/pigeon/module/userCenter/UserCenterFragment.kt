/*
 * UserCenterPresenter drives this view of the "me" tab through ScholarDetailCallback, and the
 * fragment calls back into the presenter for loads. initView binds the views, wires every click
 * and asks for the banners once. onResume reloads the user and restarts the user-info collect
 * check on each return to the tab. Login and logout broadcasts reload the user, and the
 * notification broadcast only refreshes the coin line. Clicks open the profile, login, web pages,
 * the widget pin request or the scholar dialog. The badge sound player lives until onDestroy
 * releases it.
 */
package com.elmedor.pigeon.module.userCenter

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.android.common.helper.AppInfo
import com.elmedor.android.mediator.infra.user.UserConstants
import com.elmedor.android.mediator.payment.PaymentUris
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.infra.widget.business.TopBannerWidget
import com.elmedor.pigeon.model.common.app.BannerEntrance
import com.elmedor.pigeon.model.common.app.NotificationSummary
import com.elmedor.pigeon.module.appwidget.UpcomingAgendaWidget
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.userCenter.account.AccountHelper
import com.elmedor.pigeon.module.userCenter.badge.BadgeWallEntryView
import com.elmedor.pigeon.module.userCenter.dialog.ScholarDetailDialog
import com.elmedor.pigeon.module.userCenter.model.BadgeWallData
import com.elmedor.pigeon.module.userCenter.ui.PendingOrderView
import com.elmedor.pigeon.module.userCenter.ui.UserCenterAccountEntry
import com.elmedor.pigeon.usercollect.CollectCallbackTwo
import com.elmedor.pigeon.usercollect.UserCollectController
import com.elmedor.pigeon.usercollect.UserInfoCollectDialog
import com.elmedor.pigeon.usercollect.model.UserInfoCollectFrom
import com.elmedor.pigeon.usercollect.model.UserInfoItem

/**
 * The "me" tab of the home screen: the account entry (avatar, nickname, grade), banners, the
 * pending-order card, coins and badges. [UserCenterPresenter] loads what it shows.
 */
class UserCenterFragment : BaseMVPFragment<ScholarDetailCallback, UserCenterPresenter>(), ScholarDetailCallback {

    /**
     * These views are set in initView, so any show or set method called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountEntry: UserCenterAccountEntry
    private lateinit var bannerContainer: ViewGroup
    private lateinit var pendingOrderView: PendingOrderView
    private lateinit var coinsView: TextView
    private lateinit var badgesView: BadgeWallEntryView
    private lateinit var widgetView: View
    private lateinit var widgetBadge: View
    private lateinit var aboutView: TextView

    /** The player of the badge sounds, made on first use. */
    var mediaPlayer: android.media.MediaPlayer? = null

    override fun createPresenter() = UserCenterPresenter()

    override fun getLayoutId() = R.layout.tutor_fragment_user_center

    /**
     * These actions are matched in onBroadcastReceived: the notification update rewrites the
     * coins, and every other action (login, logout) reloads the user.
     */
    override fun getBroadcastActions() = arrayOf("login", "logout", "NotificationChecker.NOTIFICATION_UPDATE_ACTION")

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        if (intent.action == "NotificationChecker.NOTIFICATION_UPDATE_ACTION") {
            showSummary(NotificationHelper.getSummary())
        } else if (view != null) {
            presenter.loadUser()
        }
    }

    override fun initView() {
        val root = requireView()
        accountEntry = root.findViewById(R.id.tutor_user_center_account)
        bannerContainer = root.findViewById(R.id.tutor_user_center_banner)
        pendingOrderView = root.findViewById(R.id.tutor_user_center_pending_order)
        coinsView = root.findViewById(R.id.tutor_user_center_coins)
        badgesView = root.findViewById(R.id.tutor_user_center_badges)
        widgetView = root.findViewById(R.id.tutor_user_center_widget)
        widgetBadge = root.findViewById(R.id.tutor_user_center_widget_badge)
        aboutView = root.findViewById(R.id.tutor_user_center_about)
        accountEntry.setOnClickListener {
            // Regular users open their profile, and anyone else is sent to login instead.
            if (UserManager.isRegularUser()) {
                FrogTracker.create().log("/click/Me/MyProfileClick")
                openProfile(UserConstants.accountUri)
            } else {
                FrogTracker.create().log("/click/Me/Login")
                login()
            }
        }
        // the scholar badge of the account entry (its animation, or the gray one before any year)
        val openScholar = View.OnClickListener {
            // With no current user the dialog is loaded for ScholarDetailDialog.NO_VALUE instead
            // of a level.
            presenter.loadScholarYears(UserManager.getCurrentUser()?.scholarLevel ?: ScholarDetailDialog.NO_VALUE)
        }
        // showUser makes only one of these two views visible at a time, so both share the same
        // listener.
        accountEntry.binding.animation.setOnClickListener(openScholar)
        accountEntry.binding.badge.setOnClickListener(openScholar)
        coinsView.setOnClickListener {
            if (UserManager.isRegularUser()) {
                FrogTracker.create().log("/click/Me/CoinsClick")
                // The mall page hangs off the selected domain set's web base, so switching domain
                // sets changes where it opens.
                openWebPage(DomainSetManager.selectedSet.webPageBase + "/oda/mall")
            } else {
                showLogin()
            }
        }
        widgetView.setOnClickListener {
            // The first click on the widget entry clears its badge.
            if (!PrefStore.getInstance().preferences.getBoolean("has_clicked_add_app_widget_entry", false)) {
                PrefStore.getInstance().putBoolean("has_clicked_add_app_widget_entry", true)
                setAddWidgetBadgeVisible(false)
            }
            showAddAppWidget()
        }
        aboutView.setOnClickListener {
            FrogTracker.create().log("/click/Me/AboutClick")
            openWebPage(DomainSetManager.selectedSet.webPageBase + "/about?version=" + AppInfo.getVersionName())
        }
        // Banners are requested here once per view, not on every resume as the user is.
        presenter.loadBanners()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the user, so edits made on other pages show when the tab comes back.
        presenter.loadUser()
        presenter.startUserInfoCollectCheck()
    }

    override fun setWidgetVisible(visible: Boolean) {
        widgetView.isVisible = visible
    }

    override fun setAddWidgetBadgeVisible(visible: Boolean) {
        widgetBadge.isVisible = visible
    }

    /** Asks the launcher to pin the agenda widget ([UpcomingAgendaWidget]) to the home screen. */
    override fun showAddAppWidget() {
        val context = requireContext()
        // Null extras and a null success callback are passed, so the fragment is never told
        // whether the widget was added.
        AppWidgetManager.getInstance(context).requestPinAppWidget(ComponentName(context, UpcomingAgendaWidget::class.java), null, null)
    }

    /**
     * Asks for the user's missing info in the collect dialog; false (nothing shown, the presenter
     * asks again later) without items or once the tab's view is gone.
     */
    override fun showUserInfoCollect(items: ArrayList<UserInfoItem>?): Boolean {
        if (items.isNullOrEmpty() || view == null) {
            return false
        }
        // After the dialog collects the items the user is reloaded so the new data shows, unless
        // the view is already gone.
        val callback = CollectCallbackTwo(UserCollectController(this)) {
            if (view != null) {
                presenter.loadUser()
            }
        }
        UserInfoCollectDialog(this, callback = callback, source = UserInfoCollectFrom.FROM_PROFILE).showItems(items)
        return true
    }

    override fun refreshBadges() {
        val summary = NotificationHelper.getSummary()
        // The chevron shows when any one holds: a new badge, an avatar or nickname entrance, or a
        // user with a blank email. A user with no email always gets it.
        accountEntry.binding.chevron.isVisible = summary.hasNewBadge ||
            AccountHelper.shouldShowAccountRedPoint() || AccountHelper.shouldShowSecurityRedPoint()
    }

    override fun showSummary(summary: NotificationSummary) {
        coinsView.text = getString(R.string.tutor_user_center_coins, summary.coinCount)
    }

    override fun showPendingOrder(item: IOrderListItem?, onClick: ((IOrderListItem) -> Unit)?) {
        // Only lesson orders are shown; any other order type hides the card, just as null does.
        val order = item as? LessonOrderListItem
        pendingOrderView.isVisible = order != null
        if (order == null) {
            return
        }
        pendingOrderView.binding.titleView.text = order.name
        pendingOrderView.setPriceText(order.realPrice)
        pendingOrderView.setOnClickListener {
            // The caller's onClick runs first, then the payment page opens for the order id as an
            // Int, with "me" as the source.
            onClick?.invoke(order)
            UriRouterRegistry.route(this, PaymentUris.buildPayUri(order.orderId.toInt(), "me"), null)
        }
    }

    override fun hideUserInfo() {
        // This is the logged-out look: the login title, no grade label and a cleared avatar. The
        // scholar badge view is left as it was.
        with(accountEntry.binding) {
            count.text = getString(R.string.tutor_login_title)
            label.isVisible = false
            icon.setImageResource(0)
            animation.isVisible = false
        }
        pendingOrderView.isVisible = false
        badgesView.isVisible = false
    }

    override suspend fun fetchUser() {
        try {
            // Only TutorApiException is caught here; any other exception reaches the presenter's
            // coroutine.
            UserManager.fetchUser(false)
        } catch (e: TutorApiException) {
            // the stored user stays shown
        }
    }

    override fun showUser(user: User) {
        with(accountEntry.binding) {
            count.text = user.nickname
            label.isVisible = user.grade != null
            label.text = user.grade?.name
            icon.load(user.avatar)
            // A level above zero shows the animation and hides the gray badge. Level 0 or below
            // shows the badge, so exactly one is visible.
            animation.isVisible = user.scholarLevel > 0
            badge.isVisible = user.scholarLevel <= 0
        }
        // The chevron depends on the current user's email, so it is worked out again after every
        // user update.
        refreshBadges()
    }

    override fun updateBadgeWall(data: BadgeWallData?): Boolean = badgesView.bindBadges(data)

    override fun showBanners(banners: List<BannerEntrance>?, widget: TopBannerWidget) {
        widget.bind(bannerContainer, this, banners)
    }

    override fun showScholarYears(year: Int, years: List<Long>) {
        // The year and its timestamps are set before show, so the dialog opens with them.
        ScholarDetailDialog(requireContext(), { playBadgeDetailSound() }).apply {
            this.year = year
            timestamps = years
        }.show()
    }

    override fun openWebPage(url: String) {
        // Every web page goes through the router's web view URI, with the URL packed into
        // Mediator's arguments.
        UriRouterRegistry.route(this, WebViewUris.BASE_URI, Mediator.webViewSpec().createArguments(url, false))
    }

    override fun openProfile(uri: Uri) {
        UriRouterRegistry.route(this, uri, null)
    }

    override fun showLogin() = login()

    override fun login() {
        UserManager.startLogin(this)
    }

    override fun onDestroy() {
        // The player is cleared as well as released, so a released player is never kept.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
