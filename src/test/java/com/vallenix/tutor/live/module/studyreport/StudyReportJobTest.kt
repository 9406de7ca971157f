package com.vallenix.tutor.live.module.studyreport

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ui.h5.LiveBrowserView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Job: at the end of class the teacher sends the study report; it opens once in the room with the
 * student's name, and its envelope opens the report page of the backend stand-in that the room
 * config names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyReportJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun sentReportOpensOnceAndLoadsThePageOfTheBackend() {
        live = LiveTestRoom(3011)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the room's report stub and entrance
        val root = FrameLayout(activity).apply {
            addView(ViewStub(activity).apply { id = R.id.liveStudyReportViewStub; layoutResource = R.layout.live_view_study_report })
            addView(View(activity).apply { id = R.id.liveStudyReportEntranceView; visibility = View.GONE })
        }
        activity.setContentView(root)
        val presenter = StudyReportPresenter()
        live.join(presenter, StudyReportView2(activity, root, presenter))
        // the report page (org 5, widget 15) comes with the room config, the sent state at the end of class
        val page = System.getProperty("pigeon.backend") + "/study-report?episodeId=3011"
        live.deliver(LiveTestRoom.config(5, 15, "{\"jumpUrl\":\"$page\"}"))
        live.deliver(LiveTestRoom.state(5, 15, "{\"status\":1}"))
        LiveTestRoom.waitFor { root.findViewById<View>(R.id.liveStudyReportContainer) != null }
        settle()
        val report = root.findViewById<View>(R.id.liveStudyReportContainer)
        assertEquals(View.VISIBLE, report.visibility)
        assertEquals("Asha", report.findViewById<TextView>(R.id.nicknameView).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.liveStudyReportEntranceView).visibility)

        // the envelope opens the report page of the team
        report.findViewById<View>(R.id.studyReportEnvelopeContainer).performClick()
        settle()
        assertEquals("$page&teamId=0", shadowOf(report.findViewById<LiveBrowserView>(R.id.studyReportBrowserView)).lastLoadedUrl)

        // collapsed, a second sent state leaves the report closed
        report.findViewById<View>(R.id.collapseBtn).performClick()
        settle()
        val nickname = report.findViewById<TextView>(R.id.nicknameView).apply { text = "" }
        live.deliver(LiveTestRoom.state(5, 15, "{\"status\":1}"))
        LiveTestRoom.waitFor { nickname.text.isNotEmpty() }
        settle()
        assertEquals(View.GONE, report.visibility)
    }
}
