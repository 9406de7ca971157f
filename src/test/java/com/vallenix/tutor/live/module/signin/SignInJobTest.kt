package com.vallenix.tutor.live.module.signin

import android.app.Application
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.module.signin.data.SignInType
import com.vallenix.tutor.live.module.signin.data.UserSignInInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the room's sign-in config opens the sign-in card; signing in earns the coins once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInJobTest {
    private lateinit var live: LiveTestRoom
    private var info: UserSignInInfo? = null
    private val coins = mutableListOf<Int>()

    @After
    fun leave() = live.leave()

    @Test
    fun signInConfigFromTheRoomShowsTheCardAndSigningInEarnsCoins() {
        live = LiveTestRoom(3002)
        val signIn = live.join(SignInPresenter(), object : SignInView {
            override fun onDestroy() {}
            override fun showSignInButton(visible: Boolean) {}
            override fun showSignInInfo(userSignInInfo: UserSignInInfo, signInType: SignInType) { info = userSignInInfo }
            override fun showSignInLoading() {}
            override fun showSignInResult(coinCount: Int, success: Boolean, signInType: SignInType) { coins.add(coinCount) }
        })
        // the room config (260) carries the sign-in widget's config (org 5, widget 2) as JSON
        live.deliver(LiveTestRoom.config(5, 2, "{\"signInEnabled\":true,\"signInType\":1}"))
        LiveTestRoom.waitFor { info != null }
        assertEquals("Sign in for coins", info!!.title)

        signIn.onSignInClick()
        LiveTestRoom.waitFor { coins.isNotEmpty() }
        assertEquals(listOf(5), coins)
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/signin/episodes/3002?teamId=0") })
    }
}
