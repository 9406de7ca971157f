package com.elmedor.pigeon.module.lessonhome

import android.Manifest
import android.provider.CalendarContract
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor

/**
 * The mediator's calendar service, as the pay-success page calls it for the class just bought,
 * writes the class's upcoming agendas into the phone's calendar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LessonHomeCalendarTest {

    @Test
    fun theCalendarServiceWritesTheClassScheduleIntoTheCalendar() {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The phone has one writable calendar, id 4.
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            setResults(arrayOf(arrayOf<Any>(4L)))
        })
        val page = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/lessonHome/detail?lessonId=501")).setup().get()

        Mediator.calendarService().addCalendarEvent(page.hostedFragment as BaseFragment, 501, "Algebra, Grade 7")

        val events = { shadowOf(app.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }.map { it.contentValues } }
        RouteTests.waitFor("the calendar events") { events().size == 3 }
        assertEquals(listOf("Class: Weekly homework, week 3", "Class: Lesson 3: Linear equations", "Class: Unit test 2"), events().map { it.getAsString(CalendarContract.Events.TITLE) })
        assertEquals(4L, events()[1].getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals(1797760800000L, events()[1].getAsLong(CalendarContract.Events.DTSTART))
    }
}
