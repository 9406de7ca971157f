/*
 * Fakes the content resolver's calendar query, opens the home tab, and walks through a booking.
 * The steps are the Book button, the dialog's positive button, the permission request, and then a
 * grant delivered by hand through onRequestPermissionsResult. The test ends by reading the insert
 * the resolver recorded for the events table and the booking request that BackendStandIn saw. Each
 * UI step goes through the private waitFor, which idles the main looper and polls for up to 10 s.
 */
package com.elmedor.pigeon.module.home

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.CalendarContract
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog

/** Booking the home tab's upcoming open class asks for the calendar permission and writes the class into the phone's calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class CourseReminderTest {

    @Test
    fun bookingTheUpcomingClassWritesItIntoTheCalendar() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The phone has one writable calendar, id 3.
        shadowOf(resolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            // One row with _ID 3; the event inserted later must carry this same id as its
            // CALENDAR_ID.
            setResults(arrayOf(arrayOf<Any>(3L)))
        })
        val fragment = openHomeTab(8)
        // takeIf yields null until the op view exists and reads "Book", so waitFor keeps polling
        // through loading states.
        val book = waitFor { fragment.requireView().findViewById<TextView>(R.id.opView)?.takeIf { it.text == "Book" } }
        book.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // lastRequestedPermission stays null until the fragment asks, so this waits for the
        // request itself.
        val asked = waitFor { shadowOf(fragment.requireActivity()).lastRequestedPermission }
        assertTrue(Manifest.permission.WRITE_CALENDAR in asked.requestedPermissions)
        // The user allows it.
        val permissions = HomeFragmentPermissionsDispatcher.CALENDAR_PERMISSIONS
        // The grant is made on the shadow application and the result is delivered directly, so
        // later permission checks see it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        fragment.onRequestPermissionsResult(0, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        // The shadow resolver records each insert; the first one aimed at the events URI holds the
        // event's values.
        val event = waitFor {
            shadowOf(resolver).insertStatements.firstOrNull { it.uri == CalendarContract.Events.CONTENT_URI }?.contentValues
        }
        assertEquals(3L, event.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertTrue(event.getAsString(CalendarContract.Events.TITLE).contains("Fractions"))
        assertEquals(1893456000000L, event.getAsLong(CalendarContract.Events.DTSTART))
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-lesson-gateway/android/episodes/book-os") })
    }

    /**
     * Polls until find returns non-null: each pass idles the main looper, tries find, then sleeps
     * 50 ms. After the 10 s deadline it tries once more and otherwise throws AssertionError. For
     * example, a value found on the third pass returns after about 100 ms of sleeping.
     */
    private fun <T : Any> waitFor(find: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        return find() ?: throw AssertionError("not shown in time")
    }
}
