package com.vallenix.tutor.live.module.luckycoin

import android.app.Application
import android.graphics.PointF
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.module.luckycoin.data.GrabCoinResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the lucky coin before class grants its coins once; a second grab is refused and shows retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LuckyCoinJobTest {
    private lateinit var live: LiveTestRoom
    private val coins = mutableListOf<Int>()
    private var retries = 0
    private var loading = 0

    @After
    fun leave() = live.leave()

    @Test
    fun grabEarnsTheCoinsOnce() {
        live = LiveTestRoom(3010)
        val presenter = live.join(LiveLuckyCoinPresenter(), object : LuckyCoinView {
            override fun showLoading() { loading++ }
            override fun hideLoading() { loading-- }
            override fun showCountdown(seconds: Long) {}
            override fun onDestroy() {}
            override fun onTranslateAnimation(index: Int, pointF: PointF) {}
            override fun showRetry() { retries++ }
            override fun onGrabResult(grabCoinResult: GrabCoinResult) { coins.add(grabCoinResult.coinCount) }
        })
        presenter.grabCoin()
        LiveTestRoom.waitFor { retries == 1 }
        assertEquals(listOf(3), coins)

        presenter.grabCoin()
        LiveTestRoom.waitFor { retries == 2 }
        assertEquals(listOf(3), coins)
        assertEquals(0, loading)
        assertEquals(2, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/common/coin/episodes/3010?teamId=0") })
    }
}
