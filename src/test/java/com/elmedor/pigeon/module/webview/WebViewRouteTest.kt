package com.elmedor.pigeon.module.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.android.mediator.router.Router
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.reward.dialog.RewardDialog
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The web view route opens the common browser on the page; the page's bridge calls retitle it and show a coin reward or enter the live room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class WebViewRouteTest {

    @Test
    fun theRouteOpensThePageAndItsBridgeSetsTheTitle() {
        val page = File.createTempFile("report", ".html").apply { writeText("<html><body>report</body></html>") }
        val url = Uri.fromFile(page).toString()
        var opened: Intent? = null
        val starter = ActivityStarter { intent, _ -> opened = intent }
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/webview?url=" + Uri.encode(url)), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as CommonBrowserFragment
        assertTrue(shadowOf(fragment.browserView).lastLoadedUrl.startsWith("$url?_deviceId="))

        val call = """{"arguments":[{"title":"Weekly report"}],"callback":"cb"}"""
        fragment.commonWebInterface.setTitle(Base64.encodeToString(call.toByteArray(), Base64.NO_WRAP))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(fragment.titleNavigation).contains("Weekly report"))
    }

    @Test
    fun thePagesCoinRewardCallShowsTheRewardDialog() {
        openPage().jsBridge.showCoinReward(payload("""{"arguments":[{"coinCount":5,"title":"Task done"}],"callback":"cb"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        assertEquals("+5 coins", dialog.binding.coinCountText.text.toString())
        assertEquals("Task done", dialog.binding.titleText.text.toString())
    }

    @Test
    fun thePagesEnterLiveCallRoutesToTheLiveRoom() {
        var entered: Uri? = null
        val router = object : RouteHandler {
            override fun isEnabled() = true
            override fun canHandle(uri: Uri) = uri.toString().contains("pigeon/live/enter")
            override fun resolveFragment(uri: Uri?): Class<out Fragment>? = null
            override fun handle(router: Router?, uri: Uri?, bundle: Bundle?) = true.also { entered = uri }
        }
        val fragment = openPage()
        UriRouterRegistry.customRouters.add(router)
        try {
            fragment.jsBridge.enterLive(payload("""{"arguments":[{"lessonId":7702,"episodeId":88,"exitLiveTargetUrl":"native://pigeon/lesson/detail?lessonId=7702"}]}"""))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            UriRouterRegistry.customRouters.remove(router)
        }
        assertEquals("7702", entered!!.getQueryParameter("lessonId"))
        assertEquals("88", entered!!.getQueryParameter("episodeId"))
        assertEquals("false", entered!!.getQueryParameter("forReplay"))
    }

    private fun openPage(): CommonBrowserFragment {
        val page = File.createTempFile("task", ".html").apply { writeText("<html><body>task</body></html>") }
        var opened: Intent? = null
        assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, Uri.parse("native://pigeon/webview?url=" + Uri.encode(Uri.fromFile(page).toString())), null))
        return Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get().hostedFragment as CommonBrowserFragment
    }

    private fun payload(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
