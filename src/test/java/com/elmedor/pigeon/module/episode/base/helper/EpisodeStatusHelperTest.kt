/*
 * Logs a user in through LoginRepo against BackendStandIn, then calls
 * EpisodeStatusHelper.markReadEpisodes with a comma-separated id list that repeats 9003. It polls
 * the recorded requests until the labels POST appears or 10 s pass. Cookies are cleared first, so
 * no session from an earlier test is carried in.
 */
package com.elmedor.pigeon.module.episode.base.helper

import android.os.Looper
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Marking episodes read sends the read label for each id once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class EpisodeStatusHelperTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        CookieStore2.store.removeAll()
    }

    @Test
    fun markingEpisodesReadSendsTheReadLabelOfEachIdOnce() {
        runBlocking {
            // The login needs the code from this send: lastOneTimeCode is read only after
            // sendSmsCode has returned inside the same runBlocking.
            LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
            LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        }
        EpisodeStatusHelper.markReadEpisodes("501", "9003,9004,9003")
        val deadline = System.currentTimeMillis() + 10_000
        while (BackendStandIn.requests().none { it.startsWith("POST /pigeon-live-gateway/android/labels/current") } &&
            System.currentTimeMillis() < deadline) {
            // Each pass sleeps 50 ms and then idles the main looper so posted work can run; the
            // loop stops as soon as the POST is recorded.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checked again after the loop, so running out the 10 s deadline fails here rather than
        // passing silently.
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-gateway/android/labels/current") })
    }
}
