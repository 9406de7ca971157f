package com.elmedor.pigeon

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.core.content.FileProvider
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.service.OfflineCacheService
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.module.userStart.login.OtpWay
import com.elmedor.pigeon.module.userStart.login.data.LoginUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** What the route tests share: waiting on the main looper, a signed-in user, a route's intent, the download service. */
object RouteTests {

    /** Runs the main looper, 20 ms of its clock at a time, until [check] holds (6 s at most). */
    fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Puts a test's own user service in place of the app's. The router table collects each service's
     * routes once, when it is first used, so it is collected first with the app's own services.
     */
    fun registerUserService(service: UserService) {
        UriRouterRegistry.routers.size
        Mediator.register(UserService::class.java, service)
    }

    /** Signs [phone] in at the backend stand-in with the one-time code it sent, as the login page does. */
    fun signIn(phone: String = "9000000001"): LoginUser {
        BackendStandIn.start()
        return runBlocking {
            LoginRepo().sendSmsCode(phone, OtpWay.SMS)
            LoginRepo().loginWithOtp(phone, BackendStandIn.lastOneTimeCode())
        }
    }

    /** Signs [phone] in as the login screen does: its one-time code, then the app's login flow. */
    fun logIn(phone: String): Boolean = runBlocking { LoginFlow(null).login(signIn(phone)) }

    /**
     * FileProvider keeps each authority's roots in a static cache, made from the first test's files
     * folder; a test that shares a file clears it so that the roots are read from its own folder.
     */
    fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The intent that the app's router starts for [uri]. */
    fun route(uri: String): Intent {
        var opened: Intent? = null
        assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, Uri.parse(uri), null))
        return opened!!
    }

    /**
     * Mounts the device's external storage and binds the app's offline cache service (a new one) as the
     * app's OfflineCacheController does; returns the service.
     */
    fun bindOfflineCacheService(): OfflineCacheService {
        val app = RuntimeEnvironment.getApplication()
        app.getExternalFilesDirs(null).forEach { ShadowEnvironment.setExternalStorageState(it, Environment.MEDIA_MOUNTED) }
        val service = Robolectric.buildService(OfflineCacheService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OfflineCacheService::class.java), service.onBind(null))
        OfflineCacheController.controller.delegate = null
        OfflineCacheController.bindOfflineCacheService(app)
        shadowOf(Looper.getMainLooper()).idle()
        return service
    }
}
