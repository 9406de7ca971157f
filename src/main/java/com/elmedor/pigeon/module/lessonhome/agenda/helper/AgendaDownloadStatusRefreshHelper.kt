/*
 * Shows the offline download state of one episode on an EpisodeDownloadStateView and keeps it
 * current by polling. refresh reads the episode's cache entry from the offline cache session, maps
 * its state to a view state and sets it on the view. While the download is pending, paused or in
 * progress, refresh posts itself again on a main-thread handler one second later. When the view is
 * attached, an observer on its view-tree lifecycle runs refresh again on each resume. When the
 * view is detached, that observer and any queued poll are removed. episodeId must be set above
 * zero before refresh has any effect.
 */
package com.elmedor.pigeon.module.lessonhome.agenda.helper

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.lessonhome.agenda.ui.EpisodeDownloadStateView
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices

class AgendaDownloadStatusRefreshHelper(
        private val stateView: EpisodeDownloadStateView
) {

    /**
     * Built once, so every post and removeCallbacks uses the same instance; removeCallbacks
     * matches by identity, so a new Runnable each time would not cancel the queued one.
     */
    private val refreshTask: Runnable by lazy { Runnable { refresh() } }

    /**
     * Starts as GONE and is overwritten on every refresh that passes the episodeId check.
     */
    private var state = EpisodeDownloadStateView.State.GONE
    /**
     * Poll interval in milliseconds.
     */
    private val refreshDownloadStateDelay = 1000L
    /**
     * Zero or negative makes refresh return before reading the cache or touching the view.
     */
    var episodeId: Int = 0
    /**
     * A single instance, so the removeObserver call on detach matches the one that was added on
     * attach.
     */
    private val lifecycleObserver: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                refresh()
            }
        }
    }

    init {
        // Attached, the view's page refreshes (and polls again) on each resume; detached, as when
        // the page closes, the pending poll is dropped so it no longer holds the view.
        stateView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
                handler.removeCallbacks(refreshTask)
            }
        })
    }

    fun refresh() {
        // Example: with episodeId 0 nothing is shown or polled.
        if (episodeId <= 0) {
            return
        }
        val cacheData = OfflineCacheServices.session.getCacheAt(episodeId)
        // A missing cache entry (null) and any unlisted state both fall to GONE; for example,
        // IN_PROGRESS shows DOWNLOADING and schedules the next check 1000 ms later.
        state = when (cacheData?.state) {
            OfflineCacheState.PENDING -> {
                EpisodeDownloadStateView.State.PENDING
            }
            OfflineCacheState.PAUSED -> {
                EpisodeDownloadStateView.State.PAUSED
            }
            OfflineCacheState.IN_PROGRESS -> {
                EpisodeDownloadStateView.State.DOWNLOADING
            }
            OfflineCacheState.COMPLETE -> {
                EpisodeDownloadStateView.State.COMPLETED
            }
            else -> {
                EpisodeDownloadStateView.State.GONE
            }
        }
        stateView.setDownloadState(state)
        // GONE and COMPLETED end polling; PENDING, PAUSED and DOWNLOADING carry on because they
        // can still change.
        if (state == EpisodeDownloadStateView.State.GONE
                || state == EpisodeDownloadStateView.State.COMPLETED) {
            return
        }
        // Keep polling while the download is still in progress.
        handler.removeCallbacks(refreshTask)
        // The removal just before ensures that only one poll is queued, even when a resume calls
        // refresh while a poll is pending.
        handler.postDelayed(refreshTask, refreshDownloadStateDelay)
    }

    /**
     * The main looper makes the polled refresh update the view on the UI thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
}
