package com.elmedor.pigeon.module.webview

import android.Manifest
import android.provider.MediaStore
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.android.mediator.router.Router
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.AppConfigHelper
import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.reward.dialog.RewardDialog
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment
import com.elmedor.pigeon.module.webview.fragment.LiveLandscapeBrowserFragment
import com.elmedor.pigeon.module.webview.webpack.ZipBrowserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Each browser route (and an allow-listed link) opens its browser on the page; the page's
 * CommonWebView calls set the bar, toast, open and close pages, take and upload pictures, log in,
 * set the grade, share and open links, refusing what the handlers check; its JsBridge calls show a
 * coin reward, enter the live room, set and find class alarms, start a trial class, and tell the
 * app of the trusted count, a bought lesson and its events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class WebViewRouteTest {

    @Test
    fun theZippedPageRouteFetchesUnpacksAndOpensThePack() {
        // Starts the backend that serves the pack zip.
        BackendStandIn.start()
        val url = BackendStandIn.url() + "/pigeon-oss/android/objects/route-pack-7.zip"
        WebPackDownloaderTest.put(url, WebPackDownloaderTest.zipOf("index.html", "<html><body>pack</body></html>"))
        // The pack URL is Uri.encode'd so its colon and slashes stay inside the url parameter;
        // query=id%3D2 decodes to id=2, which the final assertion expects after /index.html.
        val intent = RouteTests.route("native://pigeon/v2/openZippedWebView?title=Pack&name=routepack&version=7&query=id%3D2&url=" + Uri.encode(url))
        val fragment = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get().hostedFragment as ZipBrowserFragment
        // Fetching and unpacking run in the background, so the test waits for the fragment's
        // loaded flag before reading the loaded URL.
        RouteTests.waitFor("the pack's page loads") { fragment.loaded }
        assertTrue(shadowOf(fragment.browserView).lastLoadedUrl.contains("/index.html?id=2"))
    }

    @Test
    fun eachBrowserRouteAndAnAllowListedLinkOpenTheirBrowser() {
        val page = "https://www.tutoring.example/p/route?id=3"
        // Five native routes wrapping the same page, followed by the page link itself, which the
        // router also accepts.
        val routes = listOf("pigeon/openWebView", "pigeon/v2/webview", "pigeon/v2/openWebView", "pigeon/live/landscape/webview", "pigeon/v2/liveSale/webview")
        for (uri in routes.map { "native://$it?url=" + Uri.encode(page) } + page) {
            val intent = RouteTests.route(uri)
            // Only the landscape and liveSale webview routes expect the landscape host and
            // fragment; for example pigeon/v2/liveSale/webview contains both /webview and
            // liveSale, while the bare https link contains neither.
            val landscape = uri.contains("/webview") && (uri.contains("landscape") || uri.contains("liveSale"))
            val host = (if (landscape) LiveSaleReusingActivity::class.java else ReusingActivity::class.java)
            // The uri is each assertion's message, so a failure names the route that broke.
            assertEquals(uri, host.name, intent.component!!.className)
            val fragment = Robolectric.buildActivity(host, intent).setup().get().hostedFragment as CommonBrowserFragment
            assertEquals(uri, landscape, fragment is LiveLandscapeBrowserFragment)
            // The page already carries ?id=3, so the device id parameter is joined with '&': the
            // loaded URL starts with the page followed by &_deviceId=.
            assertTrue(uri, shadowOf(fragment.browserView).lastLoadedUrl.startsWith("$page&_deviceId="))
        }
    }

    @Test
    fun theRouteOpensThePageAndItsBridgeSetsTheTitle() {
        val page = File.createTempFile("report", ".html").apply { writeText("<html><body>report</body></html>") }
        val url = Uri.fromFile(page).toString()
        var opened: Intent? = null
        // The starter records the intent without starting anything; the activity is then built
        // from that intent so the route's fragment runs inside ReusingActivity.
        val starter = ActivityStarter { intent, _ -> opened = intent }
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/webview?url=" + Uri.encode(url)), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as CommonBrowserFragment
        assertTrue(shadowOf(fragment.browserView).lastLoadedUrl.startsWith("$url?_deviceId="))

        val call = """{"arguments":[{"title":"Weekly report"}],"callback":"cb"}"""
        // The call is made directly as page script would make it: Base64 of JSON whose arguments
        // array holds the bean and whose callback names the page function.
        fragment.commonWebInterface.setTitle(Base64.encodeToString(call.toByteArray(), Base64.NO_WRAP))
        // Idling the main looper lets work queued on the main thread run before the title bar is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // texts walks every view in the navigation bar, so the title is found whichever TextView
        // shows it.
        assertTrue(texts(fragment.titleNavigation).contains("Weekly report"))
    }

    @Test
    fun thePagesCoinRewardCallShowsTheRewardDialog() {
        openPage().jsBridge.showCoinReward(payload("""{"arguments":[{"coinCount":5,"title":"Task done"}],"callback":"cb"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        // The dialog shows coinCount 5 as "+5 coins" and the title text unchanged.
        assertEquals("+5 coins", dialog.binding.coinCountText.text.toString())
        assertEquals("Task done", dialog.binding.titleText.text.toString())
    }

    @Test
    fun thePagesEnterLiveCallRoutesToTheLiveRoom() {
        val fragment = openPage()
        val entered = enteredRoom {
            // enterLive has no callback; it routes to the live room, and the caught URI carries
            // the lesson and episode ids.
            fragment.jsBridge.enterLive(payload("""{"arguments":[{"lessonId":7702,"episodeId":88,"exitLiveTargetUrl":"native://pigeon/lesson/detail?lessonId=7702"}]}"""))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("7702", entered!!.getQueryParameter("lessonId"))
        assertEquals("88", entered.getQueryParameter("episodeId"))
        // A call from the page is expected to enter the live class with forReplay set to false.
        assertEquals("false", entered.getQueryParameter("forReplay"))
    }

    @Test
    fun thePagesAlarmGoesIntoTheCalendarAndIsFoundAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Both calendar permissions are granted, and the resolver returns one calendar row with id
        // 3 for the alarm handler to use.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            setResults(arrayOf(arrayOf<Any>(3L)))
        })
        val fragment = openPage()
        fragment.jsBridge.queryAlarm(payload("""{"arguments":[{"sessionId":4401}],"callback":"q"}"""))
        // Before any alarm exists the answer is exist false; the same query repeated after
        // addAlarm must answer true.
        RouteTests.waitFor("no alarm yet") { lastScript(fragment) == """q(null,{"exist":false})""" }
        // sessionStartTime is in milliseconds and goes unchanged into DTSTART; sessionName becomes
        // the event title.
        fragment.jsBridge.addAlarm(payload("""{"arguments":[{"sessionName":"Fractions, session 2","sessionId":4401,"sessionStartTime":1797760800000}],"callback":"a"}"""))
        RouteTests.waitFor("the alarm") { lastScript(fragment) == """a(null,{"success":true})""" }
        // Picks the insert made into the Events table from the resolver's recorded inserts; first
        // throws if no such insert was made.
        val event = shadowOf(app.contentResolver).insertStatements.first { it.uri == CalendarContract.Events.CONTENT_URI }.contentValues
        assertEquals("Fractions, session 2", event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(1797760800000L, event.getAsLong(CalendarContract.Events.DTSTART))
        fragment.jsBridge.queryAlarm(payload("""{"arguments":[{"sessionId":4401}],"callback":"q"}"""))
        RouteTests.waitFor("the alarm found") { lastScript(fragment) == """q(null,{"exist":true})""" }
    }

    @Test
    fun thePagesTrustedCountIsTheAppsDownloadCount() {
        BackendStandIn.start()
        // refreshAppConfigs returns a Job, and joining it inside runBlocking loads the backend's
        // app config before the page asks, so the answered count 2500000 comes from that config.
        runBlocking { AppConfigHelper.refreshAppConfigs().join() }
        val fragment = openPage()
        fragment.jsBridge.queryTrustedCount(payload("""{"arguments":[],"callback":"t"}"""))
        RouteTests.waitFor("the count") { lastScript(fragment) == """t(null,{"count":2500000})""" }
    }

    @Test
    fun thePagesTrialMakesATrialAccountAtTheBackendAndEntersTheClass() {
        BackendStandIn.start()
        val fragment = openPage()
        val entered = enteredRoom {
            fragment.jsBridge.startTrial(payload("""{"arguments":[{"grade":{"id":7,"name":"Grade 7"},"lessonId":7703,"episodeId":89}]}"""))
            // The wait needs both the profile request that follows the trial registration and the
            // caught room URI.
            RouteTests.waitFor("the trial class") { BackendStandIn.requests().any { it.startsWith("GET /accounts/android/users/current/profile") } && lastEntered != null }
        }
        // Logs the trial account out so later tests start signed out.
        UserManager.logout()
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /accounts/android/trial/register") })
        assertEquals("7703", entered!!.getQueryParameter("lessonId"))
        // The grade object's id 7 is passed on to the class as gradeId.
        assertEquals("7", entered.getQueryParameter("gradeId"))
    }

    @Test
    fun thePagesSaleStateAndEventReachTheApp() {
        var paid: Any? = null
        // Records the lesson ids sent with the order.pay.success broadcast.
        BroadcastHelper(RuntimeEnvironment.getApplication()).register(object : BroadcastHelper.OnReceiveListener() {
            override fun onReceive(context: Context, intent: Intent) {
                paid = intent.getSerializableExtra("paid.lesson.ids")
            }
        }, "order.pay.success")
        val fragment = openPage()
        fragment.jsBridge.notifySaleStateChanged(payload("""{"arguments":[{"lessonId":7704,"purchased":true}]}"""))
        fragment.jsBridge.reportInAppEvent(payload("""{"arguments":[{"name":"trial_booked"}]}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // purchased true for lesson 7704 is broadcast as an array holding 7704.
        assertEquals(listOf(7704), (paid as Array<*>).toList())
        // The in-app event is checked through the GaLogger log tag, whose message starts with the
        // event name.
        assertTrue(ShadowLog.getLogsForTag("GaLogger").any { it.msg.startsWith("trial_booked") })
    }

    @Test
    fun thePagesBarToastAndWindowCallsReachTheBrowser() {
        val fragment = openPage()
        val page = fragment.commonWebInterface
        page.setLeftButton(payload("""{"arguments":[{"text":"Back"}],"callback":"l"}"""))
        page.setRightButton(payload("""{"arguments":[{"text":"Rules"}],"callback":"r"}"""))
        page.toast(payload("""{"arguments":[{"message":"Saved"}]}"""))
        page.getWebViewInfo(payload("""{"arguments":[{}],"callback":"w"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // Both button texts must appear in the navigation bar after one looper idle, together with
        // the toast and the info answer.
        assertTrue(texts(fragment.titleNavigation).containsAll(listOf("Back", "Rules")))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals("""w(null,{"version":"1.3.0"})""", lastScript(fragment))
        page.copyToClipboard(payload("""{"arguments":[{"text":"code 42"}],"callback":"cp"}"""))
        RouteTests.waitFor("the copied text") { lastScript(fragment) == "cp(null)" }
        // copyToClipboard answers cp(null) after placing the text as the first clip item.
        assertEquals("code 42", RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        page.getImmerseStatusBarHeight(payload("""{"arguments":[{}],"callback":"sb"}"""))
        // Only the answer's shape is checked, not the height value.
        RouteTests.waitFor("the status bar height") { lastScript(fragment).startsWith("sb(null,") }

        // openWebView starts a new browser activity and closeWebView finishes the current one;
        // both take effect once the looper idles.
        page.openWebView(payload("""{"arguments":[{"url":"https://www.tutoring.example/next","hideNavigation":true}]}"""))
        page.closeWebView(payload("""{"arguments":[{}]}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // The next activity is built from the intent openWebView started, to check how the new
        // page was opened.
        val next = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get().hostedFragment as CommonBrowserFragment
        // The new URL gains a query, so it starts with next followed by '?'; hideNavigation true
        // hides the title bar.
        assertTrue(shadowOf(next.browserView).lastLoadedUrl.startsWith("https://www.tutoring.example/next?"))
        assertEquals(View.GONE, next.titleNavigation.visibility)
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun thePagesPictureCallsRefuseBadArgumentsAndOpenTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        RouteTests.forgetFileRoots()
        val fragment = openPage()
        val page = fragment.commonWebInterface
        // This rect is refused with code 601 before anything is captured.
        page.capture(payload("""{"arguments":[{"rect":[0.5,0,0.8,1]}],"callback":"c"}"""))
        RouteTests.waitFor("the bad rect refused") { lastScript(fragment) == "c(601)" }
        // With no image argument the call is refused with 2700.
        page.saveImageToAlbum(payload("""{"arguments":[{}],"callback":"s"}"""))
        RouteTests.waitFor("the missing image refused") { lastScript(fragment) == "s(2700)" }
        // base64ToLocalPath writes the data URI's bytes to a file and answers its path in quotes;
        // reading that path back must give AAEC again.
        page.base64ToLocalPath(payload("""{"arguments":[{"data":"data:image/png;base64,AAEC"}],"callback":"t"}"""))
        RouteTests.waitFor("the saved image") { lastScript(fragment).startsWith("t(null,\"") }
        // Cuts the path from between the first pair of double quotes in the t(null,"path") answer.
        val saved = lastScript(fragment).substringAfter("\"").substringBefore("\"")
        page.localPathToBase64(payload("""{"arguments":[{"localPath":"$saved"}],"callback":"lb"}"""))
        RouteTests.waitFor("the image read back") { lastScript(fragment) == "lb(null,\"AAEC\")" }

        page.camera(payload("""{"arguments":[{}],"callback":"k"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // camera starts the system image capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(fragment.requireActivity()).nextStartedActivity.action)
        // The result is delivered directly with request code 301; jsLoadComplete is called before
        // the wait, and the cancelled capture is answered with 1600.
        fragment.onActivityResult(301, Activity.RESULT_CANCELED, null)
        page.jsLoadComplete(payload("""{"arguments":[{}]}"""))
        RouteTests.waitFor("the camera cancelled") { lastScript(fragment) == "k(1600)" }

        page.chooseImage(payload("""{"arguments":[{"count":1}],"callback":"ci"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        // The picker's started intent gets back a picked content URI, which the page receives
        // inside a JSON array.
        shadowOf(fragment.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/7")))
        RouteTests.waitFor("the picked image") { lastScript(fragment) == """ci(null,["content://media/picked/7"])""" }

        BackendStandIn.start()
        // A real 8x8 PNG on disk is uploaded and answered with a quoted string; a path with no
        // file is refused with 1701.
        val image = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        page.uploadImage(payload("""{"arguments":[{"localPath":"${image.absolutePath}"}],"callback":"up"}"""))
        RouteTests.waitFor("the uploaded image") { lastScript(fragment).startsWith("up(null,\"") }
        page.uploadImage(payload("""{"arguments":[{"localPath":"/no/such/photo.png"}],"callback":"up"}"""))
        RouteTests.waitFor("the missing photo refused") { lastScript(fragment) == "up(1701)" }
    }

    @Test
    fun thePagesAccountCallsAskForLoginAndAnswerAfterIt() {
        UserManager.logout()
        val fragment = openPage()
        val page = fragment.commonWebInterface
        page.getUserInfo(payload("""{"arguments":[{}],"callback":"u"}"""))
        // Signed out, getUserInfo is refused with 901.
        RouteTests.waitFor("no user") { lastScript(fragment) == "u(901)" }
        page.login(payload("""{"arguments":[{}],"callback":"in"}"""))
        page.pay(payload("""{"arguments":[{}],"callback":"p"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // login opens the login screen, found by LoginFragment in the started intent's extras,
        // while pay only shows a toast.
        assertTrue(shadowOf(fragment.requireActivity()).nextStartedActivity.extras.toString().contains("LoginFragment"))
        assertEquals("not supported yet", ShadowToast.getTextOfLatestToast())
        // Request code 101 with RESULT_OK stands for the finished login; after jsLoadComplete the
        // page gets in(null).
        fragment.onActivityResult(101, Activity.RESULT_OK, null)
        page.jsLoadComplete(payload("""{"arguments":[{}]}"""))
        RouteTests.waitFor("the login answered") { lastScript(fragment) == "in(null)" }
        // setGrade needs a signed-in user; it answers g(null) and posts the grade to the backend
        // profile.
        RouteTests.signIn("9000000105")
        page.setGrade(payload("""{"arguments":[{"gradeId":7,"gradeName":"Grade 7"}],"callback":"g"}"""))
        RouteTests.waitFor("the grade set") { lastScript(fragment) == "g(null)" }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /accounts/android/users/current/profile/grade") })
        UserManager.logout()
    }

    @Test
    fun thePagesLinkCallsRouteOrRefuse() {
        val fragment = openPage()
        val page = fragment.commonWebInterface
        val started = { shadowOf(fragment.requireActivity()).nextStartedActivity }
        // A list holding only an unknown schema is refused with 1901; with a routable lesson link
        // after the unknown one the call succeeds and starts that lesson.
        page.openSchema(payload("""{"arguments":[{"schemas":["unknown://nowhere"]}],"callback":"o"}"""))
        RouteTests.waitFor("no schema matched") { lastScript(fragment) == "o(1901)" }
        page.openSchema(payload("""{"arguments":[{"schemas":["unknown://nowhere","native://pigeon/lesson/detail?lessonId=101"]}],"callback":"o"}"""))
        RouteTests.waitFor("the schema opened") { lastScript(fragment) == "o(null)" }
        assertTrue(started().extras.toString().contains("lessonId=101"))
        // A blank url is refused with 3201; a real one is opened with ACTION_VIEW.
        page.launchSystemBrowser(payload("""{"arguments":[{"url":" "}],"callback":"b"}"""))
        RouteTests.waitFor("the empty url refused") { lastScript(fragment) == "b(3201)" }
        page.launchSystemBrowser(payload("""{"arguments":[{"url":"https://www.tutoring.example/help"}],"callback":"b"}"""))
        RouteTests.waitFor("the system browser") { lastScript(fragment) == "b(null)" }
        assertEquals(Intent.ACTION_VIEW, started().action)
        page.getShareList(payload("""{"arguments":[{}],"callback":"g"}"""))
        RouteTests.waitFor("the share list") { lastScript(fragment).startsWith("g(null,[") }
        // The started intent wraps the share intent under EXTRA_INTENT; its text is the title and
        // url joined by a newline, or the title alone when no url is given.
        page.showShareWindow(payload("""{"arguments":[{"shareInfoJson":{"title":"My report","url":"https://www.tutoring.example/r/1"}}],"callback":"sh"}"""))
        RouteTests.waitFor("the share sheet") { lastScript(fragment) == "sh(null)" }
        assertEquals("My report\nhttps://www.tutoring.example/r/1", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        page.doShare(payload("""{"arguments":[{"shareInfoJson":{"title":"Quiz"}}],"callback":"d"}"""))
        RouteTests.waitFor("the share") { lastScript(fragment) == "d(null)" }
        assertEquals("Quiz", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        page.previewImage(payload("""{"arguments":[{"urls":["https://www.tutoring.example/i/1.png"]}]}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // previewImage has no callback; it opens the image viewer screen, found by its fragment
        // name in the extras.
        assertTrue(started().extras.toString().contains("ImageViewerFragment"))
        page.getHostInfo(payload("""{"arguments":[{}],"callback":"hi"}"""))
        // appInReview is answered as the string "false", not as a JSON boolean.
        RouteTests.waitFor("the host info") { lastScript(fragment).startsWith("hi(null,{") && lastScript(fragment).contains("\"appInReview\":\"false\"") }
    }

    /**
     * The room URI caught by enteredRoom's router, reset to null at the start of each enteredRoom
     * call.
     */
    private var lastEntered: Uri? = null

    /** The live room address that [block] routes to, caught by a router that is there only meanwhile. */
    private fun enteredRoom(block: () -> Unit): Uri? {
        lastEntered = null
        // Claims any URI containing pigeon/live/enter and records it instead of opening anything.
        val router = object : RouteHandler {
            override fun isEnabled() = true
            override fun canHandle(uri: Uri) = uri.toString().contains("pigeon/live/enter")
            override fun resolveFragment(uri: Uri?): Class<out Fragment>? = null
            override fun handle(router: Router?, uri: Uri?, bundle: Bundle?) = true.also { lastEntered = uri }
        }
        // Removed in finally so a failing block leaves no router behind to catch later routes.
        UriRouterRegistry.customRouters.add(router)
        try {
            block()
        } finally {
            UriRouterRegistry.customRouters.remove(router)
        }
        return lastEntered
    }

    /**
     * The last script the browser evaluated, which holds the latest callback answer.
     */
    private fun lastScript(fragment: CommonBrowserFragment) = shadowOf(fragment.browserView).lastEvaluatedJavascript

    private fun openPage(): CommonBrowserFragment {
        val page = File.createTempFile("task", ".html").apply { writeText("<html><body>task</body></html>") }
        var opened: Intent? = null
        assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, Uri.parse("native://pigeon/webview?url=" + Uri.encode(Uri.fromFile(page).toString())), null))
        return Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get().hostedFragment as CommonBrowserFragment
    }

    /**
     * NO_WRAP keeps the Base64 on one line, with no line breaks inside the argument.
     */
    private fun payload(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /**
     * Collects the text of every TextView under view, depth first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
