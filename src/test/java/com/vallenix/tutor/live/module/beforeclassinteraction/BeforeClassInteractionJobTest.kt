/*
 * Builds the root by hand with two ViewStubs, one for the entrance and one for the interaction
 * layer, so the view implementation inflates them itself. It joins the presenter and view and
 * delivers a config that offers the game with its URL. The test taps the entrance, advances the
 * main looper by a second, and checks that the layer is visible and that its browser view last
 * loaded exactly the configured URL. Tapping the collapse button then sets the layer to GONE.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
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

/** Job: before class the room config offers a game page; its entrance opens the page in the room, the collapse button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeforeClassInteractionJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun entranceOpensTheGamePage() {
        live = LiveTestRoom(3012)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity).apply {
            // The container ids checked below exist only after these stubs inflate their layouts.
            addView(ViewStub(activity).apply { id = R.id.beforeClassInteractionEntranceViewStub; layoutResource = R.layout.live_view_before_class_entrance })
            addView(ViewStub(activity).apply { id = R.id.beforeClassInteractionViewStub; layoutResource = R.layout.live_view_before_class_interaction })
        }
        activity.setContentView(root)
        val presenter = LiveBeforeClassInteractionPresenter()
        live.join(presenter, BeforeClassInteractionViewImpl(root, presenter))
        // the global config (org 5, widget 1) offers the game before class
        val game = "https://www.app-one.example/before-class-game?episodeId=3012"
        // The URL is interpolated straight into the JSON string, so it must not contain a double
        // quote.
        live.deliver(LiveTestRoom.config(5, 1, "{\"beforeStartConfig\":{\"game\":true,\"gameUrl\":\"$game\"}}"))
        LiveTestRoom.waitFor { root.findViewById<View>(R.id.beforeClassInteractionEntranceContainer)?.visibility == View.VISIBLE }
        root.findViewById<View>(R.id.beforeClassInteractionEntranceContainer).performClick()
        // Advancing a second lets posted or delayed UI work run before the layer is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val layer = root.findViewById<View>(R.id.beforeClassInteractionContainer)
        assertEquals(View.VISIBLE, layer.visibility)
        // lastLoadedUrl comes from the Robolectric web view shadow, so only the requested URL is
        // compared.
        assertEquals(game, shadowOf(layer.findViewById<LiveBrowserView>(R.id.interactionBrowserView)).lastLoadedUrl)

        layer.findViewById<View>(R.id.collapseBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, layer.visibility)
    }
}
