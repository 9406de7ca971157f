package com.vallenix.tutor.live.module.teacherReward

import android.app.Application
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the teacher opens a coin rain; the student's catch is granted by the backend once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeacherRewardJobTest {
    private lateinit var live: LiveTestRoom
    private val shown = mutableListOf<String>()

    @After
    fun leave() = live.leave()

    @Test
    fun openedCoinRainGrantsTheCaughtCoinsOnce() {
        live = LiveTestRoom(3013)
        val presenter = live.join(TeacherRewardPresenter(), object : TeacherRewardContract {
            override fun hideReward() { shown.add("hide") }
            override fun showReward(count: Int, type: Type) { shown.add("reward $count $type") }
            override fun showRewardType(type: Type) {}
            override fun showLoadingAnimation() { shown.add("withdrawn") }
            override fun showRewardWithDelay(delay: Long, count: Int, type: Type) { shown.add("open $type") }
            override fun onDestroy() {}
        })
        // the reward entrance (org 5, widget 3) is enabled by the room config; the teacher opens a coin rain
        live.deliver(LiveTestRoom.config(5, 3, "{\"enabled\":true}"))
        live.deliver(LiveTestRoom.state(5, 3, "{\"type\":4,\"state\":100,\"teacherRewardId\":77}"))
        LiveTestRoom.waitFor { shown.isNotEmpty() }
        assertEquals(listOf("open COIN_RAIN"), shown)

        var fetched = -1
        presenter.getReward(Type.COIN_RAIN, 6) { fetched = it }
        LiveTestRoom.waitFor { shown.size == 2 }
        assertEquals("reward 6 COIN_RAIN", shown[1])
        assertEquals(6, fetched)

        // the reward is taken: a second catch asks nothing more
        presenter.getReward(Type.COIN_RAIN, 6, null)
        LiveTestRoom.waitFor(300) { false }
        assertEquals(2, shown.size)
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/teacher-reward/student/episodes/3013?teamId=0&coinCount=6&teacherRewardId=77") })
    }
}
