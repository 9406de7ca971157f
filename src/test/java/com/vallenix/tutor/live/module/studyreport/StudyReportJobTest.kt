package com.vallenix.tutor.live.module.studyreport

import android.app.Application
import com.vallenix.tutor.live.LiveTestRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the room config names the report page; the sent report opens once and its envelope loads the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyReportJobTest {
    private lateinit var live: LiveTestRoom
    private val shown = mutableListOf<String>()

    @After
    fun leave() = live.leave()

    @Test
    fun sentReportOpensOnceAndLoadsThePageOfTheTeam() {
        live = LiveTestRoom(3011)
        val presenter = live.join(StudyReportPresenter(), object : StudyReportView {
            override fun release() {}
            override fun showResultInfo(text: String?, webUrl: String?, studyReportUrl: String?) { shown.add("info $text") }
            override fun showReportView(onComplete: Function0<Unit>?) { shown.add("report") }
            override fun loadUrl2(str: String) { shown.add("load $str") }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showEmptyView() {}
            override fun showError() { shown.add("error") }
        })
        // the report page (org 5, widget 15) comes with the room config, the sent state later
        live.deliver(LiveTestRoom.config(5, 15, "{\"jumpUrl\":\"https://www.app-one.example/study-report?episodeId=3011\"}"))
        live.deliver(LiveTestRoom.state(5, 15, "{\"status\":1}"))
        LiveTestRoom.waitFor { shown.isNotEmpty() }
        assertEquals(listOf("info Asha", "report"), shown)

        presenter.onClickEnvelop()
        assertEquals("load https://www.app-one.example/study-report?episodeId=3011&teamId=0", shown.last())

        // a second sent state only shows the error entry, the report is not opened again
        live.deliver(LiveTestRoom.state(5, 15, "{\"status\":1}"))
        LiveTestRoom.waitFor { shown.last() == "error" }
        assertEquals(listOf("info Asha", "report", "load https://www.app-one.example/study-report?episodeId=3011&teamId=0", "info Asha", "error"), shown)
    }
}
