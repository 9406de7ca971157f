/*
 * Tests the offline replays home. The first test seeds a complete download through the bound
 * offline cache service and a product that links episode 31 to lesson 9. It then follows the route
 * to the home, to the lesson's episode list, and on to the replay room intent, which must be
 * started for a result in offline mode. The second test opens the home for a user with nothing
 * stored and checks the empty text. The last test exercises MultiLevelFilter directly: a reset
 * restores a parent filter's default but leaves a child unselected when the cascade had disabled
 * the child's default.
 */
package com.elmedor.pigeon.module.offlinecache

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.filter.model.FilterEntry
import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.model.common.teacher.Teacher
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.model.LessonOfflineCacheProduct
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheHomeFragment
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheUpgrade
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository
import com.vallenix.tutor.live.LiveAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The offline replays home, opened by its route, lists the user's downloaded lessons from the product store;
 * the lesson opens its episodes, and an episode opens the replay room offline; with nothing downloaded it says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OfflineCacheHomeTest {

    @Test
    fun theHomeListsADownloadedLessonWhoseEpisodeOpensOffline() {
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            // The user id is "46", matching the userId of the cache saved below, so the home lists
            // that user's download.
            override fun getUserId() = "46"
        })
        val service = RouteTests.bindOfflineCacheService()
        service.saveCache(OfflineCache().apply {
            // Only a COMPLETE entry is set up here, along with the name and teacher the episode
            // row shows.
            userId = 46; episodeId = 31; state = OfflineCacheState.COMPLETE; totalSize = 2048
            episode = Episode().apply { id = 31; name = "Triangles"; teacher = Teacher(nickname = "Mr Iyer") }
        })
        // The product places episode 31 as the first item of lesson 9, "Geometry", which is the
        // title the home row must show.
        val product = JsonHelper.fromJson("""{"episodeId":31,"ordinal":1,"lesson":{"id":9,"name":"Geometry"}}""",
            LessonOfflineCacheProduct::class.java)
        // The save runs on its own thread and is joined, so the products are stored before the
        // page opens.
        Thread { ProductCacheRepository.saveProducts(46, listOf(product)) }.apply { start(); join() }
        // Called before the page opens in both home tests.
        OfflineCacheUpgrade.markUpgraded()

        val activity = Robolectric.buildActivity(ReusingActivity::class.java,
            RouteTests.route("native://pigeon/user/offlineReplay/list")).setup().get()
        val list = (activity.hostedFragment as OfflineCacheHomeFragment).requireView()
            .findViewById<RecyclerView>(OfflineCacheViewIds.offline_cache_list)
        RouteTests.waitFor("the downloaded lesson") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // Exactly one row is expected, since only one lesson was saved for user 46.
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(OfflineCacheViewIds.titleView).text.contains("Geometry")
        }
        list.getChildAt(0).performClick()
        // Builds the lesson page from the intent the row click started on the home activity.
        val lessonPage = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val episodes = lessonPage.hostedFragment!!.requireView().findViewById<RecyclerView>(OfflineCacheViewIds.offline_cache_list)
        var row: View? = null
        RouteTests.waitFor("the lesson's episode") {
            episodes.measure(0, 0); episodes.layout(0, 0, 1080, 1920)
            row = (0 until episodes.childCount).map { episodes.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(OfflineCacheViewIds.titleView)?.text?.contains("Triangles") == true }
            row != null
        }
        row!!.performClick()
        // The replay is started for a result, so it is read from the for-result record rather than
        // from nextStartedActivity.
        val replay = shadowOf(lessonPage).nextStartedActivityForResult
        assertEquals(LiveAndroid.REPLAY_ROOM, replay.intent.component!!.className)
        assertTrue(replay.intent.getBooleanExtra("offlineMode", false))
        // The controller is reached through its class, so its delegate outlives this test;
        // clearing it keeps the next test from seeing it.
        OfflineCacheController.controller.delegate = null
    }

    @Test
    fun aHomeWithNothingDownloadedSaysSo() {
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            // User "48" has nothing saved, so the home has no rows and shows its empty state.
            override fun getUserId() = "48"
        })
        OfflineCacheUpgrade.markUpgraded()
        val activity = Robolectric.buildActivity(ReusingActivity::class.java,
            RouteTests.route("native://pigeon/user/offlineReplay/list")).setup().get()
        val empty = (activity.hostedFragment as OfflineCacheHomeFragment).requireView().findViewById<TextView>(OfflineCacheViewIds.emptyTextView)
        RouteTests.waitFor("the empty state") { empty.isShown }
        assertEquals("No downloaded replays yet. Download a lesson's replays from its lesson home.", empty.text.toString())
    }

    @Test
    fun resettingAFilterWhoseDefaultTheCascadeDisabledLeavesItUnselected() {
        // The grade's parentOptionIdsMap ties grade option 3 to type option 1 and grade option 4
        // to type option 2. The defaults are type 1 and grade 3.
        val entry = JsonHelper.fromJson("""{"filterName":"Lesson","subEntries":[
            {"queryName":"type","defaultOptionId":1,"options":[{"id":1,"name":"All"},{"id":2,"name":"Live"}]},
            {"queryName":"grade","defaultOptionId":3,"parentOptionIdsMap":{"3":[1],"4":[2]},"options":[{"id":3},{"id":4}]}]}""",
            FilterEntry::class.java)
        val filter = MultiLevelFilter(listOf(entry))
        val (type, grade) = entry.subEntries!!
        // Moves the type selection from its default "All" (id 1) to "Live" (id 2).
        type.options!![0].selected = false
        type.options!![1].selected = true
        filter.updateChildEnabled(type) // "Live" disables the grade's default
        // The reset selects type 1 again, but the grade's default 3 stays unselected even though
        // its parent option is now selected.
        entry.resetOptions()
        assertEquals(listOf(1), type.getSelectedOptions().map { it.id })
        // Grade 3 was disabled while "Live" was selected, so the reset does not select it and the
        // grade ends with no selection.
        assertTrue(grade.getSelectedOptions().isEmpty())
    }
}
