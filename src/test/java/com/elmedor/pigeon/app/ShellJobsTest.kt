/*
 * Drives the app shell under Robolectric against BackendStandIn by clicking real views and
 * asserting on tab state, dialogs, started intents and the requests the backend recorded. setUp
 * starts the backend and signs the user out, so any test that needs a session calls logIn or an
 * OTP login itself. Screens are launched through helpers that follow the launcher's path: a splash
 * starts home, and home opens a splash for result over itself. Every launched controller is kept
 * in `started` and destroyed in reverse order after the test, along with any custom routers.
 * Asynchronous work is awaited by polling in waitUntil, which idles the main looper between
 * checks.
 */
package com.elmedor.pigeon.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.elmedor.pigeon.module.appwidget.UpcomingAgendaWidget
import android.widget.TextView
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.module.network.diagnose.NetworkDiagnoseFragment
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserDialog
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.helper.HomePopupDialog
import com.elmedor.pigeon.helper.HomePopupHelper
import com.elmedor.pigeon.infra.gradeselect.GradeSelectDialog
import com.elmedor.pigeon.usercollect.UserInfoCollectDialog
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.pigeon.infra.share.dialog.ImageShareDialog
import com.elmedor.pigeon.module.userCenter.dialog.ExplorerBadgeDialog
import com.elmedor.pigeon.module.userCenter.dialog.ScholarDetailDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.pigeon.activity.HomeActivity
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback
import com.elmedor.pigeon.module.splash.SplashActivity
import org.robolectric.RuntimeEnvironment
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.VersionCheckTask
import com.elmedor.pigeon.helper.VersionHelper
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.infra.router.BaseRouter
import com.elmedor.pigeon.infra.router.InvalidUriRouter
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.serverexception.DialogRouter
import com.elmedor.pigeon.infra.serverexception.ServerExceptionDispatcher
import com.elmedor.pigeon.infra.serverexception.ToastRouter
import com.elmedor.pigeon.model.common.app.VersionInfo
import com.elmedor.pigeon.RouteTests
import kotlinx.coroutines.runBlocking
import com.elmedor.common.network.cookie.CookieStore2
import java.net.HttpCookie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import androidx.core.view.isVisible
import com.elmedor.pigeon.module.coupon.CouponListFragment
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment
import com.elmedor.pigeon.module.userStart.login.LoginFragment
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.usercollect.ui.UserInfoView
import java.time.Duration

/** The app shell's jobs, with the app's own Application (TutorHostApplication). */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    @Before
    fun setUp() {
        // Started before any screen or API call, so the app's requests in this test go to it and
        // show up in BackendStandIn.requests().
        BackendStandIn.start()
        // Each test begins signed out.
        UserManager.logout()
        // a popup was "just shown": the home screens of the other tests show none over their dialogs
        HomePopupHelper.lastPopupShownTime = System.currentTimeMillis()
    }

    /** Screens the app started here; destroyed after each test so that their receivers go too. */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Drops routers a test registered, such as the ToastRouter below, so they cannot take URIs
        // in later tests.
        UriRouterRegistry.customRouters.clear()
        // Reversed so screens launched over home, such as the splash or a routed page, go down
        // before home does; runCatching lets the remaining controllers still be destroyed when one
        // controller's pause, stop or destroy throws.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Test
    fun everyRegisteredRouteResolvesToItsOwnRouterOnBothSchemes() {
        // Checks each URI declared by every BaseRouter in the registry: findRouter must not fall
        // back to InvalidUriRouter, and the router it returns must accept the URI through
        // canHandle, which need not be the same instance.
        for (router in UriRouterRegistry.routers) {
            if (router is BaseRouter) {
                for (uri in router.uris) {
                    val found = UriRouterRegistry.findRouter(uri)
                    assertFalse("$uri has no route", found is InvalidUriRouter)
                    assertTrue("$uri", found.canHandle(uri))
                }
            }
        }
        // Registered here so toast URIs resolve and their message can be read back from
        // ShadowToast; tearDown removes it.
        UriRouterRegistry.customRouters.add(ToastRouter())
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.setTheme(R.style.tutor_AppTheme)
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("native://pigeon/toast?message=one"), null))
        assertEquals("one", ShadowToast.getTextOfLatestToast())
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("pigeon8015babca6d485a2://pigeon/toast?message=two"), null))
        assertEquals("two", ShadowToast.getTextOfLatestToast())
        // a value is decoded once: an encoded "+" stays a plus
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("native://pigeon/toast?message=1%2B1"), null))
        assertEquals("1+1", ShadowToast.getTextOfLatestToast())

        // A path that no router declares resolves to InvalidUriRouter, and route reports false for
        // it instead of throwing.
        val unknown = Uri.parse("native://pigeon/no/such/page")
        assertTrue(UriRouterRegistry.findRouter(unknown) is InvalidUriRouter)
        assertFalse(UriRouterRegistry.route(activity, unknown, null))
    }

    @Test
    fun aServerDrivenDialogShowsAndItsButtonRunsTheServersAction() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).create().get()
        activity.setTheme(R.style.tutor_AppTheme)
        val dispatcher = ServerExceptionDispatcher()
        dispatcher.dialogRouter = DialogRouter(activity, dispatcher, null)
        // The action is encoded so that its own query travels intact as the single positiveAction
        // value of the dialog URI; the dialog decodes it back before routing it.
        val action = Uri.encode("native://pigeon/toast?message=Retry later")
        val uri = Uri.parse("native://pigeon/dialog?title=Busy&message=Class%20is%20full&positiveText=OK&positiveAction=$action")

        // dispatch returns true once the URI is taken, but the dialog is posted to the main
        // looper, so the looper is idled before the latest dialog is read.
        assertTrue(dispatcher.dispatch(uri))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Busy", shadowOf(dialog).title)
        // The positive button routes the decoded action, which shows the toast, and dismisses the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Retry later", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theVersionCheckFetchesTheLatestVersionAndAsksForAFlexibleUpdate() = runBlocking {
        var fetched: VersionInfo? = null
        var failed: TutorApiException? = null
        // The callback only records which branch ran; run() completes inside runBlocking, so both
        // variables are final when the assertions read them.
        VersionCheckTask(object : ApiCallback<VersionInfo>() {
            override fun onSuccess(data: VersionInfo) {
                fetched = data
            }

            override fun onError(e: TutorApiException) {
                failed = e
            }
        }).run()
        // A null error together with non-null data means the request to /app-versions/latest
        // succeeded and parsed.
        assertSame(null, failed)
        assertNotNull(fetched)
        assertEquals("9.9.0", fetched!!.current)
        // installed 1.0.0: newer than the minimum, older than the current version
        assertEquals(0, VersionHelper.getUpdateType(fetched!!))
        assertTrue(BackendStandIn.requests().any { it.contains("/app-versions/latest") })
    }

    /**
     * Polls `done` about every 10 ms for up to 10 000 ms, idling the main looper before each sleep
     * so that posted callbacks and results delivered to the main thread can run. The closing
     * assertTrue calls done() again, so a condition met on the last pass still passes, and a
     * timeout fails with `what` as the message.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun logIn() = runBlocking {
        // Password login handed to LoginFlow with no activity; the test fails if LoginFlow reports
        // the login as not completed.
        assertTrue(LoginFlow(null).login(LoginRepo().loginWithPassword2("9000000001", "secret1", false)))
    }

    /** Launches the app as the launcher does: home, and the splash that home opens for result over it, after the splash time. */
    private fun splashOverHome(): Triple<HomeActivity, Intent, ActivityController<SplashActivity>> {
        // The first splash, built from the launcher intent, starts home, and home starts a second
        // splash for result; only that second one receives home as its caller.
        val app = RuntimeEnvironment.getApplication()
        started += Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { started += it }.get()
        val splashStart = shadowOf(home).nextStartedActivityForResult.intent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashStart)
        // Set before setup() so the splash already has home as its calling activity while it is
        // created and can return a result to it.
        shadowOf(splash.get()).setCallingActivity(home.componentName)
        started += splash.setup()
        // Advances the main looper by SPLASH_MILLIS so the splash's timed step runs. The returned
        // intent is what the test later needs to deliver the splash's result back to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS))
        return Triple(home, splashStart, splash)
    }

    /** Launches the app as the launcher does and lets the splash screen hand back to home. */
    private fun homeAfterSplash(splashResult: Intent? = null, link: String? = null): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // An optional link becomes the launch intent's data, as it would when a link opens the
        // app.
        link?.let { launch.data = Uri.parse(it) }
        started += Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // The splash's first started activity must be home; any other target fails here before
        // home is built.
        val homeIntent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().also { started += it }.get()
        // Home starts the splash for result with request code 1001 and keeps splashCover shown
        // until the result arrives. The result, RESULT_OK with splashResult as its data, is
        // delivered directly instead of running that splash, and the looper is idled so home can
        // handle it.
        val splash = shadowOf(home).nextStartedActivityForResult
        assertEquals(1001, splash.requestCode)
        assertTrue(home.findViewById<View>(R.id.splashCover).isShown)
        shadowOf(home).receiveResult(splash.intent, Activity.RESULT_OK, splashResult)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun appStartGoesFromTheSplashToTheHomeScreenWithItsTabs() {
        val home = homeAfterSplash()
        assertFalse(home.findViewById<View>(R.id.splashCover).isShown)
        assertEquals(HomeTab.HOME, home.tabController.currentTab)
        assertTrue(home.findViewById<View>(R.id.tutor_tab_user_center).isShown)
        // The version check runs asynchronously after home appears, so this allows up to 50 tries
        // 100 ms apart, about 5 s, before the final assertion.
        for (i in 0 until 50) {
            if (BackendStandIn.requests().any { it.contains("/app-versions/latest") }) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(BackendStandIn.requests().any { it.contains("/app-versions/latest") })
    }

    @Test
    fun whileLoggedOutMyCoursesAndGenieTabsOpenTheLoginAndHomeStays() {
        val home = homeAfterSplash()
        val genie = home.findViewById<View>(R.id.tutor_tab_genie)
        assertTrue(genie.findViewById<View>(R.id.tutor_tab_red_point).isShown)

        // While signed out, My courses leaves the tab on HOME and starts the login for result with
        // REQUEST_LOGIN.
        home.findViewById<View>(R.id.tutor_tab_my_courses).performClick()
        assertEquals(HomeTab.HOME, home.tabController.currentTab)
        assertEquals(AppSessionCallback.REQUEST_LOGIN, shadowOf(home).nextStartedActivityForResult.requestCode)

        genie.performClick()
        assertEquals(AppSessionCallback.REQUEST_LOGIN, shadowOf(home).nextStartedActivityForResult.requestCode)
        // The genie click also records in PrefStore that the tab was clicked, which hides its red
        // point.
        assertTrue(PrefStore.getInstance().getBoolean("user_clicked_home_genie_tab", false))
        assertFalse(genie.findViewById<View>(R.id.tutor_tab_red_point).isShown)
    }

    @Test
    fun theMeTabShowsTheSignedInUserAndTheTabsSwitchBack() {
        // Signed in before launch, so home and the Me tab start with a session.
        logIn()
        val home = homeAfterSplash()
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        assertEquals(HomeTab.USER_CENTER, home.tabController.currentTab)
        val nickname = home.findViewById<TextView>(R.id.nicknameView)
        // The nickname is filled only after the user data arrives, so it is polled rather than
        // read at once.
        waitUntil("nickname shown") { nickname.text.toString() == "Asha" }
        assertEquals("Grade 7", home.findViewById<TextView>(R.id.gradeView).text.toString())
        waitUntil("banner shown") { home.findViewById<View>(R.id.tutor_user_center_banner).isShown }
        // its image is the stand-in's object, its link the coupon list
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-oss/android/objects/me-banner-31.png") })
        // The banner's first child carries the click; the started intent's bundle names the
        // fragment the single-fragment page will host.
        home.findViewById<ViewGroup>(R.id.tutor_user_center_banner).getChildAt(0).performClick()
        assertEquals(CouponListFragment::class.java.name, shadowOf(home).nextStartedActivity
            .getBundleExtra("SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM")!!.getString("fragment_name"))

        // The lessons tab maps to HomeTab.HOME, and leaving the Me tab hides its views.
        home.findViewById<View>(R.id.tutor_tab_lessons).performClick()
        assertEquals(HomeTab.HOME, home.tabController.currentTab)
        assertFalse(nickname.isShown)
    }

    @Test
    fun theMeTabsBadgeWallOpensABadgesDialogWhoseShareShowsTheShareDialog() {
        logIn()
        RouteTests.forgetFileRoots()
        val home = homeAfterSplash()
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        val list = home.findViewById<View>(R.id.tutor_user_center_badges)
        // The wall counts as ready once it is shown and badgeListView has exactly two children;
        // the child at index 1 is then clicked.
        waitUntil("badge wall") { list.isShown && home.findViewById<RecyclerView>(R.id.badgeListView)?.childCount == 2 }
        // the wall selects the newest collected badge (the explorer's); a click on it opens its dialog
        home.findViewById<RecyclerView>(R.id.badgeListView).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ExplorerBadgeDialog
        assertEquals("Explorer I", dialog.getBinding().titleView.text.toString())
        dialog.getBinding().shareView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val share = ShadowDialog.getLatestDialog() as ImageShareDialog
        assertTrue(share.isShowing)
        assertEquals("Asha got this explorer badge", share.findViewById<TextView>(R.id.badgeDescView).text.toString())
        // WhatsApp gets a snapshot of the card; "More" shares it through the system chooser
        share.findViewById<ViewGroup>(R.id.contentLayout).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.whatsapp", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.`package`)
        share.findViewById<ViewGroup>(R.id.contentLayout).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun theMeTabsScholarBadgeOpensTheUsersScholarYears() {
        logIn()
        val home = homeAfterSplash()
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        val scholar = home.findViewById<View>(R.id.scholarView)
        waitUntil("scholar badge") { scholar.isShown }
        scholar.performClick()
        // The dialog opens only after its data is fetched, so the test waits for it to become the
        // latest dialog.
        waitUntil("scholar dialog") { ShadowDialog.getLatestDialog() is ScholarDetailDialog }
        val dialog = ShadowDialog.getLatestDialog() as ScholarDetailDialog
        assertEquals("Scholar for 2 years", dialog.binding.message.text.toString())
        assertEquals("2024 2025", dialog.binding.subtitle.text.toString())
    }

    @Test
    fun theMeTabAsksForTheUsersMissingInfoWhenTheSummarySaysSo() {
        runBlocking {
            // sendSmsCode makes BackendStandIn issue a code, which lastOneTimeCode reads back for
            // the OTP login.
            LoginRepo().sendSmsCode("9000000002", OtpWay.SMS)
            assertTrue(LoginFlow(null).login(LoginRepo().loginWithOtp("9000000002", BackendStandIn.lastOneTimeCode())))
        }
        val home = homeAfterSplash()
        // The summary's userInfoCollectPagePop flag is awaited before the Me tab is opened,
        // because the collect dialog depends on it.
        waitUntil("summary fetched") { NotificationHelper.getSummary().userInfoCollectPagePop }
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        waitUntil("collect dialog") { ShadowDialog.getLatestDialog() is UserInfoCollectDialog }
        val dialog = ShadowDialog.getLatestDialog() as UserInfoCollectDialog
        assertTrue(dialog.isShowing)
        // the alternate number is typed and submitted, then the state, whose step slides in, is picked
        val step = { dialog.binding.contentContainer.getChildAt(0) as UserInfoView }
        step().binding.editText.setText("9876543210")
        step().binding.submitBtn.performClick()
        waitUntil("number submitted") { UserManager.getCurrentUser()?.fatherPhone == "9876543210" }
        // Gives the next step's slide-in 300 ms to finish before one of its options is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        step().binding.optionsContainer.getChildAt(1).performClick()
        waitUntil("state submitted") { UserManager.getCurrentUser()?.state == "Maharashtra" }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /accounts/android/users/current/profile/state") })
    }

    @Test
    fun theMeTabsCoinsOpenTheMallPageInTheAppsBrowser() {
        logIn()
        val home = homeAfterSplash()
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        home.findViewById<View>(R.id.tutor_user_center_coins).performClick()
        // The coins click starts ReusingActivity; the page is built from that intent so that its
        // hosted browser can be inspected.
        val page = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { started += it }.get()
        val browser = page.hostedFragment as CommonBrowserFragment
        // The expected URL prefix is built from the selected domain set's webPageBase, not from a
        // fixed host.
        assertTrue(shadowOf(browser.browserView).lastLoadedUrl.startsWith(DomainSetManager.selectedSet.webPageBase + "/oda/mall"))
    }

    @Test
    fun theMeTabsWidgetEntryAsksTheLauncherToPinTheAgendaWidgetAndItsBadgeGoes() {
        logIn()
        val home = homeAfterSplash()
        // The shadow AppWidgetManager reports pinning as supported, so the entry's click can
        // request a pin; the single widget id checked below results from that request.
        shadowOf(AppWidgetManager.getInstance(home)).setRequestPinAppWidgetSupported(true)
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        assertTrue(home.findViewById<View>(R.id.tutor_user_center_widget_badge).isShown)
        home.findViewById<View>(R.id.tutor_user_center_widget).performClick()
        assertEquals(1, AppWidgetManager.getInstance(home).getAppWidgetIds(ComponentName(home, UpcomingAgendaWidget::class.java)).size)
        // Switching tabs away and back binds the Me tab again, so the badge is hidden after the
        // click and the PrefStore flag is set.
        home.findViewById<View>(R.id.tutor_tab_lessons).performClick()
        home.findViewById<View>(R.id.tutor_tab_user_center).performClick()
        assertFalse(home.findViewById<View>(R.id.tutor_user_center_widget_badge).isShown)
        assertTrue(PrefStore.getInstance().getBoolean("has_clicked_add_app_widget_entry", false))
    }

    @Test
    fun theHomePopupOfTheUsersGradeShowsOnHomeAndItsImageClickClosesIt() {
        logIn()
        // Resetting to 0 clears the recent-popup time that setUp sets, so this test's home may
        // show its popup.
        HomePopupHelper.lastPopupShownTime = 0
        homeAfterSplash()
        // home asks for its popup again as it comes back to the front, the fresh-user check done
        started.last().pause().resume()
        waitUntil("popup") { ShadowDialog.getLatestDialog() is HomePopupDialog }
        val popup = ShadowDialog.getLatestDialog() as HomePopupDialog
        assertTrue(popup.isShowing)
        // The popup request carries the signed-in user's grade, 7, as gradeId.
        assertTrue(BackendStandIn.requests().any { it.contains("/homepage/recommend-popups") && it.contains("gradeId=7") })
        popup.binding.contentView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        assertEquals(LessonHomeFragment::class.java.name, shadowOf(started.last().get()).nextStartedActivity
            .getBundleExtra("SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM")!!.getString("fragment_name"))
        // The click also counts the showing: popup 31 is recorded with shownTimes equal to 1.
        assertTrue(HomePopupHelper.instance.popupRecords.any { it.id == 31 && it.shownTimes == 1 })
    }

    @Test
    fun aLoginWhileHomeShowsRefreshesTheMeTabsRedPoint() {
        val home = homeAfterSplash()
        val me = home.findViewById<View>(R.id.tutor_tab_user_center)
        assertFalse(me.findViewById<View>(R.id.tutor_tab_red_point).isShown)
        runBlocking {
            LoginRepo().sendSmsCode("9000000002", OtpWay.SMS)
            // This time LoginFlow receives home, the screen on top when the sign-in completes.
            assertTrue(LoginFlow(home).login(LoginRepo().loginWithOtp("9000000002", BackendStandIn.lastOneTimeCode())))
        }
        // after the "login" broadcast home shows the new user's summary (info to collect) on the tab
        waitUntil("me tab red point") { me.findViewById<View>(R.id.tutor_tab_red_point).isShown }
    }

    @Test
    fun aLoginOverTheSignedOutHomeShowsTheUsersGradeAndClosesTheGradeSheet() {
        val home = homeAfterSplash()
        // signed out with no grade: home asks for one
        waitUntil("grade sheet") { ShadowDialog.getLatestDialog() is GradeSelectDialog }
        // The sheet is kept so that it can be checked after the login.
        val sheet = ShadowDialog.getLatestDialog()
        // the login page's sign-in over home
        logIn()
        waitUntil("the user's grade") { home.findViewById<TextView>(R.id.pressableText).text.toString() == "Grade 7" }
        // After the login, home loads its content again for the user's grade, 7.
        assertTrue(BackendStandIn.requests().any { it.contains("/homepage?grade=7") })
        waitUntil("grade sheet closed") { !sheet.isShowing }
    }

    @Test
    fun aFreshUserSeesTheirFirstClassesAfterTheSplash() {
        logIn()
        // The splash's result extra that makes home ask for the fresh user's schedule after the
        // splash.
        val result = Intent().putExtra("NEED_SHOW_BC_FRESH_USER_DIALOG", true)
        homeAfterSplash(result)
        waitUntil("schedule dialog") { ShadowDialog.getLatestDialog() is BCFreshUserDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Maths bridge course", dialog.findViewById<TextView>(R.id.titleView).text.toString())
        assertTrue(BackendStandIn.requests().any { it.contains("/fresh-user/schedule") })
    }

    @Test
    fun aFirstLaunchSignedOutOpensTheLoginAndABridgeCourseBuyerThenSeesTheirFirstClasses() {
        val (home, splashStart, splash) = splashOverHome()
        // With no session, the splash itself starts the login for result with REQUEST_LOGIN.
        val loginStart = shadowOf(splash.get()).nextStartedActivityForResult
        assertEquals(AppSessionCallback.REQUEST_LOGIN, loginStart.requestCode)
        val login = Robolectric.buildActivity(ReusingActivity::class.java, loginStart.intent).setup().also { started += it }.get()
        val fragment = login.hostedFragment as LoginFragment
        // The phone is typed and a code requested; once the code step is visible, the code
        // BackendStandIn issued is typed in with no submit click, and the page finishing marks the
        // sign-in as done.
        fragment.getFetchView().phoneNumberView.setText("9000000014")
        fragment.getFetchView().fetchCodeButton.performClick()
        waitUntil("the code step") { fragment.getLoginView().isVisible }
        fragment.getLoginView().verificationInput.setText(BackendStandIn.lastOneTimeCode())
        waitUntil("logged in") { login.isFinishing }
        // the login's result goes back to the splash, the splash's to home
        shadowOf(splash.get()).receiveResult(loginStart.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        shadowOf(home).receiveResult(splashStart, shadowOf(splash.get()).resultCode, shadowOf(splash.get()).resultIntent)
        waitUntil("schedule dialog") { ShadowDialog.getLatestDialog() is BCFreshUserDialog }
        assertEquals("Geometry Bridge, Grade 7", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleView).text.toString())
    }

    @Test
    fun aLinkThatOpensTheAppIsRoutedFromHome() {
        // an app link in the app's own scheme switches the home tab
        val home = homeAfterSplash()
        UriRouterRegistry.route(home, Uri.parse("pigeon8015babca6d485a2://pigeon/home/tab?tab_name=userCenter"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeTab.USER_CENTER, home.tabController.currentTab)

        // a launch link to a home tab switches it too
        assertEquals(HomeTab.USER_CENTER, homeAfterSplash(link = "native://pigeon/home/tab?tab_name=userCenter").tabController.currentTab)

        // A link to a page that is not a home tab makes home start ReusingActivity hosting that
        // page's fragment.
        val linked = homeAfterSplash(link = "native://pigeon/network/diagnose")
        val page = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(linked).nextStartedActivity).setup().get()
        assertTrue(page.hostedFragment is NetworkDiagnoseFragment)
    }

    @Test
    fun aReturningUserWhoseSessionTheServerForgotIsLoggedOut() {
        logIn()
        // the server forgets the session: the stored "sess" cookie is one it never issued
        for (uri in CookieStore2.store.urIs) {
            for (c in CookieStore2.store.get(uri).filter { it.name == "sess" }) {
                CookieStore2.store.add(uri, HttpCookie("sess", "expired").apply { domain = c.domain; path = c.path })
            }
        }
        // a returning user: the onboarding was shown at the first launch
        PrefStore.getInstance().putBoolean("OnBoardingHelper.ON_BOARDING_DISPLAYED_KEY", true)
        // the splash checks the session; the first request answered 401 logs the user out (NetworkHelperImpl, UserServiceImpl)
        splashOverHome()
        // The logout happens asynchronously after the 401 answer, so it is polled.
        waitUntil("logged out") { !UserManager.isLoggedIn() }
    }
}
