/*
 * Fulfils the offline cache contract by forwarding each call to OfflineCacheController,
 * OfflineCacheStore, preferences and dialogs. Routing leads to OfflineCacheHomeFragment and the
 * downloading router. setContext reacts to the network by pausing the shared download manager. It
 * shares lastPauseTime with stop to form a 20 second window. Batch downloads run an upgrade task
 * on the AsyncTask thread pool. Storage choice goes through a saved path, a selection dialog or a
 * change-location prompt.
 */
package com.elmedor.pigeon.module.offlinecache.support

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import androidx.fragment.app.Fragment
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.bramenia.tutor.module.offlinecache.StringIds
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.router.FragmentRouter
import com.elmedor.pigeon.infra.storage.filesystem.StorageFileSystem
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession
import com.elmedor.pigeon.module.offlinecache.helper.OfflineCacheUpgradeTask
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.module.offlinecache.manager.DelegatingOfflineCacheManager
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.manager.StorageSelectAction
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheHomeFragment
import com.elmedor.pigeon.module.offlinecache.router.OfflineCacheDownloadingRouter
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheUpgrade

class OfflineCacheServiceImpl : OfflineCacheContract {
    override fun getFallbackRoutes(): List<RouteHandler> {
        return listOf<RouteHandler>(OfflineCacheServiceImpl.FragmentRoute(OfflineCacheHomeFragment::class.java))
    }

    class FragmentRoute constructor(fragmentClass: Class<OfflineCacheHomeFragment>) :
        FragmentRouter(true, fragmentClass, "pigeon/user/offlineReplay/list") {
        override fun addCommonParams(uri: Uri?, params: Bundle?): Bundle {
            // A null bundle goes to the superclass unchanged, so only a supplied bundle gets the
            // transparent status bar flag.
            if (params != null) {
                params.putBoolean("activity_transparent_status_bar", true)
            }

            return super.addCommonParams(uri, params)
        }
    }

    override fun getCacheKey(): String? {
        return OfflineCacheController.getSavedSdcardPath()
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return OfflineCacheHomeFragment::class.java
    }
    override fun getRoutes(): List<RouteHandler> {
        return listOf<RouteHandler>(OfflineCacheDownloadingRouter())
    }

    override fun bindContext(context: Context) {
        OfflineCacheController.bindOfflineCacheService(context)
    }

    override fun clearCache() {
        OfflineCacheController.showStorageNotification(
            ResourceUtils.getString(StringIds.tutor_offline_cache_download_finish),
            "native://pigeon/user/offlineReplay/list", -100
        )
    }

    override fun setContext(context: Context) {
        // Picks one of three cases by network. With no connection, an active manager is frozen and
        // lastPauseTime is stamped. On Wi-Fi, the selection is cleared. On mobile data, the
        // manager is frozen and a warning is posted if it is active or was paused within 20
        // seconds. For example, a pause at 1000 ms and a call at 15000 ms warns, since 1000 +
        // 20000 > 15000; at 25000 ms it warns only if the manager is active.
        val manager: DelegatingOfflineCacheManager? = OfflineCacheController.controller
        if (!NetworkHelper.isConnected()) {
            // The controller must already be set, because each !! throws a NullPointerException on
            // null.
            if (manager!!.isActive) {
                manager!!.freeze()
                OfflineCacheController.lastPauseTime.set(System.currentTimeMillis())
            }
        } else if (NetworkHelper.isWifi()) {
            manager!!.clearSelection()
        } else if (manager!!.isActive || OfflineCacheController.lastPauseTime.get() + 20000 > System.currentTimeMillis()) {
            manager!!.freeze()
            OfflineCacheController.showStorageNotification(
                ResourceUtils.getString(StringIds.tutor_offline_cache_use_mobile_network),
                "native://pigeon/offlineCache/downloading", -102
            )
            // Resetting lastPauseTime to 0 closes the window, so the next mobile-data call warns
            // only if a download is active.
            OfflineCacheController.lastPauseTime.set(0)
        }
    }

    override fun downloadBatch(
        context: Context,
        lessonIds: Array<Int>,
        succeed: () -> Unit,
        validate: () -> Boolean
    ) {
        // Passes whether the OfflineCacheUpgrade upgrade is still pending, together with the
        // current user's id and the lesson ids to download.
        val downloader = OfflineCacheUpgradeTask(
            !OfflineCacheUpgrade.isUpgraded(), context,
            OfflineCacheStore.currentUserId(), lessonIds, BooleanCallbackAdapter(validate), UnitCallbackAdapter(succeed)
        )
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // on the serial default executor.
        downloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Wraps the success lambda in a named class whose invoke forwards to it.
     */
    class UnitCallbackAdapter(private val callback: () -> Unit) : () -> Unit {
        override fun invoke() {
            return callback.invoke()
        }
    }

    /**
     * Wraps a Boolean-returning check in the () -> Unit type the upgrade task accepts.
     */
    class BooleanCallbackAdapter(private val callback: () -> Boolean) : () -> Unit {
        override fun invoke() {
            callback.invoke()
        }
    }

    /**
     * Wraps the storage-path callback so the dialog, the direct call and StorageSelectAction all
     * receive the same object.
     */
    class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
        override fun invoke(arg: String) {
            callback.invoke(arg)
        }
    }

    override fun downloadWithProgress(
        activity: Activity,
        callback: (String) -> Unit,
        episodeId: Long
    ) {
        val call: StringCallbackAdapter = StringCallbackAdapter(callback)
        val managerPath: String? = OfflineCacheController.getSavedSdcardPath()
        // Takes one of three paths. An empty or null saved path opens the storage selection
        // dialog. A saved path on available storage goes straight to the callback. A saved path on
        // storage that is not available asks the user to change location.
        if (TextUtils.isEmpty(managerPath)) {
            OfflineCacheController.showStorageDialog(activity, episodeId, call)
        } else if (StorageFileSystem.isAvailable(managerPath!!)) {
            call.invoke(managerPath)
        } else {
            val builder: DialogBuilder = DialogBuilder(activity)
            builder.setMessage(ResourceUtils.getString(StringIds.tutor_external_card_not_detected_chagne_location))
            // Choosing yes hands the dialog to StorageSelectAction, which receives the episode and
            // the wrapped callback.
            builder.setPositiveButton(ResourceUtils.getString(StringIds.tutor_yes), true) { dialog, _ ->
                StorageSelectAction(activity, episodeId, call).invoke(dialog)
            }
            builder.show()
        }
    }

    override fun init() {
        OfflineCacheController.initDefaultStorage()
    }

    /**
     * Reads a per-episode preference keyed by the episode id plus
     * shouldNotifyMultiSDCardSupported, defaulting to true. When the preference is set, the result
     * is true only if there are at least two storage volumes and selectStorageRoot returns a
     * non-empty root. A single volume leaves root null and gives false. A stored false skips the
     * volume check and also gives false.
     */
    override fun isCached(episodeId: String): Boolean {
        val manager: DelegatingOfflineCacheManager? = OfflineCacheController.controller
        var hasExternalStorage: Boolean = PrefStore.getInstance().getBoolean(episodeId + "shouldNotifyMultiSDCardSupported", true)
        if (hasExternalStorage) {
            val volumes: List<StorageFileSystem.StorageVolume>? = StorageFileSystem.getStorageVolumes()
            var root: String? = null
            if (volumes != null && volumes.size >= 2) {
                root = OfflineCacheController.selectStorageRoot(volumes, false)
            }

            hasExternalStorage = !TextUtils.isEmpty(root)
        }

        return hasExternalStorage
    }

    override fun pauseDownload() {
        val manager: DelegatingOfflineCacheManager? = OfflineCacheController.controller
        try {
            // Stops the current cache session, then unbinds the service connection from the
            // application context. A null controller throws inside the try and is logged like any
            // other failure. OfflineCacheStore.reset runs in finally in every case.
            val session: CacheSession? = OfflineCacheController.controller!!.delegate
            if (session != null) {
                session.stop()
            }
            val appContext: Context? = AppContext.getApplicationContext()
            if (appContext != null) {
                appContext.unbindService(OfflineCacheController.serviceConnection)
            }
        } catch (e: Exception) {
            Logger2.error(e, null)
        } finally {
            OfflineCacheStore.reset()
        }
    }

    override fun queryFlags(episodeId: Int): Pair<Boolean, Boolean> {
        // The returned pair is (cached, slimPlayback). Both are set only when the session holds
        // this episode in COMPLETE state. A null manager, session or entry gives (false, false).
        val manager: DelegatingOfflineCacheManager? = OfflineCacheController.controller
        var cached: Boolean = false
        var slimPlayback: Boolean = false
        val offlineCache: OfflineCache? = manager?.delegate?.getCacheAt(episodeId)
        if (offlineCache != null && offlineCache.state === OfflineCacheState.COMPLETE) {
            cached = true
            slimPlayback = offlineCache.episode.isSlimReplay
        }

        return Pair(cached, slimPlayback)
    }

    override fun release() {
        // Logged in only: rebinds the cache service to the application context and clears the
        // cache of the current user's OfflineCacheStore. When logged out, nothing happens.
        val loggedIn: Boolean = Mediator.userService().isLoggedIn()
        if (loggedIn) {
            OfflineCacheController.bindOfflineCacheService(AppContext.getApplicationContext())
            OfflineCacheStore.getInstance(OfflineCacheStore.currentUserId()).cache.clear()
        }
    }

    override fun reset() {
        val loggedIn: Boolean = Mediator.userService().isLoggedIn()
        if (loggedIn) {
            // Same clearing as release, but without rebinding the service.
            OfflineCacheStore.getInstance(OfflineCacheStore.currentUserId()).cache.clear()
        }
    }

    override fun resolveCachePath(episodeId: String): String? {
        return OfflineCacheController.getCacheDir(episodeId)
    }

    override fun resumeDownload() {
        // Posts the storage-full notification, which opens the downloading screen.
        OfflineCacheController.showStorageNotification(
            ResourceUtils.getString(StringIds.tutor_offline_cache_storage_full),
            "native://pigeon/offlineCache/downloading", -101
        )
    }

    override fun setCacheKey(path: String?) {
        val manager: DelegatingOfflineCacheManager? = OfflineCacheController.controller
        // Stores the path, null included, under the CACHE_SDCARD preference key unchanged.
        PrefStore.getInstance().putString("com.elmedor.pigeon.helper.CACHE_SDCARD", path)
    }

    override fun start() {
        // Registers the custom deserializer so JsonHelper can parse BaseOfflineCacheProduct JSON.
        // It must run before any such parsing.
        JsonHelper.registerDeserializer(
            BaseOfflineCacheProduct::class.java,
            BaseOfflineCacheProduct.OfflineCacheProductItemDeserializer()
        )
    }

    override fun stop() {
        // Stamping the stop time opens the 20 second window that setContext checks before warning
        // about mobile data.
        OfflineCacheController.lastPauseTime.set(System.currentTimeMillis())
    }
}
