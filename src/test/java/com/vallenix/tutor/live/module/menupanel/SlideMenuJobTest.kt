/*
 * Opens the live screen for episode 4321 and drives the head bar menu: the menu shows its panel,
 * the item tagged 2 turns on the eyeshield overlay and becomes checked, and the item tagged 3
 * becomes checked and shows a do-not-disturb toast. The notification listener setting is written
 * before the room opens, so the room reads it already in place.
 */
package com.vallenix.tutor.live.module.menupanel

import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.notification.LiveNotificationListenerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job: the head bar's menu opens the room's slide menu, whose toggles switch night mode and do-not-disturb. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class SlideMenuJobTest {

    @Test
    fun theMenuTogglesNightModeAndDoNotDisturb() {
        val app = RuntimeEnvironment.getApplication()
        // Lists this app's notification listener service in the secure setting that holds enabled
        // listeners; the flattened component name is the form the setting stores.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, LiveNotificationListenerService::class.java).flattenToString())
        val room = LiveTestRoom.openLiveScreen(4321)
        // Tapping the menu only after the enter-room flow reports the room entered keeps the tap
        // from racing the room's setup.
        RouteTests.waitFor("the room entered") { room.presenterHolder.enterRoomFlow.isRoomEntered }
        room.findViewById<View>(ViewIds.live_header_bar_menu).performClick()
        assertEquals(View.VISIBLE, room.findViewById<View>(ViewIds.liveMenuPanelContainer).visibility)
        val items = room.findViewById<ViewGroup>(ViewIds.liveMenuPanelView)

        // The tags are Integer values, so the lookup matches items whose tag equals 2 or 3.
        val night = items.findViewWithTag<CheckedTextView>(2)
        night.performClick()
        RouteTests.waitFor("night mode") { room.findViewById<View>(ViewIds.eyeshield_view_overlay)?.visibility == View.VISIBLE }
        // The checked state is polled, so the check is not assumed to flip synchronously with the
        // click.
        RouteTests.waitFor("night mode checked") { night.isChecked }

        val noDisturb = items.findViewWithTag<CheckedTextView>(3)
        noDisturb.performClick()
        RouteTests.waitFor("do not disturb checked") { noDisturb.isChecked }
        assertEquals("Do not disturb is on", ShadowToast.getTextOfLatestToast())
    }
}
