/*
 * Exercises the offline-cache download service and the storage chooser. The first test binds the
 * service as user 42, checks that the controller delegates to it and has a saved storage root,
 * then follows episode 7. Episode 7 goes from a kept meta file into the controller's
 * selectedCaches, becomes an active in-progress entry that freeze moves into pendingCaches, and is
 * finally removed with its directory. The second test mounts every external files dir, shows the
 * storage dialog and checks that its default choice hands back the first storage volume's path.
 */
package com.elmedor.pigeon.module.offlinecache

import com.elmedor.pigeon.RouteTests
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.infra.storage.filesystem.StorageFileSystem
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.offlinecache.dialog.SdcardSelectorDialog
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The download service, bound the way the app binds it: a download is kept, listed, paused and deleted on the chosen storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OfflineCacheServiceTest {

    @Test
    fun aDownloadIsKeptListedPausedAndDeleted() {
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUserId() = "42"
        })
        val service = RouteTests.bindOfflineCacheService()
        val manager = OfflineCacheController.controller
        // An identity check, because later steps write the service's maps directly and read the
        // results back through the controller.
        assertTrue(manager.delegate === service)
        val root = OfflineCacheController.getSavedSdcardPath()
        assertNotNull("a storage volume is chosen", root)

        val episode = Episode().apply { id = 7 }
        manager.isEpisodeSelected(episode)
        val store = OfflineCacheStore.getInstance(42)
        assertTrue(store.getMetaFile(7, 42).isFile)
        val listed = manager.selectedCaches
        assertEquals(listOf(7), listed.map { it.episodeId })
        assertEquals(42, listed[0].userId)

        // Marking the listed cache in progress and putting it in activeCaches by hand makes the
        // controller report isActive with no real download running.
        listed[0].state = OfflineCacheState.IN_PROGRESS
        service.activeCaches[7] = listed[0]
        assertTrue(manager.isActive)
        manager.freeze()
        assertTrue(service.pendingCaches.containsKey(7))

        // After isPositionSelectable(7), both the episode's directory under the store root and the
        // controller's entry are expected to be gone.
        manager.isPositionSelectable(7)
        assertFalse(File(store.rootDir, "7").exists())
        assertNull(manager.getCacheAt(7))
    }

    @Test
    fun theStorageChoiceHandsBackThePickedVolume() {
        val app = RuntimeEnvironment.getApplication()
        // Each external files dir is marked mounted, so the dialog has volumes to offer.
        app.getExternalFilesDirs(null).forEach { ShadowEnvironment.setExternalStorageState(it, Environment.MEDIA_MOUNTED) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: String? = null
        // showStorageDialog must return true, and the callback records whichever path the dialog
        // hands back.
        assertTrue(OfflineCacheController.showStorageDialog(activity, 0L) { path: String? -> picked = path })
        val dialog = ShadowDialog.getLatestDialog() as SdcardSelectorDialog
        // The internal option is checked by default, so confirming at once picks volume 0.
        assertTrue(dialog.binding.tutorInternalSdcard.isChecked)
        dialog.binding.buttonLayout.positiveButton.performClick()
        assertEquals(StorageFileSystem.getStorageVolumes()[0].path, picked)
    }
}
