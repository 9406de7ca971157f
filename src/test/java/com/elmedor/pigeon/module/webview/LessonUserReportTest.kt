/*
 * Opens the session report fragment the way the web view spec's fallback fragment is hosted, with
 * a local HTML file as the report URL and a JSON config carried under the spec's title key. It
 * then checks that the page loads and that the live module receives the lesson, episode and
 * config. The live service in the Mediator is replaced by one that forwards every call except
 * createLiveFragment, whose navigator records the arguments of showReport. The original service is
 * registered again in a finally block, so later tests get it back even if an assertion fails.
 */
package com.elmedor.pigeon.module.webview

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveNavigator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.PtmQuestionnaire
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.module.webview.fragment.LessonUserReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The session report page, opened as the out-room flow opens it (the web view spec's report page
 * with the report URL and the out-room config), shows the report and hands the config to the live module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LessonUserReportTest {

    @Test
    fun theReportPageShowsTheReportAndHandsItsConfigToTheLiveModule() {
        // A temp file URL keeps the page load on the device, and the config's reportUrl points at
        // that same file.
        val url = Uri.fromFile(File.createTempFile("session", ".html").apply { writeText("<html><body>report</body></html>") }).toString()
        val config = """{"sessionReportAction":{"reportUrl":"$url"}}"""
        val spec = Mediator.webViewSpec()
        // The spec's own arguments are extended with the two ids, and the config string is stored
        // under the key that spec.title names.
        val args = spec.createArguments(url, false).apply {
            putInt("episode_id", 91)
            putInt("lesson_id", 7705)
            putString(spec.title, config)
        }
        val reports = mutableListOf<Any>()
        val live = Mediator.get(LiveService::class.java)
        // Kotlin's delegation with "by live" forwards each other LiveService member to the
        // registered service, so only fragment creation changes and its teamId can be captured.
        Mediator.register(LiveService::class.java, object : LiveService by live {
            override fun createLiveFragment(source: Fragment, teamId: Int) = object : LiveNavigator {
                override fun startLive(forLiveDetail: Intent?, condition: Boolean) = Unit
                override fun showQuestionnaire(data: PtmQuestionnaire, containerView: String) = Unit
                override fun showReport(gradeValue: Int, reportUrl: String) { reports.addAll(listOf(teamId, gradeValue, reportUrl)) }
                override fun openReplay(sessionId: Int, episodeId: Int) = Unit
            }
        })
        try {
            val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
                .setFragment(spec.fallbackFragmentClass, args).build()
            val fragment = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get().hostedFragment as LessonUserReportFragment
            // The file URL has no query, so the browser joins its _deviceId parameter with '?'
            // rather than '&'.
            assertTrue(shadowOf(fragment.browserView).lastLoadedUrl.startsWith("$url?_deviceId="))
            // The order recorded is teamId, gradeValue and reportUrl: lesson id 7705 arrives as
            // the team id, episode id 91 as the grade value, and the whole config string as the
            // report URL argument.
            assertEquals(listOf(7705, 91, config), reports)
        } finally {
            Mediator.register(LiveService::class.java, live)
        }
    }
}
