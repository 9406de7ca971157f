package com.elmedor.pigeon.messagebox

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.R
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.messagebox.model.CheckInCoinMessageItem
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem
import com.elmedor.pigeon.messagebox.model.OrderMessageItem
import com.elmedor.pigeon.messagebox.model.UnknownMessageItem
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The message box page, opened the way the home tab opens it, lists the user's messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class MessageListFragmentTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Dropping stored cookies means the session comes only from the login below.
        CookieStore2.store.removeAll()
        // Until the live module's service is in the build, the router's start needs the contract's default.
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
    }

    @Test
    fun showsTheSignedInUsersMessagesNewestFirstAndMarksThemRead() {
        runBlocking {
            LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
            LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        }
        val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
            .setFragment(MessageListFragment::class.java, null)
            .build()
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val fragment = activity.hostedFragment as MessageListFragment
        // Holds the loader's live list, so the loop below sees items as they arrive.
        val items = fragment.presenter.loader.items
        // One deadline covers both waits, so together they take at most ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping gives the background work time to finish, and idling runs the results it posted
        // to the main looper.
        while (items.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Newest first: ids descend from 7003 to 7000.
        assertEquals(listOf(7003L, 7002L, 7001L, 7000L), items.map { it.messageId })
        assertEquals(
            listOf(HomeworkMessageItem::class, OrderMessageItem::class, CheckInCoinMessageItem::class, UnknownMessageItem::class),
            items.map { it::class }
        )
        // the first message of each day carries the day's time
        assertEquals(listOf(true, true, false, true), items.map { it.showDayTime })
        // At least four, because the adapter is only required to hold every loaded item.
        assertTrue(recyclerView.adapter!!.itemCount >= 4)
        // Matches on the request line's start, so any query on the read-mark POST still counts.
        val read = { BackendStandIn.requests().any { it.startsWith("POST /pigeon-notify/android/messages/read") } }
        while (!read() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(read())

        // a tap on the homework card hands its link to the app's router (a toast shows a link no route takes)
        recyclerView.measure(0, 0)
        // A measure and layout pass creates the view holders, without which
        // findViewHolderForAdapterPosition returns null.
        recyclerView.layout(0, 0, 1080, 4000)
        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardContainer).performClick()
        val link = items[0].jumpUrl
        // Either the router started an activity for the link, or a toast shows the same link text.
        assertTrue(shadowOf(activity).nextStartedActivity != null || ShadowToast.getTextOfLatestToast() == link)
    }
}
