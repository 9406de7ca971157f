/*
 * Exercises the app's API classes against BackendStandIn, using a plain Application. setUp starts
 * the backend, installs a NetworkCallback for NetworkHelper and clears all cookies, so each test
 * begins with no session. The tests cover a one-time-code login followed by signed-in calls, a 401
 * answer surfacing as TutorApiException, and an unreachable host surfacing as NETWORK_ERROR.
 */
package com.elmedor.pigeon.backend

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.api.PigeonAppApi
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's API classes reach the backend stand-in through RetrofitFactory and OkHttp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppApiBackendTest {
    /**
     * Status codes passed to reportError; only the 401 test reads it.
     */
    private val unauthorized = mutableListOf<Int>()

    @Before
    fun setUp() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // the app's own hosts; the stand-in serves them because start() set pigeon.backend
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            // reportError is the only hook that records anything; the others do nothing or return
            // fixed values.
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {
                unauthorized.add(statusCode)
            }
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            // Added to every request, as the check-logout request asserted below shows.
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
        // Without this, a session cookie from an earlier test could carry over, and the 401 test
        // relies on there being none.
        CookieStore2.store.removeAll()
    }

    @Test
    fun signedInByOneTimeCodeTheLoginCheckAndHomePopupsComeFromTheBackend() = runBlocking {
        val repo = LoginRepo()
        repo.sendSmsCode("9000000001", OtpWay.SMS)
        val user = repo.loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        assertEquals(1001, user.id)

        // Passes only because the OTP login above stored a session cookie.
        PigeonAppApi().checkLogin()
        val popups = PigeonAppApi().fetchHomePopups2(7).popups!!
        assertEquals(listOf(31), popups.map { it.id })
        assertEquals("native://pigeon/lessonHome/detail?lessonId=501", popups[0].jumpUrl)
        // The recorded request line shows the common platform parameter appended to the query.
        assertTrue(BackendStandIn.requests().contains("POST /accounts/android/check-logout?platform=android_35"))
    }

    @Test
    fun aServerErrorReachesTheCallerAsTutorApiException() = runBlocking {
        try {
            PigeonAppApi().checkLogin()
            fail("the check passed without a session")
        } catch (e: TutorApiException) {
            assertEquals(401, e.code)
            assertEquals("not signed in", e.getErrorMessage())
            assertEquals(listOf(401), unauthorized)
        }
    }

    @Test
    fun aRequestThatDoesNotGetThroughIsANetworkError() = runBlocking {
        val backend = System.getProperty("pigeon.backend")
        // Points requests at a closed local port; finally restores the previous address so later
        // tests reach BackendStandIn again.
        System.setProperty("pigeon.backend", "http://127.0.0.1:1")
        try {
            PigeonAppApi().fetchHomePopups2(7)
            fail("no server answered")
        } catch (e: TutorApiException) {
            // A connection that never gets through is mapped to NETWORK_ERROR instead of an HTTP
            // status code.
            assertEquals(TutorApiException.NETWORK_ERROR, e.code)
        } finally {
            System.setProperty("pigeon.backend", backend)
        }
    }
}
