/*
 * Inserts events into the device calendar through the CalendarContract provider. addEvents runs on
 * the IO dispatcher and first checks WRITE_CALENDAR. It then picks the first calendar with at
 * least contributor access, inserts each event, and maps the success count to an
 * AddCalendarEventsResult. addEvent wraps this for a fragment. findCalendarId and insert turn
 * thrown exceptions into null or false, so one bad event does not stop the batch.
 */
package com.elmedor.pigeon.infra.calendar

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

/**
 * Writes events into the phone's first writable calendar (needs the calendar permissions). The app
 * link goes into the event's description so the user can get back to the class.
 */
object CalendarHelper {

    suspend fun addEvents(events: List<CalendarEvent>): AddCalendarEventsResult = withContext(Dispatchers.IO) {
        val context = AppContext.getApplicationContext()
        // This is checked on each call, because the user can revoke the permission; without it,
        // nothing is queried or written.
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return@withContext AddCalendarEventsResult.NO_PERMISSION
        }
        // If no calendar is writable, or the query fails, the whole batch fails before any insert.
        val calendarId = findCalendarId(context) ?: return@withContext AddCalendarEventsResult.ALL_FAILED
        // Every event is tried, even after a failure; count tallies the inserts that returned
        // true.
        val added = events.count { insert(context, calendarId, it) }
        // The cases are tried in order. With 3 events, 3 added is ALL_SUCCESS, 0 is ALL_FAILED,
        // and 1 or 2 is PARTIAL_SUCCESS. An empty list gives 0 == size, which is ALL_SUCCESS.
        when (added) {
            events.size -> AddCalendarEventsResult.ALL_SUCCESS
            0 -> AddCalendarEventsResult.ALL_FAILED
            else -> AddCalendarEventsResult.PARTIAL_SUCCESS
        }
    }

    /**
     * Adds one event while the fragment lives and tells [callback] whether it was added.
     */
    @JvmStatic
    fun addEvent(fragment: Fragment, event: CalendarEvent, callback: (Boolean) -> Unit) {
        // The coroutine belongs to the fragment's lifecycle, so callback is not called if the
        // fragment is destroyed first; the provider work moves to IO inside addEvents.
        fragment.lifecycleScope.launch {
            // Only a full success gives true; NO_PERMISSION and failures both give false.
            callback(addEvents(listOf(event)) == AddCalendarEventsResult.ALL_SUCCESS)
        }
    }

    /**
     * The selection keeps read-only calendars out; with no sort order, the first row is whichever
     * one the provider returns first.
     */
    private fun findCalendarId(context: Context): Long? = runCatching {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
    }.getOrNull()

    private fun insert(context: Context, calendarId: Long, event: CalendarEvent): Boolean = runCatching {
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DESCRIPTION, event.openUri)
            put(CalendarContract.Events.DTSTART, event.startTime)
            put(CalendarContract.Events.DTEND, event.endTime)
            // The provider requires a time zone for events; start and end remain absolute
            // millisecond instants.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // The alarm flag is set exactly when a reminder row is inserted below.
            put(CalendarContract.Events.HAS_ALARM, if (event.reminderMinutes > 0) 1 else 0)
        }
        // A null uri means the provider refused the row; this return exits insert with false.
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return false
        if (event.reminderMinutes > 0) {
            val reminder = ContentValues().apply {
                // The new event's id is the uri's last segment, e.g. ".../events/42" gives 42.
                put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLong())
                put(CalendarContract.Reminders.MINUTES, event.reminderMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The result of the reminder insert is not checked, so the event counts as added
            // either way.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        }
        // Any exception above, such as a bad id segment, becomes false through getOrDefault.
        true
    }.getOrDefault(false)
}
