package com.elmedor.pigeon.module.mycourse

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.HomeTabs
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.mycourse.home.MyStudyFragment
import com.elmedor.pigeon.module.mycourse.home.agendas.MyStudyAgendasFragment
import com.elmedor.pigeon.module.mycourse.home.courses.MyAllCoursesFragment
import com.elmedor.pigeon.module.mycourse.ptmbook.DateFormats
import com.google.gson.Gson
import android.provider.CalendarContract
import org.robolectric.fakes.RoboCursor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A course's PTM entry on the my-courses tab opens the booking page: a free slot is booked, then the calendar is offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class PtmBookTest {

    @Test
    fun theEntryOpensBookingAndASlotIsBooked() {
        // Signs in through RouteTests, then replaces the user service so the page sees a logged-in
        // grade-7 user.
        RouteTests.signIn()
        val grade7 = Gson().fromJson("{\"id\":7,\"name\":\"Grade 7\"}", Grade::class.java)
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getGrade() = grade7
            override fun getGradeValue() = 7
        })
        val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
            .setFragment(HomeTabs.pageClass(HomeTab.MY_COURSE)!!, null).build()
        val home = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup()
        val page = home.get().hostedFragment as MyStudyFragment
        val root = page.requireView()
        // Lays the page out at 1080 by 2000 on each poll, so its lists create their rows while
        // waiting.
        fun layout() = root.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        RouteTests.waitFor("the course tabs") { layout(); page.tabs.size == 3 }
        // As in MyStudyTabTest: the last tab, then the first course's page.
        val tabs = page.getBinding().tabLayout.getChildAt(0) as ViewGroup
        tabs.getChildAt(2).performClick()
        RouteTests.waitFor("the all-courses page") { layout(); page.childFragmentManager.fragments.any { it is MyAllCoursesFragment } }
        tabs.getChildAt(0).performClick()
        // Set inside the wait's lambda so the button found on the passing poll can be used
        // afterwards.
        var book: View? = null
        RouteTests.waitFor("the PTM entry's book button") {
            layout()
            val agendas = page.childFragmentManager.fragments.filterIsInstance<MyStudyAgendasFragment>().firstOrNull { it.getLessonId() == 501 }?.view
            // isShown is true only when the button and all its ancestors are visible, so a button
            // that is present but hidden does not count.
            book = agendas?.findViewById<View>(R.id.actionBtn)?.takeIf { it.isShown }
            book != null
        }
        book!!.performClick()
        // Builds the booking page from the intent the book button started on the home activity,
        // consuming that intent.
        val booking = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        val compose = booking.get().findViewById<ComposeView>(R.id.composeView)

        // Flattens the semantics tree in pre-order: each node comes before its children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun texts(n: SemanticsNode) = nodes(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The ComposeView's first child is its Compose root. Reading unmerged semantics keeps
        // texts on the nodes that hold them instead of merging them into clickable parents.
        fun all() = nodes((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // Picks the last match in pre-order, which prefers the innermost clickable node whose
        // subtree holds the label. If none matches, it fails with every text on the page. The
        // OnClick action is invoked directly, with no touch event.
        fun tap(label: String) = (all().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
            ?: throw AssertionError(label + " not in " + texts(all()[0])))
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The slot label is built with the page's own time format, so it matches whatever locale
        // and zone that format uses.
        val slot = DateFormats.timeFormat.value.format(1797760800000L)
        // childCount is checked first because getChildAt(0) is null before the composition has
        // been attached.
        RouteTests.waitFor("the slots") { compose.childCount > 0 && slot in texts(all()[0]) }
        tap(slot)
        // The "Book" button only appears once a slot has been picked.
        RouteTests.waitFor("the picked slot") { "Book" in texts(all()[0]) }
        tap("Book")
        RouteTests.waitFor("the booking") { BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-gateway/android/ptm/booking") } }
        RouteTests.waitFor("the success page") { "Meeting booked" in texts(all()[0]) }
        RouteTests.waitFor("the calendar offer") { ShadowDialog.getLatestDialog() is AlertDialog }

        // Booked, the page offers the calendar; with its permission the meeting is written into the phone's calendar (id 4).
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the dialog is accepted, so the page can query
        // calendars and insert the event.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            setResults(arrayOf(arrayOf<Any>(4L)))
        })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the insert's target URI is checked, not the event's values.
        RouteTests.waitFor("the meeting in the calendar") {
            shadowOf(app.contentResolver).insertStatements.any { it.uri == CalendarContract.Events.CONTENT_URI }
        }
        // Both activities are destroyed, the booking page first and then the home page that
        // started it.
        booking.pause().stop().destroy()
        home.pause().stop().destroy()
        // Compose's main-thread dispatcher is one for the whole run: the frame it has asked for runs
        // now, before the next test's looper forgets it and leaves the dispatcher waiting for good.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
