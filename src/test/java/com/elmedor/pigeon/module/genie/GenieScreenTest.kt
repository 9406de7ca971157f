package com.elmedor.pigeon.module.genie

import com.elmedor.pigeon.RouteTests
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.elmedor.audio.sherpa.SherpaTtsEngine
import com.elmedor.audio.tts.ModelState
import com.elmedor.audio.tts.TtsEngine2
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus
import com.elmedor.pigeon.module.genie.repo.GenieRepo
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowMediaPlayer
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.backend.GenieEndpoints
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The genie tab's route opens the story screen, which pages the stories from the backend stand-in; share opens the
 * share sheet, Next sends the next round's story, which joins the pager and is selected; back stops it. Play speaks the shown story with
 * its spoken part showing, and paging to another story pauses it for that one. The welcome shows on the first entry only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class GenieScreenTest {

    @Test
    fun theTabRouteOpensTheStoriesFromTheBackend() {
        // Android starts the manifest's providers (WorkManager, which the screen's speech model download uses) with the app
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.elmedor.pigeon.androidx-startup")
        BackendStandIn.start()
        // animations off, as on a test device: the looping loading animation then rests on its last frame
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        var opened: Intent? = null
        val starter = ActivityStarter { intent, _ -> opened = intent }
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/genie"), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as GenieFragment
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.getPagerAdapter().count > 0) return@repeat
            Thread.sleep(20)
        }
        assertTrue(fragment.getPagerAdapter().count > 0)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-genie/android/chat/messages") })

        fragment.getBinding().shareBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        ShadowDialog.getLatestDialog().dismiss()

        val pages = fragment.getPagerAdapter().count
        fragment.getBinding().nextBtn.performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.getPagerAdapter().count > pages) return@repeat
            Thread.sleep(20)
        }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-genie/android/chat/message/send") })
        assertEquals(pages + 1, fragment.getPagerAdapter().count)
        // the new story is selected: the pager and its index are on it
        assertEquals(pages, fragment.getBinding().viewPager.currentItem)
        assertEquals("${pages + 1}", fragment.getBinding().currentIndexView.text.toString())

        // Back right after Next: the presenter stops, so the next story is never asked for.
        val asked = BackendStandIn.requests().count { it.startsWith("GET /pigeon-genie/android/chat/next-info") }
        fragment.getBinding().nextBtn.performClick()
        activity.onBackPressed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(activity.isFinishing)
        assertEquals(asked, BackendStandIn.requests().count { it.startsWith("GET /pigeon-genie/android/chat/next-info") })
    }

    /** The story screen with the published voice built and a second story to page to; each clip lasts 2 s. */
    private fun spokenScreen(): org.robolectric.android.controller.ActivityController<ReusingActivity> {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.elmedor.pigeon.androidx-startup")
        BackendStandIn.start()
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        System.setProperty("remote.config.published_audio_model_url_prefix", BackendStandIn.url() + "/audio-models")
        System.setProperty("remote.config.published_audio_model_versions", GenieEndpoints.publishedAudioModels())
        SherpaTtsEngine.modelState = null // as at a fresh start (the engine is a process-wide object)
        TtsEngine2.currentRequestId = -1L
        // each spoken clip lasts 2 s on Robolectric's media player
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        runBlocking { GenieRepo().sendStory(0, 1) } // a second story to page to
        val screen = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/genie")).setup()
        val fragment = screen.get().hostedFragment as GenieFragment
        RouteTests.waitFor("the voice and the stories") {
            SherpaTtsEngine.modelState == ModelState.BUILD_FINISHED && fragment.getPagerAdapter().count > 1
        }
        return screen
    }

    private fun closeSpokenScreen(screen: org.robolectric.android.controller.ActivityController<ReusingActivity>) {
        screen.pause().stop().destroy()
        System.clearProperty("remote.config.published_audio_model_url_prefix")
        System.clearProperty("remote.config.published_audio_model_versions")
        BackendStandIn.stop() // fresh stories at the next start: each screen's stories stay under the daily limit
    }

    /** Next's new story, spoken once it is ready, on its page. */
    private fun nextStory(fragment: GenieFragment): GeniePageItem {
        val pages = fragment.getPagerAdapter().count
        fragment.getBinding().nextBtn.performClick()
        RouteTests.waitFor("the new story") { fragment.getPagerAdapter().count > pages }
        return fragment.getPagerAdapter().items.last()
    }

    @Test
    fun nextShowsTheNewStorysTitleOnceItIsSpoken() {
        val screen = spokenScreen()
        val fragment = screen.get().hostedFragment as GenieFragment
        val story = nextStory(fragment)
        RouteTests.waitFor("its first sentence spoken") { story.status == GeniePlayStatus.PLAYING && (story.progress?.playingIndex ?: -1) >= 0 }
        assertEquals(story.title, fragment.getBinding().titleView.text.toString())
        closeSpokenScreen(screen)
    }

    @Test
    fun nextShowsTheNewStorysFirstSentence() {
        val screen = spokenScreen()
        val fragment = screen.get().hostedFragment as GenieFragment
        val story = nextStory(fragment)
        RouteTests.waitFor("its second sentence spoken") { (story.progress?.playingIndex ?: 0) >= 1 }
        val rows = fragment.getPagerAdapter().viewsByKey[story.pageId]!!.binding.recyclerView
        assertEquals(story.sentences[0], rows.getChildAt(0).findViewById<TextView>(GenieViewIds.contentView).text.toString())
        closeSpokenScreen(screen)
    }

    @Test
    fun nextSpeaksTheNewStoryWhenItsTopicHintIsMadeLast() {
        val screen = spokenScreen()
        val fragment = screen.get().hostedFragment as GenieFragment
        // the speech thread is busy until the new story is there: Next's topic hint is made once the story's making has begun
        val busy = java.util.concurrent.CountDownLatch(1)
        TtsEngine2.handler.value.post { busy.await() }
        val story = nextStory(fragment)
        busy.countDown()
        RouteTests.waitFor("the new story spoken") { story.status == GeniePlayStatus.PLAYING }
        closeSpokenScreen(screen)
    }

    @Test
    fun nextWhileTheNewStoryIsSpokenSpeaksTheStoryAfterIt() {
        val screen = spokenScreen()
        val fragment = screen.get().hostedFragment as GenieFragment
        val spoken = nextStory(fragment)
        RouteTests.waitFor("the new story spoken") { spoken.status == GeniePlayStatus.PLAYING }
        val story = nextStory(fragment)
        RouteTests.waitFor("the story after it spoken") { story.status == GeniePlayStatus.PLAYING && (story.progress?.playingIndex ?: -1) >= 0 }
        closeSpokenScreen(screen)
    }

    @Test
    fun playSpeaksTheSelectedStoryAndShowsItsSpokenSentence() {
        val screen = spokenScreen()
        val fragment = screen.get().hostedFragment as GenieFragment
        // How much of a page's first sentence shows: the part not yet spoken is drawn in a transparent colour
        fun shown(page: GeniePageItem): Int {
            val row = fragment.getPagerAdapter().viewsByKey[page.pageId]!!.binding.recyclerView.getChildAt(0)
            val text = row.findViewById<TextView>(GenieViewIds.contentView).text as? Spanned ?: return -1
            return text.getSpans(0, text.length, ForegroundColorSpan::class.java).filter { it.foregroundColor == 0 }
                .minOfOrNull { text.getSpanStart(it) } ?: text.length
        }
        val newest = fragment.getPagerAdapter().items.last()
        assertEquals(0, shown(newest))

        fragment.getBinding().playBtn.performClick()
        RouteTests.waitFor("the first sentence spoken") { shown(newest) > 0 }
        assertEquals(GeniePlayStatus.PLAYING, newest.status)

        // Paging to the story before pauses this one and has Play speak that one
        val older = fragment.getPagerAdapter().items[fragment.getPagerAdapter().count - 2]
        fragment.getBinding().viewPager.currentItem = fragment.getPagerAdapter().count - 2
        RouteTests.waitFor("the story paused") { newest.status == GeniePlayStatus.PAUSED }
        assertEquals(0, shown(older))
        fragment.getBinding().playBtn.performClick()
        RouteTests.waitFor("the story before spoken") { shown(older) > 0 }
        fragment.getBinding().playBtn.performClick() // Play again pauses it
        assertEquals(GeniePlayStatus.PAUSED, older.status)
        closeSpokenScreen(screen)
    }

    @Test
    fun theWelcomeShowsOnTheFirstEntryOnly() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.elmedor.pigeon.androidx-startup")
        BackendStandIn.start()
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // frames come as the clock moves on, not at each idle: the shown story's marquee restarts at every frame
        ShadowChoreographer.setPaused(true)
        System.setProperty("remote.config.published_audio_model_url_prefix", BackendStandIn.url() + "/audio-models")
        System.setProperty("remote.config.published_audio_model_versions", GenieEndpoints.publishedAudioModels())
        SherpaTtsEngine.modelState = null
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        fun enter() = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/genie")).setup()
        val first = enter()
        val screen = (first.get().hostedFragment as GenieFragment).getBinding()
        // once the voice is built the welcome plays; at its end a tap takes it away
        RouteTests.waitFor("the welcome") { screen.firstEnterView.hasOnClickListeners() }
        assertTrue(screen.firstEnterView.findViewById<View>(GenieViewIds.nameView).isShown)
        screen.firstEnterView.performClick()
        RouteTests.waitFor("the stories") { screen.firstEnterView.visibility == View.GONE }
        assertTrue(screen.viewPager.isShown && screen.playBtn.isShown)
        first.pause().stop().destroy()

        val again = (enter().get().hostedFragment as GenieFragment).getBinding()
        assertEquals(View.GONE, again.firstEnterView.visibility)
        RouteTests.waitFor("the stories") { again.viewPager.isShown && again.playBtn.isShown }
        System.clearProperty("remote.config.published_audio_model_url_prefix")
        System.clearProperty("remote.config.published_audio_model_versions")
    }
}
