/*
 * Robolectric tests of the offline replay download for episode 4101. The first test builds the
 * whole environment (backend, signed-in user 47, free storage, LiveAndroid host delegate, offline
 * cache service) and loads the episode's biz data first. It then queues the episode through
 * downloadBatch, waits for the cache to report COMPLETE, and checks each file the units wrote by
 * its path helper. The second test drives DownloadProgressListener directly, using a proxy
 * listener whose isCancelled answer the test switches.
 */
package com.vallenix.tutor.live.download

import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.biz.BizDataLoadBlock
import com.vallenix.tutor.live.replay.DownloadContext
import com.vallenix.tutor.live.replay.DownloadListener2
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask
import com.vallenix.tutor.live.replay.unit.sync.ChunkSyncUnit
import com.vallenix.tutor.live.replay.unit.sync.DownloadProgressListener
import com.vallenix.pdfrender.ShadowPdfRenderer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.lang.reflect.Proxy

/**
 * An episode queued for download as the lesson's agenda download does (its products fetched by
 * downloadBatch, then the episode handed to the download service) is downloaded unit by unit
 * through the object-storage stand-in and listed as complete; its biz file comes from the domains
 * that a live room loaded before. Each unit family leaves its files: chat images, chat ballot
 * votes, the users' avatars, the PDFs and the dynamic content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class OfflineReplayDownloadTest {

    @Test
    fun aQueuedEpisodeIsDownloadedWithItsUnitsAndListed() {
        BackendStandIn.start()
        // User id "47" is what the product query and OfflineCacheStore are keyed by below.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUserId() = "47"
        })
        val app = RuntimeEnvironment.getApplication()
        // Registers block counts for the files directory, so storage checks on it see free and
        // available space.
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        LiveAndroid.application = app
        // Answers only the clock and the two storage paths, and returns null for everything else;
        // a Proxy that returns null from a method with a primitive return type throws
        // NullPointerException, so no such delegate method may be reached.
        LiveAndroid.delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveAndroid.Delegate::class.java)) { _, m, _ ->
            when (m.name) {
                "getCurrentTime" -> System.currentTimeMillis()
                "getStorageRootPath" -> app.filesDir.path
                "getCachePath" -> app.cacheDir.path
                else -> null
            }
        } as LiveAndroid.Delegate
        RouteTests.bindOfflineCacheService()

        // runBlocking returns only after the block's work in this scope finishes, so the biz data
        // is loaded before the download starts.
        runBlocking { BizDataLoadBlock(4101, 3, null)(this) }
        var queued = false
        // The first lambda records whether the episode counts as selected at the moment it runs;
        // it is asserted only after the wait below.
        Mediator.get(OfflineCacheContract::class.java).downloadBatch(app, arrayOf(4101), {
            queued = OfflineCacheController.controller.isEpisodeSelected(Episode().apply { id = 4101; name = "Factors" })
        }, { false })
        // getCacheAt can be null until the episode is known, hence the safe call inside the wait.
        RouteTests.waitFor("the episode's download") {
            OfflineCacheController.controller.getCacheAt(4101)?.state == OfflineCacheState.COMPLETE
        }
        assertTrue(queued)
        var products = listOf<Int>()
        // The query runs on its own thread, and join() makes products assigned before the
        // assertion reads it; 9101 is the lesson id.
        Thread { products = ProductCacheRepository.getDao().queryByUserAndLesson(47, 9101).map { it.episodeId } }.apply { start(); join() }
        assertEquals(listOf(4101), products)
        val dir = File(OfflineCacheStore.getInstance(47).rootDir, "4101")
        // The replay info path must resolve inside the user's store directory for the episode,
        // rootDir/4101.
        assertTrue(File(ReplayFileHelper.getReplayInfoFilePath(4101, 1)).startsWith(dir))
        assertTrue(File(ReplayFileHelper.getReplayInfoFilePath(4101, 1)).isFile)
        // Exact byte lengths check that the first user-data chunk and the first audio chunk were
        // written whole.
        assertEquals(14L, File(ReplayFileHelper.getChunkFilePath(4101, 1, ReplayDataType.USER_DATA, 0)).length())
        assertEquals(48L, File(ReplayFileHelper.getChunkFilePath(4101, 1, ReplayDataType.AUDIO_RTP, 0)).length())
        assertEquals("""{"quizId": 7, "teams": []}""", File(ReplayFileHelper.getBizInfoFilePath(4101, 1, "quiz-7")).readText())
        assertTrue(File(ReplayFileHelper.getEpisodeFileName(4101, "imageMessage-replay-4101-chat.png")).isFile)
        assertEquals("{\"votes\":[]}", File(ReplayFileHelper.getVersionedFileName(4101, 1, "chatBallotVoteInfo")).readText())
        assertTrue(File(ReplayFileHelper.getResourcePath(4101, "kn-3101-a")).isFile)
        assertTrue(File(DynamicContentInfo.resolvePath("replay-4101-board.png", true, 4101)!!).isFile)
        // The avatar is awaited on its own because it is not checked as part of the COMPLETE
        // state.
        RouteTests.waitFor("the avatar") { File(ReplayFileHelper.getEpisodeFileName(4101, "avatars"), "7301").isFile }
        val listed = OfflineCacheController.controller.selectedCaches.single { it.episodeId == 4101 }
        assertEquals(OfflineCacheState.COMPLETE, listed.state)
        // Clears the shared controller's delegate so it is not kept past this test.
        OfflineCacheController.controller.delegate = null
    }

    @Test
    fun aChunkInFlightSamplesTheSpeedAndStopsOnceTheDownloadIsPaused() {
        var sampled = 0
        var paused = false
        // The proxy counts onProgressUpdate calls and answers isCancelled from the paused flag;
        // every other method returns null.
        val task = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DownloadListener2::class.java)) { _, m, _ ->
            when (m.name) {
                "onProgressUpdate" -> null.also { sampled++ }
                "isCancelled" -> paused
                else -> null
            }
        } as DownloadListener2<*, Long, Boolean>
        val context = DownloadContext(com.vallenix.tutor.live.common.data.course.Episode(4101), true, task)
        val reporter = DownloadProgressListener(ChunkSyncUnit(context), context)
        // A report of 60,000 of 200,000 while not cancelled produces exactly one progress sample.
        reporter.report(60_000, 200_000, false)
        assertEquals(1, sampled)
        paused = true
        // Once isCancelled answers true, the next report throws DownloadErrorException, and its
        // error type is taskCancelled.
        val stop = assertThrows(ReplayOfflineDownloadTask.DownloadErrorException::class.java) { reporter.report(120_000, 200_000, false) }
        assertEquals(LiveAndroid.ErrorType.taskCancelled, stop.error.type)
    }
}
