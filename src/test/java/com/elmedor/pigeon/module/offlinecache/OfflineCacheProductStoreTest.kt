/*
 * Checks that saved offline-cache products and the upgrade flag are kept per user. The user
 * service answers from the mutable user variable, so reassigning it later switches the user
 * OfflineCacheUpgrade sees without registering again. Product saving and queries run on a worker
 * thread, and any failure there is rethrown on the test thread.
 */
package com.elmedor.pigeon.module.offlinecache

import com.elmedor.pigeon.RouteTests
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.module.offlinecache.model.LessonOfflineCacheProduct
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheUpgrade
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lists' product store keeps a user's products by lesson, and the upgrade flag is per user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OfflineCacheProductStoreTest {

    @Test
    fun productsAndTheUpgradeFlagAreKeptPerUser() {
        var user = "44"
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun getUserId() = user
        })
        // The nested lesson id 5 parsed here is the key that queryByUserAndLesson(44, 5) finds.
        val product = JsonHelper.fromJson("""{"episodeId":21,"ordinal":1,"lesson":{"id":5,"name":"Algebra"}}""",
            LessonOfflineCacheProduct::class.java)
        // Room refuses the main thread, as the app's loaders run off it
        val worker = Thread {
            ProductCacheRepository.saveProducts(44, listOf(product))
            assertEquals(listOf(21), ProductCacheRepository.getDao().queryByUserAndLesson(44, 5).map { it.episodeId })
            // The same episode queried for user 45 comes back empty, so rows are not shared across
            // users.
            assertTrue(ProductCacheRepository.getDao().queryByEpisodes(45, listOf(21)).isEmpty())
        }
        var failure: Throwable? = null
        // A failed assertion on the worker would only end that thread; capturing it and rethrowing
        // after join makes the test fail.
        worker.setUncaughtExceptionHandler { _, e -> failure = e }
        worker.start(); worker.join()
        failure?.let { throw it }

        // The flag starts false for user 44, is set, then reads false again once the user id
        // becomes 45.
        assertFalse(OfflineCacheUpgrade.isUpgraded())
        OfflineCacheUpgrade.markUpgraded()
        assertTrue(OfflineCacheUpgrade.isUpgraded())
        user = "45"
        assertFalse(OfflineCacheUpgrade.isUpgraded())
    }
}
