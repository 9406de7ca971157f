/*
 * Drives the Genie story screen as the presenter behind GenieView. attach stores the view and
 * launches the first load, and detach clears it; each call that touches the screen reads it
 * through fragment and does nothing once it is null. load fetches the round's state and the newest
 * page of stories, and keeps the server's endCursor so older stories can page in when the pager
 * reaches its first page. onNextClick asks for a topic and sends a story, updating the stateInfo
 * that load filled and that the play-status callback reads. stop cancels the preload and send
 * jobs.
 */
package com.elmedor.pigeon.module.genie

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePageItemMapper
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus
import com.elmedor.pigeon.module.genie.model.GenieStateInfo
import com.elmedor.pigeon.module.genie.model.GenieStoryStatus
import com.elmedor.pigeon.module.genie.repo.GenieRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Genie screen: loads the round and the stories told so far (older ones page in when the
 * first page is reached), asks for the next story on a topic, and follows the page and playing
 * state.
 */
class GeniePresenter : IGeniePresenter {
    override lateinit var job: Job
    var fragment: GenieView? = null
    val repo by lazy { GenieRepo() }
    /**
     * End cursor of the last page fetched. While it is null, onPageChanged starts no preload.
     */
    var cursor: String? = null
    /**
     * Set when a preload starts. onPageChanged checks it, so landing on the first page again does
     * not send a second request.
     */
    var preloadJob: Job? = null
    /**
     * The running next-story request. onNextClick drops taps while it is active.
     */
    private var sendJob: Job? = null
    /**
     * The round's state: latest topic, whether the limit is reached, and the play status. load
     * replaces it, and onNextClick and onPlayStatusChanged update it in place.
     */
    private var stateInfo = GenieStateInfo()
    private var currentItem: GeniePageItem? = null
    /**
     * The pager position last reported, or -1 before the first page change. It is handed to the
     * view as the page being left.
     */
    private var currentPosition = -1
    private var contentShown = false

    override fun attach(view: GenieView) {
        super.attach(view)
        fragment = view
        launch { GenieLoadSuspendLambda(this@GeniePresenter).invoke() }
    }

    override fun detach(view: GenieView) {
        fragment = null
        super.detach(view)
    }

    suspend fun load() {
        val view = fragment ?: return
        view.onStoryStatusChanged(GenieStoryStatus.LOADING)
        // Both fetches must succeed. A TutorApiException from either shows the failed status, and
        // retry launches load again.
        try {
            stateInfo = repo.fetchStateInfo()
            // A null cursor asks for the newest page, up to PAGE_SIZE (20) stories.
            val envelope = repo.fetchGeneratedStories(null, PAGE_SIZE)
            cursor = envelope.endCursor
            logEvent("load/success", cursor, message = "ids:" + envelope.list.map { it.id }.joinToString())
            // The server sends the newest first; the pager shows the oldest first.
            view.setStoryList(envelope.list.filter { it.chatRole == "assistant" }.reversed())
            view.onStoryStatusChanged(GenieStoryStatus.SUCCESS)
            view.setReachLimitVisible(stateInfo.reachLimit)
            view.setNextVisible(!stateInfo.reachLimit)
            // This is the same call the latest button makes, but without smooth scrolling, so the
            // screen opens on that page at once.
            view.goToPreviousPage(false)
        } catch (e: TutorApiException) {
            logEvent("load/failed", cursor, message = e.message)
            view.onStoryStatusChanged(GenieStoryStatus.FAILED)
        }
    }

    override fun onPageChanged(item: GeniePageItem?, position: Int, count: Int) {
        val view = fragment ?: return
        // Kept for the play and share buttons, which act on the page currently shown.
        currentItem = item
        // The view saves the page left and has the speech follow the one selected.
        view.onPageChangedTo(currentPosition, position)
        currentPosition = position
        // Shown 1-based; 0 leaves a side blank, e.g. the first page has no previous index.
        view.setIndexTexts(position, position + 1, if (position + 1 < count) position + 2 else 0)
        item?.let { view.onTopicChanged(it) }
        // Reaching the first page pages in older stories, one request at a time.
        if (position == 0 && cursor != null && preloadJob == null) {
            preloadJob = launch { GeniePreloadSuspendLambda(this@GeniePresenter).invoke() }
        }
    }

    override fun retry() {
        launch { load() }
    }

    override fun onNextClick() {
        // A tap while a request is still active is ignored, so only one story is asked for at a
        // time.
        if (sendJob?.isActive == true) return
        FrogTracker.create().log("/click/Odai/NextStory")
        sendJob = launch {
            val view = fragment ?: return@launch
            // Passes true, the view's isLoading flag, while the request runs. The finally block
            // passes false whether the request succeeded, failed or was cancelled.
            view.setNextEnabled(true)
            try {
                // The topic is fetched from the latest topic id, and the story is sent with both
                // the old and the new id. stateInfo takes the new id only after sendStory returns,
                // so a failure leaves the round unchanged.
                val topic = repo.fetchTopicInfo(stateInfo.latestTopicId)
                topic.topicHint?.let { view.onTextInput(it) }
                val result = repo.sendStory(stateInfo.latestTopicId, topic.topicId)
                stateInfo.latestTopicId = topic.topicId
                stateInfo.reachLimit = result.reachLimit
                result.message?.let { story ->
                    view.onStoryStart(story, true)
                    // The story is ready: its page is selected.
                    GeniePageItemMapper.fromItem(story, false)?.let { view.onStoryReady(it) }
                }
                view.setReachLimitVisible(result.reachLimit)
                view.setNextVisible(!result.reachLimit)
            } catch (e: TutorApiException) {
                logEvent("next/failed", stateInfo.latestTopicId, message = e.message)
            } finally {
                // Reads fragment again, so a view that detached while the request ran is not
                // touched.
                fragment?.setNextEnabled(false)
            }
        }
    }

    override fun onPlayClick() {
        // Does nothing until a page change has set currentItem.
        currentItem?.let { fragment?.onStoryPlayRequest(it) }
    }

    override fun onLatestClick() {
        fragment?.goToPreviousPage(true)
    }

    override fun onShareClick() {
        val item = currentItem ?: return
        FrogTracker.create().extra("topicId", item.topic).log("/click/Odai/Share")
        fragment?.showShareDialog(item.getDisplayTitle(), item.sentences)
    }

    override fun onFirstEnterHide() {
        fragment?.setControlsVisible(false)
    }

    override fun onFirstEnterShown() {
        contentShown = true
        fragment?.setShareVisible(true)
        fragment?.setHelpVisible(true)
    }

    override fun onPlayStatusChanged(isPlaying: Boolean, status: GeniePlayStatus) {
        stateInfo.status = status
        // When a story finishes, the next button is animated only if the round's limit has not
        // been reached.
        if (status == GeniePlayStatus.FINISHED && !stateInfo.reachLimit) fragment?.showNextButtonAnimation()
    }

    override fun onStoryPlayRequest(item: GeniePageItem) {
        fragment?.playStory(item, true)
    }

    override fun playStory(item: GeniePageItem, isUserAction: Boolean) {
        // The view stops the stories of other pages before the speech controller toggles this one.
        fragment?.stopOtherStories(item.pageId)
        // The speech controller plays or pauses the selected page.
        fragment?.getTtsController()?.togglePlay()
    }

    override fun stopPlayback() {
        currentItem?.let { fragment?.stopOtherStories(it.pageId) }
    }

    override fun stop() {
        preloadJob?.cancel()
        sendJob?.cancel()
    }

    override fun onContentShown() {
        onFirstEnterShown()
    }

    fun logEvent(action: String, contentType: Any?, message: String?) {
        // Example: logEvent("load/failed", null, "timeout") writes "presenter/load/failed null
        // timeout".
        Logger2.tag("GenieLog")
        Logger2.info("presenter/$action $contentType $message")
    }

    companion object {
        /**
         * Number of stories asked for in each page request.
         */
        private const val PAGE_SIZE = 20
    }
}
