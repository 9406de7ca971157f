/*
 * Preloads upcoming episodes' resources one episode at a time. start() requests a PreloadInfo
 * once. startPreload() takes the first episode of preloadInfo, registers a connectivity receiver
 * and starts two download paths: dynamic contents go through a DynamicContentScheduler queued on
 * DownloadManager, and PDF main resources go through the shared PendingDownloader handed to
 * KeynoteDownloadManager. Both listeners remove each resource from currentEpisode whether it
 * succeeded or failed. onEpisodeFinished then drops an empty episode and moves to the next one or
 * calls stopPreload. Downloads start only on a connected non-mobile network.
 */
package com.vallenix.tutor.live.module.keynote.download

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.helper.NetworkHelper
import com.vallenix.tutor.live.download.DownloadException
import com.vallenix.tutor.live.download.DownloadManager
import com.vallenix.tutor.live.download.dynamiccontent.DefaultDynamicContentCallback
import com.vallenix.tutor.live.download.dynamiccontent.DynamicContentScheduler
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentHolder
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentCallback
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentListener
import com.vallenix.tutor.live.engine.widget.config.PageDynamicContentConfig
import com.vallenix.tutor.live.module.keynote.DynamicContentResourceInfo
import com.vallenix.tutor.live.module.keynote.EpisodePreloadInfo
import com.vallenix.tutor.live.module.keynote.PreloadInfo
import com.vallenix.tutor.live.module.keynote.ResourceType
import com.vallenix.tutor.live.module.logger.AddEpisodeInfoTask
import com.vallenix.tutor.live.module.logger.LoggerHandlerHolder
import com.vallenix.tutor.live.module.logger.PreloadResourceManager
import com.vallenix.tutor.live.module.logger.UpdateEpisodeInfoTask
import com.elmedor.common.log.Logger2
import com.vallenix.tutor.live.network.api.KeynoteApi
import retrofit2.Callback

object KeynotePreloadManager {
    private const val TAG = "KeynotePreloadManager"

    /**
     * Used by start() for the preload request; it is public so it can be replaced.
     */
    var keynoteApi: KeynoteApi = KeynoteApiProvider()

    /**
     * Episodes still to preload; the head of episodePreloadInfos is the one in progress and is
     * removed once it is empty.
     */
    @JvmField
    var preloadInfo: PreloadInfo? = null
    /**
     * Episode whose resource lists the listeners shrink; stopPreload clears it.
     */
    private var currentEpisode: EpisodePreloadInfo? = null
    @JvmField
    var isRunning = false
    /**
     * Tracks receiver registration so the receiver is registered once and only unregistered when
     * it is registered.
     */
    private var isNetworkReceiverRegistered = false
    @JvmField
    var dynamicContentTask: DynamicContentScheduler? = null
    /**
     * One lazily created instance, so unregisterReceiver gets the same object that was registered.
     */
    private val networkReceiver: BroadcastReceiver by lazy(NetworkReceiverProvider)
    /**
     * Only downloads that did not come from cache are reported as downloaded. An error removes the
     * resource just as a result does, so a failed PDF cannot keep the episode from finishing.
     */
    private val resourceListener: PendingDownloader.Listener =
            object : PendingDownloader.Listener {
                override fun onStart(index: Int, resourceId: String?) {
                    PreloadResourceManager.INSTANCE.logResourceEvent("/event/PreDownload/Resource/Start", index, "keynote", resourceId)
                }

                override fun onResult(index: Int, resourceId: String?, isFromCache: Boolean) {
                    if (!isFromCache) {
                        PreloadResourceManager.INSTANCE.onResourceDownloaded(index, resourceId, "keynote")
                    }
                    removeMainResource(resourceId)
                }

                override fun onError(index: Int, resourceId: String?, errType: LiveAndroid.ErrorType?) {
                    Logger2.tag(TAG).warn("download resource failed: $errType")
                    removeMainResource(resourceId)
                }
            }

    /**
     * Removes every main resource with this id, then checks for episode completion even when
     * nothing matched.
     */
    private fun removeMainResource(resourceId: String?) {
        currentEpisode?.mainResources?.removeAll(ResourceIdMatcher(resourceId))
        onEpisodeFinished()
    }

    /**
     * Progress is ignored; success and error both remove the content so the episode can complete.
     */
    private val dynamicContentListener: DynamicContentListener =
            object: DynamicContentListener {
                override fun onProgress(downloadedData: Long, data: Long, isStart: Boolean) {
                    // empty
                }

                override fun onStart(id: Int, contentHolder: ContentHolder) {
                    PreloadResourceManager.INSTANCE.logResourceEvent(
                            "/event/PreDownload/Resource/Start", id, "dynamicContent", contentHolder.info.resourceId
                    )
                }

                override fun onSuccess(id: Int, contentHolder: ContentHolder, isFromCache: Boolean) {
                    if (!isFromCache) {
                        PreloadResourceManager.INSTANCE.onResourceDownloaded(id, contentHolder.info.resourceId, "dynamicContent")
                    }
                    removeDynamicContent(contentHolder.info.resourceId)
                }

                override fun onError(contentHolder: ContentHolder, e: DownloadException?) {
                    removeDynamicContent(contentHolder.info.resourceId)
                }
            }

    /**
     * Only the first entry with a matching id is removed. When the list is empty or missing
     * nothing happens, and completion is not checked from here.
     */
    private fun removeDynamicContent(resourceId: String?) {
        currentEpisode?.dynamicContentResources?.let { dynamicContents ->
            if (dynamicContents.isNotEmpty()) {
                with(dynamicContents.iterator()) {
                    while (hasNext()) {
                        if (resourceId == next().resourceId) {
                            remove()
                            break
                        }
                    }
                }
                onEpisodeFinished()
            }
        }
    }

    /**
     * Acts only when the current episode reports itself empty: it logs completion, posts
     * UpdateEpisodeInfoTask and removes the episode from preloadInfo. It then starts the next
     * remaining episode, or stops when none remain.
     */
    fun onEpisodeFinished() {
        if (currentEpisode?.isEmpty == true) {
            val episodeId = currentEpisode?.episodeId ?: 0
            PreloadResourceManager.INSTANCE.logResourceEvent("/event/PreDownload/Episode/AllFinish", episodeId, null, null)
            LoggerHandlerHolder.handler.post(UpdateEpisodeInfoTask(episodeId))
            preloadInfo?.episodePreloadInfos?.remove(currentEpisode)
            val infos = preloadInfo
            if (infos?.episodePreloadInfos?.isNotEmpty() == true) {
                startPreload()
            } else {
                stopPreload()
            }
        }
    }

    /**
     * Shared callback tagged "preload", passed to every DynamicContentScheduler created here.
     */
    private val dynamicContentConfig: DynamicContentCallback = DefaultDynamicContentCallback("preload")

    /** Asks the backend for the coming episodes' resources; the callback starts their preload. */
    fun start() {
        // Once isRunning is set, later calls return at once.
        if (isRunning) {
            return
        }
        isRunning = true
        // the callback is written against the raw NetworkCallback; it casts the body itself
        @Suppress("UNCHECKED_CAST")
        keynoteApi.getPreloadResourceInfo().enqueue(KeynotePreloadCallback() as Callback<PreloadInfo>)
    }

    fun startPreload() {
        // With no network or a mobile network this returns without changing state, so preloadInfo
        // stays for a later call.
        if (!NetworkHelper.isNetworkAvailable() || NetworkHelper.isMobileNetwork()) {
            return
        }
        if (preloadInfo?.episodePreloadInfos?.isNotEmpty() == true) {
            val episode = preloadInfo?.episodePreloadInfos?.firstOrNull() ?: return
            currentEpisode = episode
            // If the receiver cannot be registered, currentEpisode is set but no download starts.
            if (isNetworkReceiverRegistered || registerNetworkReceiver()) {
                startPreloadDownloader()
            }
        } else {
            stopPreload()
        }

    }

    /**
     * Returns whether the receiver is now registered; a registration exception is logged and
     * yields false.
     */
    private fun registerNetworkReceiver(): Boolean {
        if (isNetworkReceiverRegistered) {
            return true
        }
        Logger2.tag(TAG).debug("registerNetworkReceiver")
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        try {
            LiveAndroid.getApplication().registerReceiver(networkReceiver, filter)
            isNetworkReceiverRegistered = true
        } catch (e: Exception) {
            Logger2.tag(TAG).error(e, "registerNetworkReceiver failed: ")
        }
        return isNetworkReceiverRegistered
    }

    private fun startPreloadDownloader() {
        Logger2.tag(TAG).debug("startPreloadDownloader")
        // Missing episode data falls back to id 0 and a resource count of 0.
        val episodeId = currentEpisode?.episodeId ?: 0
        val resourceCount = currentEpisode?.resourceCount ?: 0
        PreloadResourceManager.INSTANCE.logResourceEvent("/event/PreDownload/Episode/AllStart", episodeId, null, null)
        LoggerHandlerHolder.handler.post(AddEpisodeInfoTask(episodeId, resourceCount))
        // Cancels the previous episode's dynamic-content queue before a new scheduler replaces it.
        dynamicContentTask?.run { DownloadManager.cancelByTarget(taskQueue) }
        // Contents of DEFAULT type are skipped; only the resourceId of each remaining content is
        // passed to the scheduler.
        val dynamicContents = currentEpisode?.dynamicContentResources?.filter { dynamicContent: DynamicContentResourceInfo ->
            dynamicContent.getResourceType() != PageDynamicContentConfig.DynamicContentResourceType.DEFAULT
        }?.map { info: DynamicContentResourceInfo -> DynamicContentInfo(info.resourceId) } ?: emptyList()
        dynamicContentTask = DynamicContentScheduler(
                episodeId, dynamicContents, dynamicContentListener, dynamicContentConfig
        )
        DownloadManager.enqueueAll(dynamicContentTask!!.tasks)
        // Only main resources of PDF type are handed to the pending downloader.
        val pdfResources = currentEpisode?.mainResources?.filter { resourceInfo ->
            resourceInfo?.getResourceType() == ResourceType.PDF
        } ?: emptyList()
        // Reuse the single pending downloader, cancelling whatever it was doing
        if (PendingDownloader.instance != null) {
            PendingDownloader.cancel()
        } else {
            PendingDownloader.instance = PendingDownloader()
        }
        PendingDownloader.instance?.let { downloader ->
            downloader.episodeId = episodeId
            // A new list, so the downloader's pending list is separate from mainResources, which
            // resourceListener shrinks.
            downloader.pending = ArrayList(pdfResources)
            downloader.listener = resourceListener
            downloader.callback = PreloadCallbackAdapter(downloader)
            KeynoteDownloadManager.addTaskGroup(downloader)
        }
    }

    /**
     * Cancels both download paths, drops the episode and preload data and unregisters the
     * receiver. A later startPreload has nothing to run until preloadInfo is set again.
     */
    fun stopPreload() {
        Logger2.tag(TAG).debug("stop")
        PendingDownloader.cancel()
        dynamicContentTask?.run { DownloadManager.cancelByTarget(taskQueue) }
        currentEpisode = null
        preloadInfo = null
        unregisterNetworkReceiver()
    }

    private fun unregisterNetworkReceiver() {
        if (isNetworkReceiverRegistered) {
            Logger2.tag(TAG).debug("unregisterNetworkReceiver")
            try {
                LiveAndroid.getApplication().unregisterReceiver(networkReceiver)
            } catch (e: Exception) {
                Logger2.tag(TAG).error(e, "unregisterNetworkReceiver failed: ")
            }
            // The flag is cleared even when unregistering throws, so a later register call tries
            // again.
            isNetworkReceiverRegistered = false
        }
    }

}
