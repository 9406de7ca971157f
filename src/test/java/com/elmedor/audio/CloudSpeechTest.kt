/*
 * Tests that OpenAITtsGenerator.downloadModel writes a sentence's speech as a WAV file and refuses
 * blank text. setUp starts BackendStandIn, initialises AppContext and installs a NetworkHelper
 * callback for the network code. speak blocks the test thread until the generator's asynchronous
 * callback reports success or failure.
 */
package com.elmedor.audio

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.audio.openai.OpenAITtsGenerator
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Cloud speech: a sentence is fetched from the backend as a WAV whose length follows the text, and kept in the cache folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudSpeechTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // The network code asks this object for the base URL, Gson, context and common parameters;
        // failure reports, token updates and server-time syncs do nothing here.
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
    }

    private fun speak(text: String, file: File): Boolean {
        // The latch lets the test wait for the callback. The 10-second await fails the test
        // through assertTrue instead of hanging it.
        val done = CountDownLatch(1)
        // Written on the callback's thread and read after await. countDown before await's return
        // guarantees that the read sees the write.
        var ok = false
        OpenAITtsGenerator.downloadModel(text, file.absolutePath) { ok = it; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return ok
    }

    @Test
    fun fetchesTheSentenceAsSpeechAndRefusesAnEmptyOne() {
        // init runs before any downloadModel call.
        OpenAITtsGenerator.init(AppContext.context, false)
        // The !! stops the test at once if the cache folder can't be created.
        val dir = AudioDirHelper.getOrCreateDir(AppContext.context, "open_ai_audios", null)!!
        val file = File(dir, "hello.wav")

        assertTrue(speak("Hello there", file))
        // 16 kHz, 16-bit mono, 60 ms a character: 11 characters.
        assertEquals(44L + (11 * 0.06 * 16000).toInt() * 2, file.length())

        val empty = File(dir, "empty.wav")
        // A single space counts as no text: the callback reports false, and no file is left
        // behind.
        assertFalse(speak(" ", empty))
        assertFalse(empty.exists())
    }
}
