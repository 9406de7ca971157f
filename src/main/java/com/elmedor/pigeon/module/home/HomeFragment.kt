/*
 * Drives the app's home screen: a RecyclerView whose header holds a banner, a class space entry
 * and a live zone, plus overlay views for the grade label, invite-buy entry, message box, float
 * image and a sliding background banner. HomePagePresenter calls back into the HomeFloatView
 * methods here to show data and open other screens through UriRouterRegistry. List rows arrive
 * through the loader given to bindLoader. Broadcasts, activity results and permission results are
 * passed back to the presenter. headerViews.topSection is set in initView and cleared in
 * onDestroy, so header calls made outside that window do nothing. The calendar flow keeps its
 * callback in fields and in HomeFragmentPermissionsDispatcher.pendingRequest while the permission
 * prompt is open.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.pigeon.infra.frog.FrogManager
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.setStatusBarPaddingViewHeight
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.classspace.ClassSpaceUris
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.HomeUris
import com.elmedor.android.mediator.lessonoverview.LessonOverviewRouter
import com.elmedor.android.mediator.live.LiveIntentUtils
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.payment.PaymentUris
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.common.log.Logger
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.calendar.CalendarDialog
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.calendar.CalendarHelper
import com.elmedor.pigeon.infra.calendar.CalendarListener
import com.elmedor.pigeon.infra.common.LifecycleAware
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.gradeselect.GradeSelectDialog
import com.elmedor.pigeon.infra.gradeselect.GradeSelectionCallback
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.permission.PermissionHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.messagebox.MessageListFragment
import com.elmedor.pigeon.module.home.databinding.HomeTopSectionBinding
import com.elmedor.pigeon.module.home.databinding.TutorFragmentHomeBinding
import com.elmedor.pigeon.module.home.helper.BannerAnimator
import com.elmedor.pigeon.module.home.helper.LiveZoneRefreshHelper
import com.elmedor.pigeon.module.home.model.BannerItem
import com.elmedor.pigeon.module.home.model.BaseHomeItem
import com.elmedor.pigeon.module.home.model.BaseHomeLesson
import com.elmedor.pigeon.module.home.model.HomePageShowStatus
import com.elmedor.pigeon.module.home.model.InviteBuyConfig
import com.elmedor.pigeon.module.home.model.InviteBuyStatus
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.model.MessageSummary
import com.elmedor.pigeon.module.home.ui.HeaderViews
import com.elmedor.pigeon.module.home.ui.banner.HomeBannerView
import com.elmedor.pigeon.module.home.ui.classsapce.HomeClassSpaceEntryView
import com.elmedor.pigeon.module.home.ui.invitebuy.CashAnimatorUpdateListener
import com.elmedor.pigeon.module.home.ui.invitebuy.InviteBuyClickListener
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneView
import com.elmedor.pigeon.module.home.ui.message.MessageBoxClickListener
import com.elmedor.pigeon.module.lesson.base.model.BaseListItem
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.yuantiku.android.common.util.StringEncoder
import kotlinx.coroutines.launch
import coil.load
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import permissions.dispatcher.PermissionUtils

/**
 * The presenter reaches the screen through HomeFloatView and HomeBannerView2, and createPresenter
 * hands it the one lazily built HomePagePresenter.
 */
class HomeFragment @JvmOverloads constructor() : BaseMVPFragment<HomeFloatView, HomeContract>(), HomeFloatView,
    LifecycleAware, HomeBannerView2 {

    /**
     * Bound from requireView() on first access, so it must not be read before the fragment's view
     * exists; initView is the first method here that touches it.
     */
    private val _binding: TutorFragmentHomeBinding by LazyBinding { fragment: HomeFragment ->
        TutorFragmentHomeBinding.bind(fragment.requireView())
    }

    /**
     * Holds the header bindings and the banner offset. topSection stays null until initView binds
     * the header and is set back to null in onDestroy, which is why every header access goes
     * through ?.
     */
    private val headerViews = HeaderViews()

    private val homePresenter by lazy {
        HomePagePresenter()
    }
    /**
     * Built on the first showBanner call that finds the background view, then reused; onDestroy
     * cancels both of its animators.
     */
    private var bannerHelper: BannerAnimator? = null
    /**
     * Kept so the next showBanner can remove the listener it added before attaching a new one,
     * leaving one banner scroll listener on the list.
     */
    private var bannerScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Remembered so showGrade can dismiss the sheet once a valid grade comes in.
     */
    private var gradeSelectDialog: GradeSelectDialog? = null
    /**
     * Callback from the calendar dialog, stored before permissions are checked so it survives the
     * system prompt; onPermissionDenied calls it with (false, true).
     */
    var permissionCallback: ((agree: Boolean, calendarPermissionResult: Boolean) -> Unit)? =
        null
    /**
     * User type of the calendar popup that asked for permission, stored together with
     * permissionCallback.
     */
    var pendingUserType: String? = null

    /**
     * Gets this fragment so a tapped row can act on the screen; it is the click handler passed to
     * HomeAdapter.
     */
    private val onItemClick: (BaseListItem) -> Unit = HomeItemClickHandler(this)

    private val onItemLongClick: (BaseListItem) -> Unit = HomeItemLongClickHandler(this)
    /**
     * The header row is added in initView. Rows are replaced or appended by the bindLoader
     * listeners and cleared by showGrade.
     */
    private val adapter by lazy {
        HomeAdapter(onItemClick)
    }
    private val listViewHelper by lazy {
        HomeListViewFactory(this)
    }
    private val loadingStateView by lazy {
        HomeViewFactory(this)
    }
    private val liveZoneHelper by lazy {
        LiveZoneRefreshHelper(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.tutor_fragment_home
    }

    /**
     * Each action listed here has a branch in onBroadcastReceived; an action dropped from this
     * list is no longer delivered to that method.
     */
    override fun getBroadcastActions(): Array<String> = arrayOf(
            "grade.changed",
            "home_tab_changed",
            "home_activity_result",
            "order.pay.success",
            "user.paid.type.changed",
            "live_session_ended_event_key"
        )

    override fun createPresenter(): HomeContract {
        return homePresenter
    }

    override val mvpView: LoadingStateView
        get() = loadingStateView

    override val listView: ListPresenterHelper
        get() = listViewHelper

    /**
     * Builds the header by hand. Only after all three header children are found does it store the
     * bindings, attach the adapter and log the display event. If any child is missing, it throws
     * instead.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.rootLayout.setStatusBarPaddingViewHeight()
        _binding.pressableText.text = ResourceUtils.getString(R.string.tutor_grade)
        _binding.pressableText.setOnClickListener { v: View? -> goToLogin() }
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Inflate the list header and bind its child views
        val parent: ViewGroup = _binding.recyclerView
        // Inflated with attachToRoot false, because the adapter adds the view as a header row
        // itself.
        val headerView = LayoutInflater.from(parent.context).inflate(R.layout.tutor_view_home_header, parent, false)
        // viewId always holds the id looked up last. When a lookup fails, the exception below
        // names that id; for example, if the banner is found but the class space entry is not, it
        // reports classSpaceEntryView.
        var viewId = R.id.bannerView
        val bannerView = ViewBindings.findChildViewById<HomeBannerView>(headerView, viewId)
        if (bannerView != null) {
            viewId = R.id.classSpaceEntryView
            val classSpaceEntryView = ViewBindings.findChildViewById<HomeClassSpaceEntryView>(headerView, viewId)
            if (classSpaceEntryView != null) {
                viewId = R.id.liveZoneContainer
                val liveZoneView = ViewBindings.findChildViewById<HomeLessonsLiveZoneView>(headerView, viewId)
                if (liveZoneView != null) {
                    val root = headerView as LinearLayout
                    headerViews.topSection = HomeTopSectionBinding(root, bannerView, classSpaceEntryView, liveZoneView)
                    adapter.addHeaderView(root)
                    _binding.recyclerView.adapter = adapter
                    // The display event is logged and flushed right away, and only on the path
                    // where the header bound completely.
                    FrogTracker.create().log("/event/Homepage/HomepageDisplay")
                    FrogManager.flush()
                    return
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        val resourceName = headerView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setLiveZoneTitle(title: String) {
        headerViews.topSection?.liveZoneView?.setTitle(title)
    }

    /**
     * Does nothing once the fragment is detached from its activity. Both tracking events carry the
     * given userType.
     */
    override fun showCalendarPopup(event: CalendarEvent, userType: String?) {
        val activity = activity ?: return
        CalendarDialog(activity, event, object : CalendarListener {
            override fun onShow() {
                val tracker = FrogTracker.create()
                tracker.extra("userType", userType)
                tracker.log("/event/Homepage/OpenLiveArea/OSCalendarPopup/Display")
            }

            // The callback and user type are stored before branching, so the grant path and the
            // denial path can both reach them later.
            override fun onNeedPermission(
                event: CalendarEvent,
                callback: (agree: Boolean, calendarPermissionResult: Boolean) -> Unit,
            ) {
                permissionCallback = callback
                pendingUserType = userType
                val hostActivity = this@HomeFragment.requireActivity()
                val permissions = HomeFragmentPermissionsDispatcher.CALENDAR_PERMISSIONS
                // With calendar permission already held, the event is added at once. Otherwise the
                // request is parked in the dispatcher, and requestCode 0 ties the answer to the
                // check in onRequestPermissionsResult.
                if (PermissionUtils.hasSelfPermissions(hostActivity, *permissions)) {
                    CalendarHelper.addEvent(
                        this@HomeFragment,
                        event,
                        HomeCalendarCallback(this@HomeFragment),
                    )
                } else {
                    HomeFragmentPermissionsDispatcher.pendingRequest = HomePermissionCallback(
                        this@HomeFragment,
                        event,
                    )
                    this@HomeFragment.requestPermissions(permissions, 0)
                }
            }
        })
            .show()
    }

    override fun updateShowStatus(status: HomePageShowStatus?) {
        headerViews.updateShowStatus(status)
    }

    /**
     * Passes no extras, unlike openWebPage, so no request code comes back to onActivityResult from
     * here.
     */
    override fun openUrl(url: String) {
        UriRouterRegistry.route(this, RouteBuilder.toUri(url), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Posted to the view's message queue, so the refresh runs after the current resume work
        // finishes. It is skipped when the view is already gone.
        view?.post { refreshLiveZone() }
    }

    /**
     * The banner animators are cancelled so they stop driving the image view. The header's live
     * zone is released, and topSection and bannerOffset are cleared, so later presenter calls to
     * header methods do nothing.
     */
    override fun onDestroy() {
        bannerHelper?.let {
            it.translateAnimator?.cancel()
            it.resetAnimator?.cancel()
        }
        headerViews.topSection?.liveZoneView?.release(true)
        headerViews.topSection = null
        headerViews.bannerOffset = null
        super.onDestroy()
    }

    /**
     * 3011 is the request code openWebPage puts in its route arguments, so closing that page lands
     * in onWebPageClosed. 3012 is also accepted from the "home_activity_result" broadcast. Any
     * other code, including the 115 set by openPayment, goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 210) {
            presenter.onPageResume(true)
        } else if (requestCode == 3011) {
            presenter.onWebPageClosed()
        } else if (requestCode == 3012) {
            presenter.onHomeActivityResult()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Code 0 matches the request made in onNeedPermission. The parked request is granted only when
     * every result is a grant. Either way it is cleared afterwards, so a later result cannot
     * replay it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                HomeFragmentPermissionsDispatcher.pendingRequest?.grant()
            } else {
                val calendarPermissions = HomeFragmentPermissionsDispatcher.CALENDAR_PERMISSIONS
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *calendarPermissions)) {
                    onPermissionDenied()
                } else {
                    onPermissionDenied()
                }
            }
            HomeFragmentPermissionsDispatcher.pendingRequest = null
        }
    }

    override fun showToast(message: String) {
        ToastUtils.showText(message)
    }

    /**
     * Opens the message list with the given title and asks for a transparent status bar in the
     * host activity.
     */
    override fun openMessageList(title: String) {
        startFragment(
            MessageListFragment::class.java,
            bundleOf(
                MessageListFragment.BUNDLE_KEY_TITLE to title,
                "activity_transparent_status_bar" to true,
            ),
        )
    }

    override fun onBookResult(success: Boolean) {
        if (success) {
            ToastUtils.show(R.string.tutor_book_success)
        } else {
            ApiErrorHelper.showDefaultError()
        }
    }

    override fun onReload() {
        presenter.onClickRetryBtn()
    }

    override fun showGradeSelect(
        grade: Grade?,
        callback: GradeSelectionCallback,
    ) {
        // Shown only while attached; the dialog is kept in gradeSelectDialog so a later valid
        // grade can close it.
        if (isAdded) {
            gradeSelectDialog = GradeSelectDialog(this, grade, callback).apply { show() }
        }
    }

    override fun goToLogin() {
        Mediator.userService().login(requireContext(), null)
    }

    override fun showNetworkError() {
        ApiErrorHelper.showDefaultError()
    }

    /**
     * Request code 3011 goes into the router arguments so that onActivityResult can tell this page
     * was closed.
     */
    override fun openWebPage(url: String) {
        val arguments = Mediator.webViewSpec().createArguments(url, true)
        arguments.putInt("com.elmedor.android.common.router.REQUEST_CODE", 3011)
        UriRouterRegistry.route(this, WebViewUris.BASE_URI, arguments)
    }

    /**
     * No request code is added, so returning from this page does not reach onActivityResult.
     */
    override fun openWebPageWithBundle(url: String, needBackToTop: Boolean) {
        val bundle = Mediator.webViewSpec().createArguments(url, needBackToTop)
        UriRouterRegistry.route(this, WebViewUris.BASE_URI, bundle)
    }

    /**
     * Builds the screen shown after the live room closes. If classId is above 0, it is the home
     * URI on the MY_COURSE tab for that class and type; otherwise it is the lesson overview
     * sessions URI. Example: classId 0 picks the overview. The target is encoded into a single
     * string before being handed to buildEnterLiveUri.
     */
    override fun openLiveRoom(type: Int, classId: Int, apiResult: String) {
        val realTargetUri = if (classId > 0) {
            StringEncoder.encode(
                HomeUris
                    .buildHomeUri(HomeTab.MY_COURSE, classId, type)
                    .toString(),
            )
        } else {
            StringEncoder.encode(
                LessonOverviewRouter
                    .openSessionsUri(LessonOverviewRouter.INSTANCE, 0, 1)
                    .toString(),
            )
        }
        val enterRoomArgs = LiveUriBuilder.buildEnterLiveUri(
            classId,
            type,
            0,
            realTargetUri,
            apiResult,
            false,
            4,
        )
        UriRouterRegistry.route(this, enterRoomArgs, null)
    }

    /**
     * Whichever branch runs, the live zone and banner are hidden and the list is emptied. Nothing
     * in this method shows them again, so they come back only through later presenter or loader
     * calls.
     */
    override fun showGrade(grade: Grade) {
        if (Grade.isValid(grade)) {
            // the user has a grade now (picked, or signed in): the sheet that asked for one goes
            gradeSelectDialog?.dismiss()
            _binding?.pressableText?.text = grade.name
        } else {
            _binding?.pressableText?.text = ResourceUtils.getString(R.string.tutor_grade)
        }
        headerViews.topSection?.liveZoneView?.visibility = View.GONE
        headerViews.topSection?.bannerView?.visibility = View.GONE
        adapter.items.clear()
        adapter.notifyDataSetChanged()
    }

    override fun refresh() {
        presenter.reloadList()
    }

    /**
     * Starts a live zone load only when the list state view is hidden, no load has been started
     * yet, and a user id is present. started is set before the coroutine launches, so repeated
     * calls, such as one per onResume, are skipped. Nothing in this class sets started back to
     * false. The load runs in lifecycleScope, so it ends with the fragment's lifecycle.
     */
    override fun refreshLiveZone() {
        if (!_binding.listStateView.isVisible) {
            val helper = liveZoneHelper
            if (!helper.started) {
                val userId = Mediator.userService().getUserId()
                if (userId.isNotEmpty()) {
                    helper.started = true
                    helper.fragment.lifecycleScope.launch {
                        helper.loadLiveZone(userId)
                    }
                }
            }
        }
    }

    /**
     * A first page replaces the rows and sets whether the header has content. A load-more page is
     * appended. Example: a first page of 20 rows and then a load-more of 10 leave 30 rows. A
     * failed first page marks the header as empty but keeps the old rows; a failed load-more
     * changes nothing.
     */
    override fun bindLoader(loader: ListAdapterLoader<BaseHomeItem>) {
        loader.successListeners.add { res, isLoadMore, _, _ ->
            if (!isLoadMore) {
                headerViews.setHasContent(!res.isEmpty())
                adapter.items.clear()
            }
            adapter.items.addAll(res)
            adapter.notifyDataSetChanged()
        }
        loader.errorListeners.add { isLoadMore, _, _ ->
            if (!isLoadMore) {
                headerViews.setHasContent(false)
            }
        }
    }

    /**
     * With animation on, routing waits for the activity animation duration. If the view is gone by
     * then, no delayed route is posted at all.
     */
    override fun openMyCourse(classId: Int, animated: Boolean) {
        if (!animated) {
            UriRouterRegistry.route(
                this,
                HomeUris.buildHomeUri(HomeTab.MY_COURSE, classId, 0),
                null,
            )
        } else {
            val duration = ResourceUtils.getLong(R.integer.tutor_activity_animation_duration)
            view?.postDelayed({
                UriRouterRegistry.route(
                    this,
                    HomeUris.buildHomeUri(HomeTab.MY_COURSE, classId, 0),
                    null,
                )
            }, duration)
        }
    }

    /**
     * Opens the class space with "home" as its entry source, together with the given ids and label
     * type.
     */
    override fun openClassSpace(
        classType: Int,
        classSpaceId: String?,
        targetId: Long,
        labelType: Int,
    ) {
        UriRouterRegistry.route(
            this,
            ClassSpaceUris.buildClassSpaceUri(
                classType,
                "home",
                classSpaceId,
                labelType,
                targetId,
            ),
            null,
        )
    }

    /**
     * The order is stored under its class name as a Serializable. Request code 115 goes through
     * the router; onActivityResult has no branch for it and passes it to the base class.
     */
    override fun openPayment(order: OpenOrder) {
        val bundle = Bundle()
        bundle.putSerializable(OpenOrder::class.java.name, order)
        bundle.putString("keyfrom", order.keyfrom)
        val uri = PaymentUris.PAY_URI
        bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 115)
        UriRouterRegistry.route(this, uri, bundle)
    }

    override fun showSubmittingDialog() {
        this.showLoading(ResourceUtils.getString(R.string.tutor_submitting_order))
    }

    override fun showLiveZone(info: LiveZoneInfo?, title: String) {
        headerViews.topSection?.liveZoneView?.bind(info, title)
    }

    /**
     * Hidden when the config is missing or says not to show; otherwise the title, icon, pulse and
     * click target are refreshed on every call.
     */
    override fun showInviteBuy(config: InviteBuyConfig?) {
        val inviteBuyEntryView = _binding?.inviteBuyEntryView ?: return
        if (config == null || !config.isNeedShow()) {
            inviteBuyEntryView.visibility = View.GONE
            return
        }
        inviteBuyEntryView.visibility = View.VISIBLE
        val presenter = presenter
        when (config.inviteBuyStatus) {
            InviteBuyStatus.INIT -> {
                inviteBuyEntryView.binding.titleView.text =
                    ResourceUtils.getString(R.string.tutor_home_invite_buy_content_init)
            }
            // Chooses how to show earnedCash. If the view is expanded and already at that value,
            // only the text is set. A value at or below the current one jumps straight there. A
            // higher value animates. Example: percent 3.5 and "8.0" animate from 3.5 to 8.0 over
            // 2000 ms, while "2.0" jumps. A null earnedCash becomes "", which fails to parse and
            // lands in the catch.
            InviteBuyStatus.ONGOING -> {
                val cashStr = config.earnedCash ?: ""
                try {
                    val cash = cashStr.toFloat()
                    if (inviteBuyEntryView.expanded && inviteBuyEntryView.percent == cash) {
                        inviteBuyEntryView.binding.titleView.text =
                            inviteBuyEntryView.formatCash(cashStr)
                    } else if (cash <= inviteBuyEntryView.percent) {
                        inviteBuyEntryView.animator?.cancel()
                        inviteBuyEntryView.percent = cash
                        inviteBuyEntryView.binding.titleView.text =
                            inviteBuyEntryView.formatCash(cashStr)
                    } else {
                        // Any running count animation is cancelled first, so only one animator
                        // writes to the view. The new one is stored for the next call to cancel.
                        inviteBuyEntryView.animator?.cancel()
                        val animator = ValueAnimator.ofFloat(inviteBuyEntryView.percent, cash)
                        animator.interpolator = LinearInterpolator()
                        animator.addUpdateListener(CashAnimatorUpdateListener(inviteBuyEntryView, cash))
                        animator.duration = 2000
                        animator.start()
                        inviteBuyEntryView.animator = animator
                    }
                } catch (e: NumberFormatException) {
                    // An unparsable value is still shown in its formatted text form, and the error
                    // is logged.
                    inviteBuyEntryView.binding.titleView.text =
                        inviteBuyEntryView.formatCash(cashStr)
                    Logger.error(e, "InviteBuyEntryView")
                }
            }
            InviteBuyStatus.FINISHED -> {
                inviteBuyEntryView.binding.titleView.text = inviteBuyEntryView.formatCash(
                    config.withdrawCash ?: ""
                )
            }
            else -> {
                inviteBuyEntryView.binding.titleView.text = ""
            }
        }
        // Picks the icon by status; any other status keeps whatever icon the view already had.
        when (config.inviteBuyStatus) {
            InviteBuyStatus.INIT -> {
                inviteBuyEntryView.binding.iconView.setImageResource(
                    R.drawable.tutor_home_invite_buy_btn_claim,
                )
            }
            InviteBuyStatus.ONGOING -> {
                inviteBuyEntryView.binding.iconView
                    .setImageResource(R.drawable.tutor_home_invite_buy_btn_win_more)
            }
            InviteBuyStatus.FINISHED -> {
                inviteBuyEntryView.binding.iconView.setImageResource(
                    R.drawable.tutor_home_invite_buy_btn_claim,
                )
            }
            else -> {}
        }
        // Pulses the icon between full and 90% size around its centre, 500 ms each way, reversing
        // forever. Any earlier animation is cleared first, so repeated calls restart the pulse
        // instead of leaving an old one.
        val animation = ScaleAnimation(
            1.0f,
            0.9f,
            1.0f,
            0.9f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        )
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        animation.duration = 500
        inviteBuyEntryView.binding.iconView.clearAnimation()
        inviteBuyEntryView.binding.iconView.startAnimation(animation)
        // The click listener gets the presenter and the current config. The display event is
        // logged with the status value on every call that reaches here.
        inviteBuyEntryView.setOnClickListener(InviteBuyClickListener(presenter, config))
        val tracker = FrogTracker.create()
        tracker.extra("status", config.inviteBuyStatus.value)
        tracker.log("/event/Homepage/InviteBuyDisplay")
    }

    override fun openLessonOverview() {
        UriRouterRegistry.route(
            this,
            LessonOverviewRouter.openSessionsUri(LessonOverviewRouter.INSTANCE, 0, 1),
            null,
        )
    }

    override fun showEnrollSuccess() {
        ToastUtils.show(R.string.tutor_enrolled_successfully)
    }

    /**
     * Shown only when a summary exists and asks for the entrance; each time it is shown, a display
     * event is logged with the user type.
     */
    override fun showMessageBox(summary: MessageSummary?) {
        val messageBox = _binding?.messageBoxView ?: return
        val presenter = presenter
        if (summary != null && summary.showEntrance) {
            messageBox.visibility = View.VISIBLE
            val tracker = FrogTracker.create()
            tracker.extra("userType", summary.userType)
            tracker.log("/event/Homepage/MessageBox/Display")
            val messageCount = summary.newMessageCount
            val hasNewMsg = messageCount > 0
            messageBox.binding.countText.visibility =
                if (hasNewMsg) View.VISIBLE else View.GONE
            // Counts above 10 show the "10 plus" string, counts 1 to 10 show the number, and 0 or
            // less hides an empty badge. Example: 11 shows the resource string, while 10 shows
            // "10".
            messageBox.binding.countText.text = if (messageCount > 10) {
                ResourceUtils.getString(R.string.tutor_home_message_box_new_count_10_plus)
            } else if (hasNewMsg) {
                messageCount.toString()
            } else {
                ""
            }
            messageBox.binding.entryView.setOnClickListener(MessageBoxClickListener(summary, presenter))
        } else {
            messageBox.visibility = View.GONE
        }
    }

    override fun onCreateOrderError(e: TutorApiException, callback: (Bundle?) -> Unit) {
        ApiErrorHelper.showError(e)
    }

    override fun showBanner(bannerBgUrl: String?, avatarUrl: String?) {
        // Reuses the existing helper or creates one from the background view. It returns early
        // only if neither is available.
        val helper = bannerHelper
            ?: _binding?.backgroundView?.let { backgroundView ->
                BannerAnimator(this, backgroundView).also { bannerHelper = it }
            }
            ?: return
        // Loading happens only while attached. A blank background URL hides the image instead of
        // loading it.
        if (helper.fragment.isAdded) {
            if (bannerBgUrl.isNullOrBlank()) {
                helper.imageView.visibility = View.GONE
            } else {
                helper.fragment.lifecycleScope.launch {
                    helper.loadBanner(bannerBgUrl, avatarUrl)
                }
            }
        }
        // Removes the listener from the previous call before adding a new one, so banner slides
        // are not triggered twice.
        bannerScrollListener?.let { _binding?.recyclerView?.removeOnScrollListener(it) }
        _binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops, the banner slides back to 0 over 500 ms after a 1000 ms
                // delay. Any scroll state other than idle cancels that slide.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Slide the banner back in once scrolling stops
                    helper.translateAnimator =
                        ObjectAnimator.ofFloat(helper.imageView, View.TRANSLATION_X, 0f)
                    helper.translateAnimator?.duration = 500
                    helper.translateAnimator?.startDelay = 1000
                    helper.translateAnimator?.start()
                } else {
                    helper.translateAnimator?.cancel()
                    // Starts a slide out to BannerAnimator.OFFSET only if no reset is already
                    // running and the image is not already there. The 0.001 tolerance keeps one
                    // drag from restarting the slide at each state change; if translationX already
                    // equals OFFSET, no animator is made.
                    if (helper.resetAnimator?.isRunning != true) {
                        val translationX = helper.imageView.translationX
                        val offset = BannerAnimator.OFFSET
                        if (Math.abs(translationX - offset) > 0.001f) {
                            helper.resetAnimator =
                                ObjectAnimator.ofFloat(helper.imageView, View.TRANSLATION_X, offset)
                            helper.resetAnimator?.duration = 500
                            helper.resetAnimator?.start()
                        }
                    }
                }
            }
        }.also { bannerScrollListener = it })
    }

    override fun showBannerItem(item: BannerItem?) {
        // Passes the stored bannerOffset along with the item, and does nothing before initView or
        // after onDestroy.
        headerViews.topSection?.bannerView?.setBanner(item, headerViews.bannerOffset)
    }

    override fun onPageShown() {
        headerViews.onPageShown()
    }

    /**
     * Reports the denial through the stored calendar callback, then shows the denied dialog only
     * while a context is attached.
     */
    fun onPermissionDenied() {
        permissionCallback?.invoke(false, true)
        val context = context
        if (context != null) {
            PermissionHelper.showDeniedDialog(context, null)
        }
    }

    /**
     * A blank image id hides the float view. Otherwise the image is loaded through its OSS URL,
     * and a tap opens jumpUrl only when it is non-blank.
     */
    override fun showFloat(imgId: String?, jumpUrl: String?) {
        val floatView = _binding.floatView
        if (imgId.isNullOrBlank()) {
            floatView.visibility = View.GONE
            return
        }
        floatView.visibility = View.VISIBLE
        floatView.load(imgId.toOssUrlOrDefault())
        floatView.setOnClickListener { jumpUrl?.takeIf { it.isNotBlank() }?.let { openUrl(it) } }
    }

    override fun scrollToTop() {
        _binding?.recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * The tab and grade branches act only while attached with a view, because both make the
     * presenter update the screen.
     */
    override fun onBroadcastReceived(
        context: Context,
        intent: Intent,
    ) {
        when (intent.action) {
            "home_tab_changed" -> {
                if (isAdded && view != null) {
                    val target = HomeTab.fromValue(intent.getStringExtra("tabName"))
                    presenter.onHomeTabChanged(target)
                }
            }
            "order.pay.success" -> {
                // Marks the listed lessons as purchased in the rows already loaded, and redraws
                // only if any row matched. Example: ids [5, 9] with only lesson 9 on screen mark
                // just lesson 9.
                val lessonIds = intent.getSerializableExtra("paid.lesson.ids") as? Array<Int>
                if (lessonIds != null && lessonIds.isNotEmpty()) {
                    val targetItems = adapter.items.filterIsInstance<BaseHomeLesson>()
                        .filter {
                            lessonIds.contains(it.lessonListItem.id)
                        }
                    if (targetItems.isNotEmpty()) {
                        targetItems.forEach {
                            it.lessonListItem.isPurchased = true
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            "home_activity_result" -> {
                // Repeats the 3012 path of onActivityResult for results that arrive by broadcast.
                // A missing extra reads as 0, which matches nothing here.
                val requestCode = intent.getIntExtra(
                    "home_activity_result_request_code_key",
                    0,
                )
                if (requestCode == 3012) {
                    presenter.onHomeActivityResult()
                }
            }
            "grade.changed" -> {
                if (isAdded && view != null) {
                    presenter.onGradeChanged()
                }
            }
            "user.paid.type.changed" -> {
                // Both extras may be null; they are passed to the presenter unchanged.
                val oldType = intent.getStringExtra("user.paid.type.changed.old.type")
                val newType = intent.getStringExtra("user.paid.type.changed.new.type")
                presenter.onPaidTypeChanged(oldType, newType)
            }
            "live_session_ended_event_key" -> {
                val ep = LiveIntentUtils.getEndedEpisodeId(intent)
                // Only ids above 0 are acted on: the live zone is loaded again, so the ended
                // session leaves it.
                if (ep > 0 && headerViews.topSection?.liveZoneView != null) {
                    presenter.onLiveZoneRefresh("sessionEnded")
                }
            }
            else -> {}
        }
    }
}
