/*
 * Opens My orders through its route against the backend started by BackendStandIn and walks the
 * UI. It covers the pending list, the entrance row that switches to the all-orders list, and the
 * detail pages of a paid lesson order and a Belly order. Rows are found by scrolling each adapter
 * position into view and matching the joined texts of the bound rows, and waitFor retries this
 * until a row matches. Each detail click starts a new activity, which open builds from the intent
 * the host recorded.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.RouteTests.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.order.ui.BellyOrderItemView
import com.elmedor.pigeon.module.order.ui.EndedOrdersEntranceView
import com.elmedor.pigeon.module.order.ui.LessonOrderListItemView
import com.elmedor.pigeon.module.order.ui.OrderPaymentDetailsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * My orders, opened by their route, against the backend stand-in: the pending orders (an expired one left out), then all
 * orders, a paid lesson order's detail and a Belly order's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class MyOrdersTest {

    /**
     * Only attached children are returned, which after a scroll are the rows currently bound
     * around that position.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The list's row that [match]es, scrolled into view. */
    private fun find(list: RecyclerView, what: String, match: (View) -> Boolean): View {
        var found: View? = null
        waitFor(what) {
            // A missing adapter counts as zero items, so that pass matches nothing and waitFor
            // keeps retrying.
            found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                rows(list).firstOrNull(match)
            }
            found != null
        }
        return found!!
    }

    /**
     * A depth-first join of every TextView's text with "|": a row of title, price and button reads
     * "Title|₹99.00|Pay now", but any other leaf adds an empty part and an extra separator, so the
     * exact matches below depend on each row's full child layout.
     */
    private fun texts(view: View): String =
        if (view is TextView) view.text.toString()
        else if (view is android.view.ViewGroup) (0 until view.childCount).joinToString("|") { texts(view.getChildAt(it)) }
        else ""

    /**
     * nextStartedActivity consumes the recorded intent, so each call opens the next activity the
     * host started.
     */
    private fun open(activity: ReusingActivity): ReusingActivity =
        Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

    @Test
    fun theRouteListsPendingThenAllOrdersAndOpensTheirDetails() {
        BackendStandIn.start()
        // Registration is process-wide, so LiveService is registered only when no earlier test did
        // so.
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        // The route asks for a signed-in user: the user signed in below is told to it by hand.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/user/order/list")
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as MyOrdersFragment

        val pending = fragment.requireView().findViewById<RecyclerView>(OrderViewIds.pendingOrderListView)
        // The exact text also pins the price format and the pay button label of a pending order.
        find(pending, "a pending order") { it is LessonOrderListItemView && texts(it) == "Science Grade 7 Course|₹99.00|Pay now" }
        // The expired order 5008 can no longer be paid: it is not among them.
        assertTrue((0 until pending.adapter!!.itemCount).none { position ->
            pending.scrollToPosition(position)
            // This is the same scroll and idle as find, but a single pass with no waitFor; the
            // find above has already shown that the list is loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rows(pending).any { texts(it).startsWith("Music Grade 7 Course") }
        })

        // The entrance row switches the fragment to the all-orders list in place, and the pending
        // refresh layout is then expected to be GONE.
        find(pending, "the other orders row") { it is EndedOrdersEntranceView }.performClick()
        val all = fragment.requireView().findViewById<RecyclerView>(OrderViewIds.allOrderListView)
        find(all, "a Belly order") { it is BellyOrderItemView }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(OrderViewIds.pendingOrdersRefreshLayout).visibility)

        // Order rows start a detail activity on the host rather than changing this fragment, so
        // open builds that activity from the recorded intent.
        find(all, "the paid lesson order") { texts(it) == "History Grade 7 Course|₹199.00|Paid" }.performClick()
        val detail = open(activity).hostedFragment as OrderDetailFragment
        val payment = detail.requireView().findViewById<OrderPaymentDetailsView>(OrderViewIds.orderDetailPaymentList)
        // Payment rows fill in asynchronously, so the text checks wait until the view has any
        // child.
        waitFor("the order's payment") { payment.childCount > 0 }
        assertTrue(texts(payment).contains("Payment status|Paid"))
        assertTrue(texts(payment).contains("Payment method|razorpay"))

        // The all-orders list still belongs to the first activity, which stays alive after the
        // detail activity was built.
        find(all, "the Belly order") { it is BellyOrderItemView && texts(it) == "Belly Pack|₹49.00|Paid" }.performClick()
        val belly = open(activity).hostedFragment as BellyOrderDetailFragment
        val name = belly.requireView().findViewById<TextView>(OrderViewIds.bellyOrderNameView)
        // The name loads asynchronously, so the exact check waits for any text first.
        waitFor("the Belly order") { name.text.isNotEmpty() }
        assertEquals("Belly Pack", name.text.toString())
    }
}
