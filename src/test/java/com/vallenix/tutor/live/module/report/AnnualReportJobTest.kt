/*
 * Checks that the annual report entrance waits for a room handler message, not just the config,
 * and that a tap opens the configured link. LiveAndroid.delegate is swapped for a proxy that
 * records openLink targets and forwards every call to the delegate set before. The config alone
 * must leave the entrance absent. Message 1 through the room handler then makes it appear.
 */
package com.vallenix.tutor.live.module.report

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.report.anual.AnnualReportPresenter
import com.vallenix.tutor.live.module.report.anual.AnnualReportViewImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Job: the room config's annual report shows its entrance once the room is entered; a tap opens the report page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnualReportJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun entranceAppearsAfterRoomEntryAndOpensTheReport() {
        live = LiveTestRoom(3516)
        val opened = mutableListOf<String>()
        val host = LiveAndroid.delegate
        // Proxy passes null args for methods without parameters, hence the empty-array fallback;
        // the second openLink argument is the link recorded.
        LiveAndroid.delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveAndroid.Delegate::class.java)) { _, m, args ->
            if (m.name == "openLink") opened += args[1] as String
            m.invoke(host, *(args ?: emptyArray()))
        } as LiveAndroid.Delegate
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val presenter = AnnualReportPresenter()
        live.join(presenter, AnnualReportViewImpl(activity, activity.findViewById<View>(ViewIds.live_container).rootView, presenter))
        // The link is built from the pigeon.backend system property and episode 3516; the test
        // compares it only as text.
        val url = System.getProperty("pigeon.backend") + "/annual-report?episodeId=3516"

        // Config for org 5, widget 1, carrying the report URL.
        live.deliver(LiveTestRoom.config(5, 1, "{\"reportConfig\":{\"annualReportUrl\":\"$url\"}}"))
        // The condition never holds, so this only gives the delivered config time to be handled
        // before the entrance is checked as still absent.
        LiveTestRoom.waitFor(1000) { false }
        assertNull(activity.findViewById(ViewIds.annualReportEntryContainer))

        // Registered only now, so message 1 below is the first message this presenter handles from
        // the room handler.
        live.room.handler.addMessageHandler(presenter::handleMessage)
        live.room.handler.sendEmptyMessage(1)
        // Waits until the entrance's alpha reaches 1.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.annualReportEntryContainer)?.alpha == 1f }
        activity.findViewById<View>(ViewIds.annualReportEntryContainer).performClick()
        // The tap opened exactly the configured link, once.
        assertEquals(listOf(url), opened)
    }
}
