package com.elmedor.pigeon.module.webview.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.android.common.webview.bean.CloseWebViewBean
import com.elmedor.android.common.webview.bean.OpenWebViewBean
import com.elmedor.android.common.webview.bean.SetLeftButtonBean
import com.elmedor.android.common.webview.bean.SetRightButtonBean
import com.elmedor.android.common.webview.bean.SetTitleBean
import com.elmedor.ga.GaLogger
import com.elmedor.pigeon.helper.AppConfigHelper
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.module.base.user.helper.CreateTrialAccountLambda
import com.elmedor.pigeon.module.payment.base.model.OrderPaidBroadcaster
import com.elmedor.pigeon.module.webview.helper.JsPrefHolder
import com.elmedor.pigeon.module.webview.jsinterface.bean.AddAlarmBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.InAppEventBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.NotifySaleStateChangedBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.QueryAlarmBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.QueryAlarmResult
import com.elmedor.pigeon.module.webview.jsinterface.bean.StartTrialBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.TrustedCountBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.TrustedCountResult
import com.elmedor.pigeon.module.webview.base.browser.BrowserView
import com.elmedor.pigeon.module.webview.jsinterface.JsBridge
import com.elmedor.pigeon.module.webview.jsinterface.bean.CalendarEventAddResult
import com.elmedor.pigeon.module.webview.jsinterface.bean.CalendarEventBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.ContentShareBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.HonorShareBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.PlaySoundBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.EnterLiveBean
import com.elmedor.android.mediator.live.LiveUriBuilder
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.webview.jsinterface.bean.RewardDialogBean
import com.elmedor.pigeon.module.reward.dialog.RewardDialog
import com.elmedor.pigeon.module.reward.model.CoinRewardType
import com.elmedor.pigeon.module.reward.model.RewardModel
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetOnCouponDisplayChangeBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.TopBarTransitionBean
import com.elmedor.pigeon.module.webview.jsinterface.bean.VisibilityChangeBean
import kotlinx.coroutines.launch
import com.yuantiku.android.common.util.StringEncoder
import permissions.dispatcher.PermissionUtils

/**
 * The browser of the app's pages: the "CommonWebView" bridge of its base, plus the older
 * [JsBridge] ("JsBridge" in page script) with the top bar transition, share, coin rank, calendar,
 * class alarm, sound, coin reward, enter-live, trial, trusted count, sale state, event and coupon
 * calls.
 */
open class WebInterfaceBrowserFragment : CommonWebInterfaceBrowserFragment() {

    lateinit var jsBridge: JsBridge

    @JvmField
    var topBarBean: TopBarTransitionBean? = null

    /** The last progress of the top bar over the banner (0: transparent, 1: opaque); -1 unknown. */
    @JvmField
    var topBarProgress = -1.0f

    val topBarAnimator: TopBarAnimator by lazy { TopBarAnimator() }

    /** The calendar or alarm call waiting for its events to be written. */
    var pendingCalendarBean: BaseBean? = null

    val parentActivity: Activity?
        get() = activity

    @JvmField
    var showShareButton = false

    override fun initBrowser(view: BrowserView) {
        super.initBrowser(view)
        jsBridge = JsBridge(view)
        jsBridge.callbacks.apply {
            put(SetTitleBean::class.java, SetTitleHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(SetLeftButtonBean::class.java, SetLeftButtonHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(SetRightButtonBean::class.java, SetRightButtonHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(OpenWebViewBean::class.java, OpenWebViewHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(CloseWebViewBean::class.java, CloseWebViewHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(VisibilityChangeBean::class.java, VisibilityChangeHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(SetOnCouponDisplayChangeBean::class.java, SetOnCouponDisplayChangeHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(TopBarTransitionBean::class.java, TopBarTransitionHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(ContentShareBean::class.java, ContentShareHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(HonorShareBean::class.java, HonorShareHandler<BaseBean>(this@WebInterfaceBrowserFragment))
            put(PlaySoundBean::class.java, BridgeHandler<PlaySoundBean> { bean ->
                if (bean != null) PlaySoundAction(this@WebInterfaceBrowserFragment, bean)()
            })
            put(CalendarEventBean::class.java, BridgeHandler<CalendarEventBean> { bean ->
                if (bean != null) addCalendarEvent(bean)
            })
            put(EnterLiveBean::class.java, BridgeHandler<EnterLiveBean> { bean ->
                // The user's grade (4), no launchFrom (16), not a replay (32).
                if (bean != null) UriRouterRegistry.route(this@WebInterfaceBrowserFragment,
                    LiveUriBuilder.buildEnterLiveUri(bean.lessonId, bean.episodeId, 0, StringEncoder.encode(bean.exitLiveTargetUrl), "", false, 52), null)
            })
            put(RewardDialogBean::class.java, BridgeHandler<RewardDialogBean> { bean ->
                if (bean != null) RewardDialog(requireActivity(), 0, 2).apply {
                    rewardModel = RewardModel(bean.coinCount, bean.title, bean.type ?: CoinRewardType.COMMON.value)
                }.show()
            })
            put(AddAlarmBean::class.java, BridgeHandler<AddAlarmBean> { bean -> if (bean != null) addAlarm(bean) })
            put(QueryAlarmBean::class.java, BridgeHandler<QueryAlarmBean> { bean ->
                bean?.trigger(browserView, null, QueryAlarmResult(JsPrefHolder.prefs.getBoolean(alarmKey(bean.sessionId), false)))
            })
            put(TrustedCountBean::class.java, BridgeHandler<TrustedCountBean> { bean ->
                bean?.trigger(browserView, null, TrustedCountResult(AppConfigHelper.appDownloadCount))
            })
            put(InAppEventBean::class.java, BridgeHandler<InAppEventBean> { bean -> if (bean != null) GaLogger.logEvent(bean.name) })
            put(NotifySaleStateChangedBean::class.java, BridgeHandler<NotifySaleStateChangedBean> { bean ->
                if (bean != null && bean.purchased) OrderPaidBroadcaster.broadcastPaidLessonIds(arrayOf(bean.lessonId))
            })
            put(StartTrialBean::class.java, BridgeHandler<StartTrialBean> { bean -> if (bean != null) startTrial(bean) })
        }
        view.addJavascriptInterface(jsBridge, "JsBridge")
    }

    /** Writes the page's event into the calendar, asking for the calendar permission first. */
    fun addCalendarEvent(bean: CalendarEventBean) {
        addCalendarEvent(bean, CalendarEvent(bean.title, bean.startTime, bean.endTime, bean.description))
    }

    /** The page's class alarm: the session goes into the calendar with a reminder 10 minutes before it starts. */
    fun addAlarm(bean: AddAlarmBean) {
        addCalendarEvent(bean, CalendarEvent(bean.sessionName, bean.sessionStartTime, bean.sessionStartTime).apply { reminderMinutes = 10 })
    }

    fun alarmKey(sessionId: Int) = "alarm_session_$sessionId"

    private fun addCalendarEvent(bean: BaseBean, event: CalendarEvent) {
        pendingCalendarBean = bean
        if (PermissionUtils.hasSelfPermissions(requireContext(), *CalendarPermissions.calendarPermissions)) {
            addCalendarEvents(event)
        } else {
            CalendarPermissions.pendingRequest = CalendarPermissionRequest(this, event)
            requestPermissions(CalendarPermissions.calendarPermissions, 2)
        }
    }

    fun addCalendarEvents(event: CalendarEvent) {
        lifecycleScope.launch { AddCalendarEventsAction(event, this@WebInterfaceBrowserFragment)() }
    }

    /** Answers the waiting calendar call. */
    fun onAddCalendarEventsResult(success: Boolean) {
        (pendingCalendarBean as? AddAlarmBean)?.let { if (success) JsPrefHolder.prefs.putBoolean(alarmKey(it.sessionId), true) }
        pendingCalendarBean?.trigger(browserView, null, CalendarEventAddResult(success))
        pendingCalendarBean = null
    }

    /** The page's trial class: the backend makes a trial account in the page's grade, then the class's room opens. */
    fun startTrial(bean: StartTrialBean) {
        lifecycleScope.launch {
            if (CreateTrialAccountLambda(bean.grade)() > 0) {
                UriRouterRegistry.route(this@WebInterfaceBrowserFragment,
                    LiveUriBuilder.buildEnterLiveUri(bean.lessonId, bean.episodeId, 0, "", "", false, 60), null)
            }
        }
    }

    /** Only the live-sale browser shows coupons; here the call is accepted and not answered. */
    open fun setOnCouponDisplayChange(bean: SetOnCouponDisplayChangeBean) {
    }

    /** Results of pages this browser started, after the base handled its own. */
    open fun onBrowserActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onBrowserActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                CalendarPermissions.pendingRequest?.grant()
            } else {
                onAddCalendarEventsResult(false)
            }
            CalendarPermissions.pendingRequest = null
        }
    }

    /** The page is loaded by [loadContent], which a browser with other content overrides. */
    override fun loadUrl() {
        loadContent()
    }

    open fun loadContent() {
        super.loadUrl()
    }

    /** With a banner the bar starts transparent over it and turns opaque as the page scrolls. */
    fun isTopBarTransparent(): Boolean = (topBarBean?.bannerAspectRatio ?: 0f) > 0f

    /** The bar's opacity when fully shown: that of the page's nav colour, opaque without one. */
    fun getTopBarAlpha(): Float {
        val color = topBarBean?.navColor ?: return 1f
        return runCatching { Color.alpha(Color.parseColor(color)) / 255f }.getOrDefault(1f)
    }

    /** How far the page has scrolled over its banner, from 0 to 1. */
    fun getTopBarProgressTarget(): Float {
        val bannerHeight = browserView.width * (topBarBean?.bannerAspectRatio ?: 0f)
        if (bannerHeight <= 0f) return 1f
        return (browserView.scrollY / bannerHeight).coerceIn(0f, 1f)
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        if (topBarBean != null && isTopBarTransparent()) {
            topBarAnimator.setProgress(getTopBarProgressTarget())
        }
    }

    /** Fades the head (title bar) in as the progress over the banner grows. */
    inner class TopBarAnimator {
        @JvmField
        var target = 1.0f

        fun setProgress(progress: Float) {
            topBarProgress = progress
            headView.alpha = target * progress
        }
    }
}
