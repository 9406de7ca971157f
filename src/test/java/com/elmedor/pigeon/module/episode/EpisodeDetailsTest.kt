/*
 * Drives the episode detail route on Robolectric. A delegating user service reports a logged-in
 * user, and the route's intent launches a ReusingActivity. The test then reads the hosted
 * EpisodeDetailsFragment's views once its title is filled in. Clicking the rating row records a
 * started intent, which is built into a FlutterReusingActivity. That activity's fragment arguments
 * carry the Flutter route name and a serialized map of page parameters.
 */
package com.elmedor.pigeon.module.episode

import android.widget.TextView
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.R
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.flutter.FlutterReusingActivity
import com.elmedor.pigeon.module.lessonhome.episode.EpisodeDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The episode details route opens EpisodeDetailsFragment with the episode from the backend stand-in;
 * its "Rate this class" opens the rating page with the episode's ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, qualifiers = "w400dp-h2000dp")
class EpisodeDetailsTest {

    @Test
    fun theRouteShowsTheEpisodeAndItsTeacher() {
        BackendStandIn.start()
        // Delegation through `by` keeps every other UserService member as UserServiceDefault has
        // it; only isLoggedIn is changed to true.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        // The ids in this query, 501 and 9003, are the ones the rating page must receive at the
        // end of the test.
        val opened = RouteTests.route("native://pigeon/episode/detail?lessonId=501&episodeId=9003")
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val view = (activity.hostedFragment as EpisodeDetailsFragment).requireView()
        // The title is empty until the episode is bound, so the assertions below wait for
        // non-empty text rather than reading it at once.
        RouteTests.waitFor("the episode") { view.findViewById<TextView>(R.id.titleView).text.isNotEmpty() }
        assertEquals("Algebra 3", view.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Ms. Rao", view.findViewById<TextView>(R.id.teacherNicknameView).text.toString())

        // "Rate this class" opens the rating page with the episode's lesson and episode
        view.findViewById<android.view.View>(R.id.commentSettingItemView).performClick()
        // nextStartedActivity takes the intent the rating click recorded; building an activity
        // from it is what brings the rating page into existence.
        val rating = Robolectric.buildActivity(FlutterReusingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val params = rating.hostedFragment!!.requireArguments().getSerializable("CommonFlutterFragment.pageParams") as Map<*, *>
        assertEquals("pigeon/episode/comment", rating.hostedFragment!!.requireArguments().getString("CommonFlutterFragment.routeName"))
        // The ids are compared as Ints, so the map must hold 501 and 9003 as Integer values, not
        // as strings or Longs.
        assertEquals(listOf(501, 9003), listOf(params["lessonId"], params["episodeId"]))
    }
}
