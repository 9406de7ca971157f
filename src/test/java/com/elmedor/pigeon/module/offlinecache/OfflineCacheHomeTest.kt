package com.elmedor.pigeon.module.offlinecache

import android.content.ComponentName
import android.os.Environment
import android.os.Looper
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
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.model.LessonOfflineCacheProduct
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheHomeFragment
import com.elmedor.pigeon.module.offlinecache.service.OfflineCacheService
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheUpgrade
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** The offline replays home, opened by its route, lists the user's downloaded lessons from the product store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OfflineCacheHomeTest {

    @Test
    fun theHomeListsADownloadedLesson() {
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUserId() = "46"
        })
        val app = RuntimeEnvironment.getApplication()
        app.getExternalFilesDirs(null).forEach { ShadowEnvironment.setExternalStorageState(it, Environment.MEDIA_MOUNTED) }
        val service = Robolectric.buildService(OfflineCacheService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OfflineCacheService::class.java), service.onBind(null))
        OfflineCacheController.controller.delegate = null
        OfflineCacheController.bindOfflineCacheService(app)
        shadowOf(Looper.getMainLooper()).idle()
        val manager = OfflineCacheController.controller
        manager.isEpisodeSelected(Episode().apply { id = 31; name = "Triangles" })
        service.saveCache(manager.getCacheAt(31)!!.apply { state = OfflineCacheState.COMPLETE; totalSize = 2048 })
        val product = JsonHelper.fromJson("""{"episodeId":31,"ordinal":1,"lesson":{"id":9,"name":"Geometry"}}""",
            LessonOfflineCacheProduct::class.java)
        Thread { ProductCacheRepository.saveProducts(46, listOf(product)) }.apply { start(); join() }
        OfflineCacheUpgrade.markUpgraded()

        val activity = Robolectric.buildActivity(ReusingActivity::class.java,
            RouteTests.route("native://pigeon/user/offlineReplay/list")).setup().get()
        val list = (activity.hostedFragment as OfflineCacheHomeFragment).requireView()
            .findViewById<RecyclerView>(OfflineCacheViewIds.offline_cache_list)
        RouteTests.waitFor("the downloaded lesson") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(OfflineCacheViewIds.titleView).text.contains("Geometry")
        }
        OfflineCacheController.controller.delegate = null
    }
}
