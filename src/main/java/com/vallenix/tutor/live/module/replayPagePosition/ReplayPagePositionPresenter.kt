/*
 * Tracks which page step of a replay playback is on and turns page-up and page-down clicks into
 * seeks on the view. Message 11 hands over the replay info, which stores the page intervals and
 * starts chunk prefetching. updatePageStepIndex then keeps curPageStepIndex in line with playback
 * time, while the click handlers move it by one and call switchPage. The prefetcher is kept so
 * detach can cancel its work and stop its executor.
 */
package com.vallenix.tutor.live.module.replayPagePosition

import android.os.Message
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.ReplayPageToInfo
import com.vallenix.tutor.live.common.data.episode.ReplayPageToInterval
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.replay.ReplayPrefetcher
import com.vallenix.tutor.live.replay.cache.PrefetchReplayCache

class ReplayPagePositionPresenter : BaseP<ReplayPagePositionView>(), ReplayPositionWidget {
    private var pageToInfo: ReplayPageToInfo? = null

    private var curPageStepIndex = 0

    private var chunkPrefetcher: ReplayPrefetcher? = null

    private fun initPageStepPosition(episodeReplayInfo: EpisodeReplayInfoV2) {
        // Returns without storing anything when the replay info has no page data, so later clicks
        // take the first-page or last-page branch.
        val pageToInfo = episodeReplayInfo.getPageToInfo() ?: return
        try {
            val chunkPrefetcher = ReplayPrefetcher(
                roomInterface.roomConfig.episodeId,
                episodeReplayInfo,
                roomInterface.lifecycleHelper.roomData.prefetchCache.value as PrefetchReplayCache,
                roomInterface.roomConfig.offline
            )
            this.chunkPrefetcher = chunkPrefetcher
            chunkPrefetcher.prefetch(ReplayPrefetcher.chunkIndexesByType(episodeReplayInfo, pageToInfo))
        } catch (e: Exception) {
            // Prefetching is best-effort; page stepping is set up regardless
        }
        // Assigned after the try block, so a failure while building the prefetcher, such as the
        // cast of the prefetch cache, does not disable page stepping.
        this.pageToInfo = pageToInfo
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            11 -> {
                (message.obj as? EpisodeReplayInfoV2)?.let {
                    initPageStepPosition(it)
                }
            }
        }
    }

    // Locates the page step whose interval contains the given npt
    override fun updatePageStepIndex(newNpt: Long) {
        val pageToIntervals = pageToInfo?.pageToIntervals ?: return
        if (pageToIntervals.isEmpty()) return
        var start = pageToIntervals.firstOrNull()?.startNpt ?: 0L
        var end: Long
        // Walks cumulative ends from the first interval's startNpt, adding each interval's second
        // component as its length. For example, startNpt 1000 with lengths 500 and 300 gives ends
        // 1500 and 1800, so npt 1600 picks index 1, and any npt before 1000 picks index 0.
        pageToIntervals.forEachIndexed { index, pageToInterval ->
            end = start + pageToInterval.component2()
            if (newNpt < end) {
                curPageStepIndex = index
                return
            }
            start = end
        }
        // An npt at or past the last end, such as 2000 in the example above, clamps to the last
        // index.
        curPageStepIndex = pageToIntervals.size - 1
    }

    override fun onClickPageUpBtn(isPlaying: Boolean) {
        // At the first step the explicit null interval skips the seek, so only the view's nextPage
        // runs before the toast.
        if (curPageStepIndex <= 0) {
            switchPage(true, isPlaying, null)
            v?.showFirstPageToast()
        } else {
            --curPageStepIndex
            switchPage(true, isPlaying)
        }
    }

    override fun onClickPageDownBtn(isPlaying: Boolean) {
        // Without page data this counts as one page, so every click takes the last-page branch.
        val totalPages = pageToInfo?.pageToIntervals?.size ?: 1
        if (curPageStepIndex >= totalPages - 1) {
            switchPage(false, isPlaying, null)
            v?.showLastPageToast()
        } else {
            ++curPageStepIndex
            switchPage(false, isPlaying)
        }
    }

    private fun switchPage(
        isUpping: Boolean,
        isPlaying: Boolean,
        interval: ReplayPageToInterval? = pageToInfo?.pageToIntervals?.getOrNull(curPageStepIndex)
    ) {
        // Seeks one past the interval start, so startNpt 1500 seeks to 1501. A missing interval
        // yields 0 and skips the seek, but nextPage and logging still run.
        val newPosition = (interval?.startNpt ?: -1L) + 1
        if (newPosition > 0) {
            v?.seekTo(newPosition)
        }
        v?.nextPage()
        (FrogLogger.get() as FrogLogger)
            .logger
            .withValue("episodeId", roomInterface.roomConfig.episodeId)
            .withValue("playStatus", if (isPlaying) "pause" else "play")
            .info(if (isUpping) "/ReplayPageStep/up" else "/ReplayPageStep/down")
    }

    override fun detach() {
        super.detach()
        // Cancels pending prefetches and shuts down the prefetcher's executor once the presenter
        // leaves its view.
        chunkPrefetcher?.let { prefetcher ->
            prefetcher.cancelAll()
            prefetcher.executor.shutdown()
        }
    }

    override fun getViewClass(): Class<ReplayPagePositionView> {
        return ReplayPagePositionView::class.java
    }
}
