/*
 * Checks that using a lesson coupon leads to the lessons it applies to. A signed-in user with
 * grade 7 opens the coupon list from its route, and the fragment's click handler is called for
 * coupon 702. The activity started for it is then built and must host CouponLessonListFragment.
 * Rows are read from the RecyclerView's laid-out children. The request log must show both the
 * coupon id and the grade id were sent.
 */
package com.elmedor.pigeon.module.lessonlist

import com.elmedor.pigeon.RouteTests
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.R
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.coupon.CouponListFragment
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.lesson.base.LessonListItemView
import com.elmedor.pigeon.module.lessonlist.coupon.CouponLessonListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A lesson coupon's "use" in the coupon list opens the lessons it can be used on, for the user's
 * grade, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, qualifiers = "w400dp-h2000dp")
class CouponLessonListTest {

    @Test
    fun aLessonCouponOpensItsLessons() {
        BackendStandIn.start()
        // Registers a DefaultLiveService only when no LiveService is registered yet, so a
        // registration from an earlier test is kept rather than replaced.
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            // The grade parsed here has id 7; that id is what the lesson request checked at the
            // end must carry as gradeId.
            override fun getGrade(): Grade = JsonHelper.fromJson("{\"id\": 7, \"name\": \"Grade 7\"}", Grade::class.java)
        })
        RouteTests.signIn()
        val couponActivity = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/user/coupon/list")).setup().get()
        val coupons = couponActivity.hostedFragment as CouponListFragment
        RouteTests.waitFor("the list") { coupons.listView.adapter.items.isNotEmpty() }
        // Calls the fragment's handler directly with the matching item cast to Coupon, instead of
        // clicking a row view.
        coupons.onClickCouponItem(coupons.listView.adapter.items.map { it as Coupon }.first { it.id == 702 })

        val activity = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(couponActivity).nextStartedActivity).setup().get()
        assertTrue(activity.hostedFragment is CouponLessonListFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the RecyclerView's current children are seen, so rows not yet laid out are missed;
        // the lambda re-reads them on each call.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<LessonListItemView>() }
        RouteTests.waitFor("the list") { rows().isNotEmpty() }
        // Row text is reached through the row's binding and then the nested content view's
        // binding.
        assertEquals(listOf("Algebra, Grade 7", "Geometry, Grade 7"), rows().map { it.binding.contentView.binding.lessonNameText.text.toString() })
        assertEquals("Ms. Rao", rows()[0].binding.contentView.binding.teacherNameText.text.toString())
        assertTrue(BackendStandIn.requests().any { it.contains("/lessons/by-coupon?couponId=702&gradeId=7") })
    }
}
