package com.elmedor.pigeon.module.live.offlinecache

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.offlinecache.base.support.CacheFilter
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSelectorFactory
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.course.Episode
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask
import java.io.File
import java.util.PriorityQueue

/**
 * The offline cache service's downloads: caches wait in the service's order and at most
 * [maxConcurrent] of them download at once, each through a [ReplayOfflineDownloadTask] into the
 * episode's folder under the cache root. Every change of a cache's state goes back through
 * [onChange], which saves it; the downloads' reports are handled on the main thread, and a cache
 * whose state was set elsewhere meanwhile (no longer waiting or downloading) keeps it.
 */
class OfflineCacheModule(
    private val maxConcurrent: Int,
    comparator: Comparator<OfflineCache>,
    private val onChange: (OfflineCache) -> Unit
) : CacheFilter, ReplayOfflineDownloadTask.Listener {

    private val waiting = PriorityQueue(11, comparator)
    private val running = HashMap<Int, ReplayOfflineDownloadTask>()
    private val caches = HashMap<Int, OfflineCache>()
    private val main = Handler(Looper.getMainLooper())

    /** Queues the cache (new or resumed); false when it is already downloaded. */
    @Synchronized
    override fun isDownloading(cache: OfflineCache?): Boolean {
        if (cache == null || cache.state == OfflineCacheState.COMPLETE) {
            return false
        }
        caches[cache.episodeId] = cache
        if (!running.containsKey(cache.episodeId) && !waiting.contains(cache)) {
            cache.state = OfflineCacheState.PENDING
            waiting.add(cache)
            onChange(cache)
        }
        startNext()
        return true
    }

    /** Resumes a paused cache. */
    override fun isDownloaded(cache: OfflineCache?): Boolean = isDownloading(cache)

    /** Pauses the cache: its download stops, it leaves the queue and is saved as paused. */
    @Synchronized
    override fun isWaiting(cache: OfflineCache?): Boolean {
        if (cache == null) {
            return false
        }
        val stopped = stop(cache.episodeId)
        if (stopped || cache.state == OfflineCacheState.PENDING || cache.state == OfflineCacheState.IN_PROGRESS) {
            cache.state = OfflineCacheState.PAUSED
            onChange(cache)
        }
        startNext()
        return true
    }

    /** Drops the cache: its download stops and it is no longer tracked. */
    @Synchronized
    override fun isFailed(cache: OfflineCache?): Boolean {
        if (cache == null) {
            return false
        }
        stop(cache.episodeId)
        caches.remove(cache.episodeId)
        startNext()
        return true
    }

    override fun onDownloadProgress(episodeId: Int, progress: Long, speed: Long) {
        main.post { progress(episodeId, progress, speed) }
    }

    override fun onDownloadFinished(episodeId: Int, success: Boolean, error: ReplayOfflineDownloadTask.Error?) {
        main.post { finished(episodeId, success) }
    }

    /** A failed download is paused; the user resumes it from the downloading list. */
    override fun onDownloadError(episodeId: Int, errorType: LiveAndroid.ErrorType?) {
        main.post { finished(episodeId, false) }
    }

    @Synchronized
    private fun progress(episodeId: Int, progress: Long, speed: Long) {
        val cache = caches[episodeId] ?: return
        if (!running.containsKey(episodeId) || !isActive(cache)) {
            return
        }
        cache.state = OfflineCacheState.IN_PROGRESS
        cache.currentSize = progress
        cache.setSpeed(speed)
        onChange(cache)
    }

    @Synchronized
    private fun finished(episodeId: Int, success: Boolean) {
        if (running.remove(episodeId) == null) {
            return
        }
        val cache = caches[episodeId]
        if (cache == null || !isActive(cache)) {
            startNext()
            return
        }
        if (success) {
            cache.state = OfflineCacheState.COMPLETE
            cache.finishedTime = System.currentTimeMillis()
            caches.remove(episodeId)
        } else {
            cache.state = OfflineCacheState.PAUSED
        }
        onChange(cache)
        startNext()
    }

    private fun isActive(cache: OfflineCache) =
        cache.state == OfflineCacheState.PENDING || cache.state == OfflineCacheState.IN_PROGRESS

    private fun stop(episodeId: Int): Boolean {
        waiting.removeAll { it.episodeId == episodeId }
        val task = running.remove(episodeId) ?: return false
        task.cancel(false)
        return true
    }

    private fun startNext() {
        while (running.size < maxConcurrent) {
            val cache = waiting.poll() ?: return
            val episode = Episode(cache.episodeId)
            episode.name = cache.title
            ReplayFileHelper.rootDir = File(OfflineCacheController.getDefaultCacheDir(false))
            val task = ReplayOfflineDownloadTask(episode, cache.episode?.isSlimReplay != true, this)
            running[cache.episodeId] = task
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /** Registered with the mediator as the service's [CacheSelectorFactory]. */
    class Factory : CacheSelectorFactory {
        override fun createSelector(
            maxConcurrent: Int,
            comparator: Comparator<OfflineCache>,
            onBatchComplete: Function1<OfflineCache, Unit>
        ): CacheFilter = OfflineCacheModule(maxConcurrent, comparator, onBatchComplete)
    }
}
