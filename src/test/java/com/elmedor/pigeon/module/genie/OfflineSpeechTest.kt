package com.elmedor.pigeon.module.genie

import android.content.pm.ApplicationInfo
import android.provider.Settings
import androidx.startup.InitializationProvider
import android.view.View
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.sherpa.IdleCacheCleaner
import com.elmedor.audio.sherpa.SherpaTtsEngine
import com.elmedor.audio.tts.ModelState
import com.elmedor.audio.tts.TtsEngine2
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.backend.GenieEndpoints
import com.elmedor.pigeon.infra.activity.ReusingActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Offline speech as the Genie screen starts it: the published voice model is downloaded from the backend stand-in
 * (WorkManager) and loaded, the welcome (first-enter animation) shows, the next story is spoken chunk by chunk (a WAV a
 * chunk); a long press on Next (debug build) rotates the voice, the idle engine cleans its cache, and leaving the screen
 * releases the engine after 5 s.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OfflineSpeechTest {

    @Test
    fun theScreenLoadsTheModelAndSpeaksTheStoryChunkByChunk() {
        // Android starts the manifest's providers (WorkManager's initializer) with the app; Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.elmedor.pigeon.androidx-startup")
        BackendStandIn.start()
        // animations off, as on a test device (the looping ones then rest on their last frame)
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        System.setProperty("remote.config.published_audio_model_url_prefix", BackendStandIn.url() + "/audio-models")
        System.setProperty("remote.config.published_audio_model_versions", GenieEndpoints.publishedAudioModels())
        SherpaTtsEngine.modelState = null // as at a fresh start (the engine is a process-wide object)
        TtsEngine2.currentRequestId = -1L
        RuntimeEnvironment.getApplication().applicationInfo.apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val screen = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/genie")).setup()
        val fragment = screen.get().hostedFragment as GenieFragment

        RouteTests.waitFor("the model") { SherpaTtsEngine.modelState == ModelState.BUILD_FINISHED && SherpaTtsEngine.ttsRef?.get() != null }
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /audio-models/genie-voice.zip") })
        RouteTests.waitFor("the welcome") { fragment.getBinding().firstEnterView.findViewById<View>(GenieViewIds.readyBtn) != null }

        fragment.getBinding().nextBtn.performClick()
        val dir = AudioDirHelper.sherpaAudiosDir()!!
        RouteTests.waitFor("the next story spoken") { dir.list()!!.isNotEmpty() && TtsEngine2.currentRequestId == -1L }
        // (the topic hint, spoken first, ends its request when done: a story started meanwhile stops after its chunk)
        val chunks = dir.listFiles()!!
        // 22.05 kHz 16-bit mono, 60 ms a character at 0.85x: each WAV's length follows its chunk's text
        chunks.forEach { wav ->
            val text = String(wav.nameWithoutExtension.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
            assertEquals(44L + 2 * (text.trim().length * 0.06f * 22050 / 0.85f).toInt(), wav.length())
        }

        // 200 old files: the engine's idle moment deletes the oldest 80 (40%)
        repeat(200) { File(dir, "old$it.wav").apply { writeText("x"); setLastModified(1000L + it) } }
        val voice = SherpaTtsEngine.ttsRef?.get()
        val index = SherpaTtsEngine.configIndex
        // a long press counts from 2 s after the screen's start (or the last counted one)
        RouteTests.waitFor("the next voice") { fragment.getBinding().nextBtn.performLongClick(); SherpaTtsEngine.ttsRef?.get() !== voice }
        assertEquals(index + 1, SherpaTtsEngine.configIndex)
        // The cleaner joins the engine thread's idle handlers when the thread is made; Robolectric clears them when a
        // test ends, so after another test made the thread it is run here as the idle queue runs it.
        IdleCacheCleaner.queueIdle()
        assertEquals(120, dir.listFiles()!!.count { it.name.startsWith("old") })
        assertTrue(File(dir, "old80.wav").exists() && !File(dir, "old79.wav").exists())

        screen.pause().stop().destroy()
        RouteTests.waitFor("the idle release") { SherpaTtsEngine.ttsRef == null } // 5 s of the looper clock
        System.clearProperty("remote.config.published_audio_model_url_prefix")
        System.clearProperty("remote.config.published_audio_model_versions")
    }
}
