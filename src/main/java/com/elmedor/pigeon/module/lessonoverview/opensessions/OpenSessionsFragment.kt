/*
 * Runs the open-sessions list screen as the view half of an MVP pair. It builds the presenter from
 * the grade and the first selected episode found in its arguments. The presenter then drives the
 * screen through the OpenSessionsView methods, which swap list items, switch between loading,
 * empty, error and content states, and fill the exit and bottom recommendation panels. Broadcasts,
 * activity results, back presses and permission results go the other way and become presenter
 * calls. The calendar permission flow shares state between showCalendarDialog and
 * onRequestPermissionsResult through permissionCallback and
 * OpenSessionsPermissions.pendingRequest.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.set
import androidx.core.text.toSpannable
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.module.chat.list.ChatSpanHelper
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewMainBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.isApproxEqual
import com.elmedor.android.common.extension.roughTestEq
import com.elmedor.android.common.extension.fitNavigationBar
import com.elmedor.android.common.extension.updatePadding
import com.elmedor.android.common.extension.toRouteUri
import com.elmedor.android.common.text.span.ColorSpan
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.DisplayUtils
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.StringUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.LiveIntentUtils
import com.elmedor.android.mediator.live.LiveNavigator
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.android.mediator.payment.PaymentUris
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.calendar.CalendarHelper
import com.elmedor.pigeon.infra.calendar.CalendarDialog
import com.elmedor.pigeon.infra.calendar.CalendarListener
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.permission.PermissionHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo
import com.elmedor.pigeon.module.lesson.base.SalesSummaryFactory
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionReplayTitle
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.ExitClassroomHolder
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionsFooterView
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.helper.CreateOrderErrorHandler
import java.text.NumberFormat
import java.util.Locale
import permissions.dispatcher.PermissionUtils

class OpenSessionsFragment
  : BaseMVPFragment<OpenSessionsView, OpenSessionsPresenter>(), OpenSessionsView {

    // contentTopOffset is computed once, when the companion is first loaded. initView reuses it
    // for both the title padding and the header height.
    companion object {

        // Height of the navigation bar plus the status bar
        @JvmField
        val contentTopOffset = ResourceUtils.getDimensionPixelSize(R.dimen.tutor_navbar_height) +
            DisplayUtils.getStatusBarHeight()

        /**
         * createPresenter reads this as an Int. A missing value, or one that is not an Int, falls
         * back to the user's grade value.
         */
        const val ARG_GRADE_ID = "OpenSessionsFragment.arg_grade_id"
    }

    // On a fresh create, onCreate sets this to the first episode id in the arguments. Otherwise it
    // stays 0 and is passed as 0 to the presenter.
    private var firstSelectedId = 0

    // Set by the calendar dialog's onNeedPermission and invoked with (false, true) by
    // onCalendarPermissionDenied, so the dialog learns that the request failed and is over.
    var permissionCallback: ((requestSuccess: Boolean, alreadyFinish: Boolean) -> Unit)? = null

    // ViewBinder calls requireView, so neither this nor anything reached through binding may be
    // touched before the fragment's view exists.
    private val _binding by LazyBinding(ViewBinder())

    val binding: LessonOverviewMainBinding
        get() = _binding

    override fun getPageName() = "openSessions"

    // Built on first use in initView, where it is attached as the adapter's footer.
    private val footerView: OpenSessionsFooterView by lazy {
        OpenSessionsFooterView(requireContext())
    }

    // The grade comes from ARG_GRADE_ID, with the user's grade as the fallback. firstSelectedId is
    // whatever onCreate has stored by the time the presenter is requested.
    override fun createPresenter(): OpenSessionsPresenter {
        val defaultGradeId = Mediator.userService().getGradeValue()
        val gradeId = arguments?.get(ARG_GRADE_ID) as? Int ?: defaultGradeId
        return OpenSessionsPresenterImpl(gradeId, firstSelectedId)
    }

    // Wraps binding.stateView. The loading, empty and error methods all go through it.
    val stateView: LoadingStateView by lazy {
        LoadingStateView(binding.stateView)
    }

    // Maps each item class the presenter may put in showSessions to its view factory. The
    // session-item and task factories get this fragment so they can call back into it.
    val adapter: RecyclerAdapter by lazy {
        RecyclerAdapter().apply {
            typeRegistry.register(OpenSessionItem::class.java, OpenSessionItemViewFactory(this@OpenSessionsFragment))
            typeRegistry.register(OpenSessionReplayTitle::class.java, OpenSessionReplayTitleViewFactory())
            typeRegistry.register(FreshUserTaskEntry::class.java, FreshUserTaskFactory(this@OpenSessionsFragment))
        }
    }

    val controller by lazy {
        OpenSessionItemActionListener(this)
    }

    // Nullable and created on first use through LiveService. The only use is in onActivityResult
    // for request code 211, and nothing happens there when it is null.
    private val liveModule: LiveNavigator? by lazy {
        Mediator.get(LiveService::class.java).createLiveFragment(this, 0)
    }

    private val scrollListener by lazy {
        OpenSessionsScrollListener(this)
    }

    private val offsetListener by lazy {
        OpenSessionsAppBarListener(this)
    }

    // Holds the exit-classroom panel. Its exitShown flag is shared by showRecommendation (which
    // sets it), onBackPressed (which reads and clears it) and hideRecommendation (which clears
    // it).
    private val recommendView by lazy {
        ExitClassroomHolder(binding.root, ExitClassroomCallback(this))
    }

    // Logs url with a status extra of "completed" or "unCompleted", taken from the flag.
    fun logEventWithStatus(url: String, completed: Boolean) {
        val status = if (completed) "completed" else "unCompleted"
        val logger = FrogTracker.create()
        logger.extra("status", status)
        logger.log(url)
    }

    fun createFrogLogger(): FrogTracker = FrogTracker.create()

    override fun getLayoutId() = R.layout.tutor_fragment_open_sessions

    // Returns -1..-1 when the list has no LinearLayoutManager. Otherwise it returns the
    // first-to-last visible adapter positions, both inclusive.
    override fun getVisibleRange(): IntRange {
        val manager = binding.recyclerView?.layoutManager as? LinearLayoutManager
            ?: return -1 .. -1
        return manager.findFirstVisibleItemPosition() .. manager.findLastVisibleItemPosition()
    }

    // Replaces the whole item list and redraws every row. No diffing is done, so callers pass the
    // complete list each time.
    override fun showSessions(sessions: List<Any>) {
        adapter.items.clear()
        adapter.items.addAll(sessions)
        adapter.notifyDataSetChanged()
    }

    override fun showBookSuccess() {
        ToastUtils.showShort(R.string.tutor_book_success)
    }

    // Uses the same builder call as enterReplay, apart from the boolean and the final number
    // (false, 60 here against true, 28 there). enterRoom is this call with lessonId 0.
    override fun enterLiveRoom(lessonId: Int, episodeId: Int) {
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(lessonId, episodeId, 0, null, null, false, 60), null)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    // The action strings here must match getBroadcastActions, or the event is never delivered.
    override fun onBroadcastReceived(context: Context, intent: Intent) {
        when (intent.action) {
            "login" -> {
                // After login, the login helper is attached to this fragment and the presenter is
                // told so it can reload.
                Mediator.loginHelper().attachFragment(this, null)
                presenter.onUserLoggedIn()
            }
            "order.pay.success" -> {
                presenter.onPaySuccess()
            }
            "live_session_ended_event_key" -> {
                val episodeId = LiveIntentUtils.getEndedEpisodeId(intent)
                // Finds the first ongoing live item for the episode that just ended. The result is
                // -1 when no such item is shown.
                val position = adapter.items.indexOfFirst {
                    it is OpenSessionItem
                            && it.isLiveOngoing
                            && it.episodeId == episodeId
                }
                // A -1 position fails this check, so an ended episode that is not on screen
                // triggers neither a row update nor a refresh.
                if (position in 0..adapter.items.size) {
                    adapter.notifyItemChanged(position)
                    presenter.refreshSessions()
                }
            }
        }
    }

    // The listeners added here are removed in onDestroyView. The footer is added only after the
    // adapter is attached. The display event is logged each time the view is initialized.
    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            appBarLayout.addOnOffsetChangedListener(offsetListener)
            val text = ResourceUtils.getString(R.string.tutor_open_sessions_header_title)
            val headerTitle = text.toSpannable()
            // The androidx set operator spans range.start to range.endInclusive, so 0..text.length
            // covers the whole title with the two-colour gradient.
            headerTitle[0..text.length] = ColorSpan(
                text,
                text,
                Color.parseColor("#4E6AFF"),
                Color.parseColor("#FF3459")
            )
            contentInfo.titleView.text = headerTitle
            contentInfo.titleView.updatePadding(top = contentTopOffset)
            contentInfo.root.updateLayoutParams {
                // Grows the header by the top offset minus 60dp. For example, with an offset of
                // 250px at density 3, 60dp is 180px, so the height grows by 70px.
                height += contentTopOffset - (60 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.addFooterView(footerView)
            recyclerView.addOnScrollListener(scrollListener)
            FrogTracker.create().log("/event/OpenSessions/Display")
            WindowUtils.setStatusBarPaddingViewHeight(dividerView)
            bannerView.fitNavigationBar(0)
            root.findViewById<View>(R.id.exitClassRoomViewStub)?.fitNavigationBar(0)
        }
    }

    // The first back press only hides a shown exit panel and clears exitShown. A later press
    // finishes the page. Returning true in both cases keeps the host from handling back itself.
    override fun onBackPressed(): Boolean {
        val entryViews = recommendView
        var handled = false
        if (entryViews.exitShown) {
            entryViews.inflatedBinding?.root?.visibility = View.GONE
            entryViews.exitShown = false
            handled = true
        }
        if (!handled) {
            finish()
        }
        return true
    }

    // True only when the list can still scroll toward its end. A missing recycler view gives
    // false.
    fun canScrollDown(): Boolean {
        return binding.recyclerView?.canScrollVertically(1) == true
    }

    // Reports the failure to the calendar dialog, then sends the user to the app's settings page
    // so the permission can be granted by hand.
    fun onCalendarPermissionDenied() {
        permissionCallback?.invoke(false, true)
        context?.let { PermissionHelper.openAppDetailSettingPage(it, null) }
    }

    // alpha is expected in 0..1. For example, 0.5 gives an ARGB alpha of 127 on white. The title
    // text stays invisible below 0.7, and the bottom divider appears only when alpha is about 1.
    fun updateHeaderAlpha(alpha: Float) {
        val color = Color.argb((alpha * 255).toInt(), 255, 255, 255)
        binding.dividerView.setBackgroundColor(color)
        binding.titleNavigation.apply {
            setBackgroundColor(color)
            findViewById<TextView>(R.id.titleText)?.visibility =
                if (alpha < 0.7f) View.INVISIBLE else View.VISIBLE
            findViewById<View>(R.id.bottomDivider)?.visibility =
                if (alpha.isApproxEqual(1.0f)) View.VISIBLE else View.GONE
        }
    }

    override fun showCalendarDialog(calendarEvent: CalendarEvent) {
        // Nothing is shown when the fragment has no activity.
        activity?.let { context ->
            CalendarDialog(
                context,
                calendarEvent,
                object : CalendarListener {
                    override fun onShow() {
                        FrogTracker.create().log("/event/OpenSessions/CalendarPopup/Display")
                    }

                    override fun onNeedPermission(
                        calendarEvent: CalendarEvent,
                        requestListener: (requestSuccess: Boolean, alreadyFinish: Boolean) -> Unit
                    ) {
                        // Kept so the permission result can be reported back to this dialog later.
                        permissionCallback = requestListener
                        val hostActivity = requireActivity()
                        val calendarPermissions = OpenSessionsPermissions.PERMISSIONS
                        // When the permissions are already held, the event is added at once and no
                        // system prompt appears.
                        if (PermissionUtils.hasSelfPermissions(hostActivity, *calendarPermissions)) {
                            CalendarHelper.addEvent(
                                this@OpenSessionsFragment,
                                calendarEvent,
                                CalendarPopupResultCallback(this@OpenSessionsFragment)
                            )
                        } else {
                            // The pending request is stored before asking.
                            // onRequestPermissionsResult matches request code 0, calls grant on
                            // it, and then clears it.
                            OpenSessionsPermissions.pendingRequest =
                                OpenSessionsCalendarPermissionRequest(this@OpenSessionsFragment, calendarEvent)
                            requestPermissions(calendarPermissions, 0)
                        }
                    }
                }
            ).show()
        }
    }

    // showLoading, showEmpty and showError each force the header to full opacity, because the list
    // is not there to drive updateHeaderAlpha through scrolling.
    override fun showLoading() {
        stateView.showLoading()
        updateHeaderAlpha(1f)
    }

    override fun toLogin() {
        Mediator.userService().login(requireContext(), null)
    }

    override fun openWebPage(url: String) {
        UriRouterRegistry.route(this, url.toRouteUri(), null)
    }

    override fun dismissDialog() {
        hideLoading()
    }

    // Hands the order to the payment route as a Serializable keyed by the OpenOrder class name,
    // with its keyfrom and request code 115 under the router's key.
    override fun showPaymentDialog(openOrder: OpenOrder) {
        UriRouterRegistry.route(
            this,
            PaymentUris.PAY_URI,
            Bundle().apply {
                putSerializable(OpenOrder::class.java.name, openOrder)
                putString("keyfrom", openOrder.keyfrom)
                putInt("com.elmedor.android.common.router.REQUEST_CODE", 115)
            }
        )
    }

    override fun showEmpty() {
        stateView.listStateView.showEmpty(R.drawable.tutor_no_sessions, ResourceUtils.getString(R.string.tutor_sessions_empty_text))
        stateView.listStateView.visibility = View.VISIBLE
        updateHeaderAlpha(1f)
    }

    override fun showReplayError() {
        ToastUtils.showShort(R.string.tutor_outline_enter_replay_error_tip)
    }

    override fun enterRoom(episodeId: Int) {
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(0, episodeId, 0, null, null, false, 60), null)
    }

    override fun enterReplay(lessonId: Int, episodeId: Int) {
        UriRouterRegistry.route(this, LiveUriBuilder.buildEnterLiveUri(lessonId, episodeId, 0, null, null, true, 28), null)
    }

    // The display event is logged only on a change from not visible to visible, not on repeated
    // calls while the entry is already shown.
    override fun setBottomEntryVisible(visible: Boolean) {
        if (binding.bannerView.visibility != View.VISIBLE) {
            if (visible) {
                FrogTracker.create().log("/event/OpenSessions/BottomButton/Display")
            }
        }
        binding.bannerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Fills and shows the exit panel when info asks for the recommendation. Otherwise it hides the
    // panel. exitShown follows pauseClassroom, so a paused classroom makes the next back press
    // close the panel instead of the page.
    override fun showRecommendation(
        info: OpenSessionRecommendBCInfo?,
        sessionEnded: Boolean,
        pauseClassroom: Boolean
    ) {
        val entryViews = recommendView
        // The presenter is captured in a local, so every click listener set below calls this same
        // instance.
        val presenter = presenter
        if (info != null && info.shouldShowBcRecommend) {
            FrogTracker.create().log("/event/OpenSessions/OutRoomWithBC/Display")
            entryViews.exitShown = pauseClassroom
            entryViews.binding.root.setOnClickListener {
                presenter.exitClassroom()
            }
            val bcView = entryViews.binding.exitItemView
            val product = info.product
            val lesson = info.lesson
            val coupon = info.coupon
            if (lesson != null && product != null) {
                val lessonTitle = lesson.outRoomRecommendTitle ?: ""
                val spanTitle = ColorSpan(
                    lessonTitle,
                    lessonTitle,
                    Color.parseColor("#3B82F6"),
                    Color.parseColor("#A855F7")
                )
                val titleBuilder = ChatSpanHelper.buildSpannable(lessonTitle)
                // The gradient is applied only when the builder's start is before its end, so an
                // empty range gets no span.
                if (titleBuilder.start < titleBuilder.end) {
                    titleBuilder.spannable.setSpan(spanTitle, titleBuilder.start, titleBuilder.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                bcView.binding.title.text = titleBuilder.spannable
                bcView.binding.firstClass.text = lesson.lessonTitle
                bcView.binding.date.text = TimeUtils.formatTimeRange(lesson.startTime, lesson.endTime)
                // Subject names are joined with " | ". A subject with a null name adds an empty
                // segment, and a null list leaves the text null.
                bcView.binding.subject.text = lesson.subjects?.joinToString(" | ") { it.name.orEmpty() }
                bcView.binding.teacher.setTeachers(lesson.teachers)
                bcView.binding.priceLayout.visibility = if (product.isPriceUsedCoupon) View.VISIBLE else View.GONE
                bcView.binding.coupon.setCoupon(coupon)
                val display = SalesSummaryFactory.buildSalesSummary(product)
                val price = display.price.toString().formatPrice()
                val priceBuilder = SpannableBuilder()
                val priceFormat = R.string.tutor_open_session_recommend_bc_price_format
                priceBuilder.append(ResourceUtils.formatString(priceFormat, price))
                // The struck-through original price is added only when it is non-zero and differs
                // from the price. For example, price 99.0 with an original of 199.0 shows both,
                // while an original of 0.0 or 99.0 shows only the price.
                val hasOriginalPrice = !display.originalPrice.roughTestEq(0.0)
                val differsFromPrice = !display.originalPrice.roughTestEq(display.price)
                if (hasOriginalPrice && differsFromPrice) {
                    val originalPriceText = ResourceUtils.formatString(
                        priceFormat,
                        display.originalPrice.toString().formatPrice()
                    )
                    priceBuilder.append(" ")
                    priceBuilder.append(originalPriceText)
                    // The size, colour and strikethrough all apply to the builder's current
                    // start..end range. The strike is skipped when that range is empty.
                    priceBuilder.setSize((18 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt(), false)
                    priceBuilder.setColor(ResourceUtils.getColor(R.color.tutor_color_std_C003))
                    val strikethrough = StrikethroughSpan()
                    if (priceBuilder.start < priceBuilder.end) {
                        priceBuilder.spannable.setSpan(strikethrough, priceBuilder.start, priceBuilder.end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                bcView.binding.price.text = priceBuilder.spannable
            }
            entryViews.binding.exitItemView.couponItemView.setOnCouponExpired {
                presenter.refreshUpgradeItem()
            }
            // The action label depends on whether the session has ended or is still live.
            entryViews.binding.actionView.text = if (sessionEnded) {
                ResourceUtils.getString(R.string.tutor_open_session_exit_session_ended)
            } else {
                ResourceUtils.getString(R.string.tutor_open_session_exit_session_living)
            }
            entryViews.binding.descriptionView.setOnClickListener {
                presenter.onExitRecommendButtonClick(info)
            }
            entryViews.binding.exitItemView.setOnClickListener {
                presenter.jumpToRecommendClass(info)
            }
            entryViews.binding.root.visibility = View.VISIBLE
        } else {
            // Uses only the nullable inflatedBinding, so nothing happens when it is null.
            entryViews.inflatedBinding?.root?.visibility = View.GONE
        }
    }

    // Codes 210 and 211 are handled here without checking resultCode. Any other code goes to the
    // superclass.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            210 -> {
                // Only the first episode id in the returned list is passed on. A missing extra or
                // an empty list does nothing.
                data?.getIntegerArrayListExtra(Mediator.get(LiveService::class.java).getEpisodeIdsKey())?.firstOrNull()?.let {
                    presenter.handleSelectedId(it)
                }
            }
            211 -> {
                liveModule?.startLive(data, false)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Arguments are read only when there is no saved state. After a restore, firstSelectedId keeps
    // its default of 0.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val key = Mediator.get(LiveService::class.java).getEpisodeIdsKey()
            val ids = arguments?.get(key) as? List<*> ?: emptyList<Int>()
            // For example, a list of [42, 7] under the LiveService key gives 42, while no list or
            // an empty one gives 0.
            firstSelectedId = (ids.firstOrNull() as Int?) ?: 0
        }
    }

    // Undoes the listener registration from initView before the view goes away, so neither
    // listener reaches a destroyed view.
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        requestedPermissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults)
        // Request code 0 is the one used in showCalendarDialog.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // When every result is granted, the pending request stored before the prompt
                // carries on with adding the event.
                OpenSessionsPermissions.pendingRequest?.grant()
            } else {
                val calendarPermissions = OpenSessionsPermissions.PERMISSIONS
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *calendarPermissions)) {
                    onCalendarPermissionDenied()
                } else {
                    onCalendarPermissionDenied()
                }
            }
            // The pending request is cleared for both grant and denial, so a later result cannot
            // reuse it.
            OpenSessionsPermissions.pendingRequest = null
        }
    }

    // The presenter is told on every resume, and the status bar style is reapplied each time.
    override fun onResume() {
        super.onResume()
        presenter.onPageResume()
        WindowUtils.setStatusBarStyle(requireActivity().window, 0)
    }

    // The exception is not used. Only the retry action reaches the state view.
    override fun showError(e: TutorApiException?, retry: (() -> Unit)?) {
        stateView.showError(retry)
        updateHeaderAlpha(1f)
    }

    override fun showContent() {
        stateView.showContent()
    }

    override fun showToast(message: String) {
        ToastUtils.showText(message)
    }

    override fun openUrl(url: String) {
        UriRouterRegistry.route(this, url.toRouteUri(), null)
    }

    // BundleMapper turns the Bundle given by the order-error handler into a string map before it
    // reaches onLoaded.
    override fun showApiError(
        e: TutorApiException,
        onLoaded: (Map<String, String>) -> Unit
    ) {
        CreateOrderErrorHandler.handleCreateOrderFailure(this, e, null, BundleMapper(onLoaded), 4)
    }

    // Must stay in step with the cases in onBroadcastReceived.
    override fun getBroadcastActions() = arrayOf(
        "order.pay.success",
        "login",
        "live_session_ended_event_key"
    )

    private fun String.formatPrice() = StringUtils.formatPrice(this)

    override fun showBottomBcEntry(info: OpenSessionRecommendBCInfo?) {
        // Without a recommendation, the list's bottom padding goes back to 0 and the banner
        // content is left as it was. Visibility is handled separately by setBottomEntryVisible.
        if (info == null || !info.shouldShowBcRecommend) {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                0
            )
            return
        }
        val target = binding.bannerView
        // Once the banner has a settled layout, its height can be used as the list's bottom
        // padding right away, so the last rows are not hidden behind it.
        if (target.isLaidOut && !target.isLayoutRequested) {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                target.height
            )
        } else {
            // Otherwise a one-shot listener waits for the next layout, removes itself first so it
            // runs only once, and then applies the measured height.
            target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.recyclerView.setPadding(
                        binding.recyclerView.paddingLeft,
                        binding.recyclerView.paddingTop,
                        binding.recyclerView.paddingRight,
                        v.height
                    )
                }
            })
        }
        val entryView = binding.bannerView
        val onEntryClick = { clickedInfo: OpenSessionRecommendBCInfo ->
            presenter.onBottomBcEntryClick(clickedInfo)
        }
        entryView.binding.promotionTitleView.text = info.lesson?.promotionTitle ?: ""
        val enrolledCount = info.enrolledBcUserCount
        // The joined count is shown only when it is positive.
        entryView.binding.joinedCountView.visibility = if (enrolledCount > 0) View.VISIBLE else View.GONE
        val countText = ResourceUtils.formatString(
            R.string.tutor_open_session_recommend_bc_joined_count_format,
            NumberFormat.getNumberInstance(Locale("en")).format(enrolledCount)
        )
        val countBuilder = ChatSpanHelper.buildSpannable(countText)
        // The count part and the appended suffix each get their own colour. Each setColor call is
        // made right after its text is added.
        countBuilder.setColor(ResourceUtils.getColor(R.color.tutor_open_session_recommend_bc_joined_count))
        countBuilder.append(" ")
        countBuilder.append(ResourceUtils.getString(R.string.tutor_open_session_recommend_bc_joined_count_suffix))
        countBuilder.setColor(ResourceUtils.getColor(R.color.tutor_color_std_white))
        entryView.binding.joinedCountView.text = countBuilder.spannable
        val price = info.product?.price ?: 0.0
        // A negative price hides both price views and raises an assertion naming the lesson id. A
        // missing product counts as 0.0 and is shown.
        if (price < 0.0) {
            entryView.binding.priceView.visibility = View.GONE
            entryView.binding.originalPriceView.visibility = View.GONE
            AssertUtil.assertTrue(false, "negative price of ${info.lesson?.lessonId}", null)
        } else {
            entryView.binding.priceView.visibility = View.VISIBLE
            val priceFormat = R.string.tutor_open_session_recommend_bc_price_format
            entryView.binding.priceView.text =
                ResourceUtils.formatString(priceFormat, price.toString().formatPrice())
            val originalPrice = info.product?.originalPrice ?: 0.0
            // Unlike the exit panel, this uses a strictly greater check. For example, with a price
            // of 99.0, an original of 199.0 is shown and one of 99.0 is hidden.
            val showOriginalPrice = originalPrice > price
            entryView.binding.originalPriceView.visibility = if (showOriginalPrice) View.VISIBLE else View.GONE
            if (showOriginalPrice) {
                entryView.binding.originalPriceView.text =
                    ResourceUtils.formatString(priceFormat, originalPrice.toString().formatPrice())
            }
        }
        val learnMore = ResourceUtils.getString(R.string.tutor_open_session_recommend_bc_learn_more_btn)
        val learnMoreText = learnMore.toSpannable()
        // Covers the whole label with the gradient, in the same way as the header title in
        // initView.
        learnMoreText[0..learnMore.length] = ColorSpan(
            learnMore,
            learnMore,
            Color.parseColor("#3DA6FF"),
            Color.parseColor("#8B53FF")
        )
        entryView.binding.learnMoreView.text = learnMoreText
        entryView.binding.root.setOnClickListener {
            onEntryClick(info)
        }
    }

    override fun setSelectedTab(tabId: Int) {}

    // A retry runs presenter.onRetryClick. No exception is passed on.
    override fun showRetry() = showError(null) { presenter.onRetryClick() }

    override fun hideRetry() = showContent()

    override fun isEmptyState(): Boolean = adapter.items.isEmpty()

    override fun hideEmpty() = showContent()

    // Converts an end-exclusive range into a count. For example, start 2 and end 5 refresh 3 rows
    // (2, 3 and 4).
    override fun notifyItemsRangeChanged(start: Int, end: Int) = adapter.notifyItemRangeChanged(start, end - start)

    override fun hideRecommendation(info: OpenSessionRecommendBCInfo?) {
        recommendView.inflatedBinding?.root?.visibility = View.GONE
        recommendView.exitShown = false
    }

    override fun setRefreshEnabled(enabled: Boolean) {}

    // Unlike notifyItemsRangeChanged, this already receives a count and passes it straight
    // through.
    override fun updateRange(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeChanged(positionStart, itemCount)

    override fun showTitle(title: String) = binding.titleNavigation.setTitle(title)

    override fun showNotice(notice: String) = ToastUtils.showText(notice)

}
