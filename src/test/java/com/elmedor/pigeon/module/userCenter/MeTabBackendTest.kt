/*
 * Checks UserCenterRepo's "me" tab calls against BackendStandIn after a password login. setUp
 * starts the backend, points NetworkHelper's callback at a fixed base URL with one common
 * parameter, registers the badge deserializer and signs in, in that order. The single test then
 * reads banners, pending orders and the badge wall, marks one badge read and reads the scholar
 * years.
 */
package com.elmedor.pigeon.module.userCenter

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.userCenter.model.BCExplorerBadgeItem
import com.elmedor.pigeon.module.userCenter.model.BadgeItemDeserializer
import com.elmedor.pigeon.module.userCenter.model.BaseBadgeItem
import com.elmedor.pigeon.module.userCenter.model.WeeklyLegendaryBadgeItem
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The "me" tab's data against the backend: banners, the pending-order card, the badge wall, scholar years. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeTabBackendTest {
    @Before
    fun setUp() {
        // The backend is started before anything sends a request, and AppContext is initialised
        // before the callback's getContext reads AppContext.context.
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // Every request goes to this base URL and carries the "platform" parameter; the failure,
        // token, error and time hooks are left empty.
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {}
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
        // As the user service does on start: badges are read by their type.
        JsonHelper.registerTypeAdapter(BaseBadgeItem::class.java, BadgeItemDeserializer())
        // runBlocking makes setUp wait for the suspend login, so the test begins with a user
        // signed in; the login result itself is not checked here.
        runBlocking { LoginRepo().loginWithPassword2("9000000001", "secret1", false) }
    }

    @Test
    fun bannersPendingOrderBadgesAndScholarYears() = runBlocking {
        val repo = UserCenterRepo()
        assertEquals(31L, repo.fetchBanners().single().activityId)
        assertTrue(repo.getPendingOrders().any { it is LessonOrderListItem && it.orderId == 5002L })

        // toLocalEntry can give null, and the !! turns a null entry into an immediate test
        // failure.
        val wall = repo.getBadgeWall().toLocalEntry()!!
        assertEquals(2, wall.items.size)
        // single() also asserts that there is exactly one weekly item; with two items in all and
        // one BCExplorer item, the wall holds one badge of each kind.
        val weekly = wall.items.filterIsInstance<WeeklyLegendaryBadgeItem>().single()
        assertFalse(weekly.isCompleted())
        // A weekly badge at progress 0.5f is half done, which matches isCompleted() being false
        // above.
        assertEquals(0.5f, weekly.progress)
        assertTrue(wall.items.filterIsInstance<BCExplorerBadgeItem>().single().isCompleted())

        // Only the call itself is exercised; its result is not checked before the scholar read.
        repo.markBadgeRead("weeklyBadge")
        // The scholar years are epoch-millisecond longs, compared as a list and in order.
        assertEquals(listOf(1704067200000L, 1735689600000L), repo.getScholarDetail().scholarYears)
    }
}
