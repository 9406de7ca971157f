/*
 * Drives spoken playback of story topics through TtsEngine2: it starts segment generation for a
 * topic, takes generated-chunk, progress and play-result callbacks, and walks the topic row by row
 * and chunk by chunk until the last row finishes. currentTopic is the topic whose callbacks are
 * accepted, and pendingTopic is the one the view has selected. Switching topics pauses the old one
 * and releases TtsEngine2.currentRequestId so that a new generation can start. Each topic's
 * progress stores its position, and playSentence always resumes one past
 * playFinishedIndex/playFinishedSubIndex. onProgress and onPlayResult apply their changes in
 * coroutines launched on this controller.
 */
package com.elmedor.pigeon.module.genie.tts

import com.elmedor.audio.AudioDirHelper
import com.elmedor.audio.tts.AudioPlayResult
import com.elmedor.audio.tts.AudioPlayTask
import com.elmedor.audio.tts.ChunkListener
import com.elmedor.audio.tts.CompletionListener
import com.elmedor.audio.tts.PlayListener
import com.elmedor.audio.tts.ProgressCallback
import com.elmedor.audio.tts.TtsEngine2
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class GenieTtsPresenter : ChunkListener, PlayListener, GenieTtsController {
    override var view: HighlightListener? = null
    override lateinit var job: Job
    /**
     * Topic whose engine callbacks are used; onChunk and onProgress drop any callback whose
     * requestId differs from its pageId.
     */
    private var currentTopic: GeniePageItem? = null
    /**
     * Topic selected in the view; togglePlay acts on it, and while it is set, updateStatus reports
     * only this topic to the view.
     */
    private var pendingTopic: GeniePageItem? = null
    /**
     * Records the topic that prepareTopic was asked for while a hint was queued, instead of
     * starting it.
     */
    var preparingTopic: GeniePageItem? = null
    /**
     * Set when a subtitle hint starts speaking; while it is non-null, prepareTopic defers.
     */
    var queuedTopic: GeniePageItem? = null
    /**
     * Hint held until generation reaches the end of the current topic; playPendingHintIfDone
     * speaks it and clears it.
     */
    private var pendingHint: String? = null

    override fun selectedTopic(): GeniePageItem? = pendingTopic

    override fun onTopicSelected(topic: GeniePageItem) {
        // Selecting the same page again does nothing, so repeated selection events pause nothing.
        if (pendingTopic?.pageId == topic.pageId) return
        pendingTopic = topic
        updateStatus(topic, topic.status)
        val active = currentTopic ?: return
        // The active topic is paused only when another page is chosen and the active one is a
        // history story or has left PREPARING, so a new story that is still preparing keeps
        // generating.
        if (topic.pageId != active.pageId && (active.historyStory || active.status != GeniePlayStatus.PREPARING)) {
            pauseTopic(active)
        }
    }

    override fun prepareHint(topic: GeniePageItem) {
        topic.subtitle?.let {
            logEvent(
                "prepareTopicHint",
                currentTopic?.pageId,
                currentTopic?.status,
                it
            )
            // The subtitle is spoken at once, and the topic stays queued so that prepareTopic
            // holds off while it is set.
            queuedTopic = topic
            speak(it, listenerLazy.value)
        }
    }

    override fun setPendingHint(text: String) {
        pendingHint = text
        val topic = currentTopic
        if (topic == null) {
            // Spoken now, so it is not left pending for the end of a later topic.
            pendingHint = null
            speak(text, listenerLazy.value)
        } else {
            // With a topic active, the hint waits until generation covers the last row;
            // sentenceCount and highlightCount stand in for the row and chunk reached.
            playPendingHintIfDone(topic, topic.sentenceCount, topic.highlightCount)
        }
    }

    override fun prepareTopic(topic: GeniePageItem, shouldPlay: Boolean) {
        logEvent("prepare", topic.pageId, currentTopic?.pageId, currentTopic?.status)
        topic.ensureProgress()
        // A queued hint takes precedence: the topic is parked in preparingTopic and nothing else
        // changes.
        if (queuedTopic != null) {
            preparingTopic = topic
            return
        } else {
            preparingTopic = null
        }
        // Without shouldPlay the status is left unchanged, so playGenerated mainly starts
        // generation, and its playSentence call stops at the status check unless the topic is
        // already playing.
        if (shouldPlay) {
            pausePreviousTopic(topic, currentTopic)
            currentTopic = topic
            updateStatus(topic, GeniePlayStatus.PREPARING)
            playGenerated(topic)
        } else {
            playGenerated(topic)
            currentTopic = topic
        }
    }

    override fun togglePlay() {
        val topic = pendingTopic ?: return
        when (topic.status) {
            GeniePlayStatus.PLAYING,
            GeniePlayStatus.PREPARING,
            -> pauseTopic(topic)

            GeniePlayStatus.PAUSED,
            GeniePlayStatus.FINISHED,
            -> {
                topic.ensureProgress()
                val active = currentTopic
                // The selected topic already owns the engine, so playback continues from its
                // stored position without a new generation.
                if (active != null && topic.pageId == active.pageId) {
                    logEvent("play", topic.pageId, topic.status, topic.progress)
                    updateStatus(topic, GeniePlayStatus.PLAYING)
                    val progress = topic.progress
                    val row = progress?.playingIndex ?: -1
                    val finishedRow = progress?.playFinishedIndex ?: -1
                    // playingIndex equal to playFinishedIndex means the row was heard to the end.
                    // In either branch, playSentence derives the real position from the finished
                    // markers.
                    if (row == finishedRow) {
                        playSentence(topic, finishedRow + 1, 0)
                    } else {
                        playSentence(topic, row, progress?.playingSubIndex ?: 0)
                    }
                } else {
                    // Another topic was active, so it is paused and this one goes through
                    // generation again from its saved position.
                    pausePreviousTopic(topic, active)
                    currentTopic = topic
                    updateStatus(topic, GeniePlayStatus.PREPARING)
                    playGenerated(topic)
                }
                view?.onSentenceWaiting(topic.pageId, topic.progress?.playingIndex ?: -1, true)
            }
        }
    }

    override fun resumePlayback() {
        val topic = currentTopic ?: return
        // The arguments only reach the log; playSentence resumes one past the stored finished
        // position, not from the start.
        playSentence(topic, 0, 0)
    }

    /**
     * Built on first use; this presenter is passed to both the highlighter and its progress
     * updater.
     */
    private val controllerLazy = lazy {
        SentenceHighlighter(this, PlaybackProgressUpdater(this))
    }
    private val controller get() = controllerLazy.value

    /**
     * Completion listener for hint speech, created on first use and shared by every speak call.
     */
    private val listenerLazy = lazy {
        GenieCompletionListener(this)
    }
    private val listener get() = listenerLazy.value

    private fun playGenerated(topic: GeniePageItem) {
        // With no progress, playback starts at row 0, chunk 0.
        val row = topic.progress?.playingIndex ?: 0
        val subIndex = topic.progress?.playingSubIndex ?: 0
        logEvent(
            "playWithGenerate",
            topic.pageId,
            topic.status,
            "${topic.sentences.size}_${row}_$subIndex"
        )
        // The view is moved to the resume row only while nothing is audible.
        if (!TtsEngine2.isPlaying() && row >= 0) {
            view?.onPlayProgress(topic.pageId, row)
        }
        // Only start a new generation when no request is running
        if (TtsEngine2.currentRequestId <= 0L) {
            // Claiming the id keeps later calls from starting a second generation;
            // pausePreviousTopic sets it back to -1.
            TtsEngine2.currentRequestId = topic.pageId
            TtsEngine2.playSegment(
                topic.generateSentences,
                topic.pageId,
                row,
                subIndex,
                ProgressCallback(topic.generateSentences, topic.pageId, this)
            )
        }
        // A negative row does not wait for generated chunks and goes straight to playSentence.
        if (row < 0) {
            playSentence(topic, row, subIndex)
        }
    }

    override fun onChunk(requestId: Long, row: Int, subIndex: Int,force: Boolean) {
        val topic = currentTopic ?: return
        logEvent("generated/$force", requestId, topic.pageId, "$row-$subIndex")
        if (requestId != topic.pageId) return
        // Records the generation frontier. Example, for a 3-chunk row 2: chunk 0 gives
        // sentenceCount 2 and highlightCount 1, and chunk 2 gives 3 and 1.
        topic.generateSentences.getOrNull(row)?.let { sentence ->
            if (subIndex >= sentence.size - 1) {
                topic.sentenceCount = row + 1
                topic.highlightCount = 1
            } else {
                topic.sentenceCount = row
                topic.highlightCount = subIndex + 1
            }
        }
        // Generation reaching the end can release a held hint.
        playPendingHintIfDone(
            topic, row, subIndex
        )

        // For a topic that isn't playing, only the view pointer moves, and a stopped topic
        // re-sends its status. A playing topic starts the chunk itself when the view is hidden,
        // and otherwise only moves the pointer.
        if (!topic.status.playing()) {
            view?.onPlayPointSentence(topic.pageId, topic.progress?.playingIndex ?: -1)
            if (topic.progress?.stopped == true) {
                updateStatus(topic, topic.status)
            }
        } else {
            if (view?.isVisible() != true) {
                playSentence(topic, row, subIndex)
            } else {
                view?.onPlayPointSentence(topic.pageId, topic.progress?.playingIndex ?: -1)
            }
        }

    }

    override fun onProgress(requestId: Long, row: Int, subIndex: Int, progress: Float,duration: Long) {
        val topic = currentTopic ?: return
        if (topic.pageId != requestId) return
        // The coroutine reads currentTopic again when it runs, rather than using the topic checked
        // above.
        launch {
            currentTopic?.let {
                it.progress?.playingIndex = row
                view?.onPlayPointSentence(it.pageId, it.progress?.playingIndex ?: -1)
                logEvent("onPlayStart", it.pageId, "$row-$subIndex", "$duration-$progress")
                // Audio actually starting is what moves a PREPARING topic to PLAYING.
                updateStatus(it, GeniePlayStatus.PLAYING)
                controller.highlight(it, row, subIndex, duration, progress)
            }
        }
    }

    override fun onPlayResult(requestId: Long, row: Int, subIndex: Int, result: AudioPlayResult) {
        // Results for other topics are dropped, but a non-positive requestId passes whatever the
        // current topic is.
        if (currentTopic?.pageId != requestId && requestId > 0L) return
        launch {
            logEvent("playFinished", currentTopic?.pageId, "$result-$row-$subIndex", currentTopic?.progress)
            when (result) {
                AudioPlayResult.SUCCESS -> {
                    // Row -1 is the subtitle played by playSentence; finishing it tells the view
                    // to pause the story.
                    if (row == -1) {
                        currentTopic?.let { view?.onStoryPause(it) }
                    }
                    advanceSentence(row, subIndex, currentTopic)
                }

                AudioPlayResult.NOT_EXIST -> {
                    val topic = currentTopic ?: return@launch
                    // For pageId 0 at row 0, no estimate or regeneration is tried: the position
                    // rolls back to the last finished chunk and the story pauses.
                    if (topic.pageId == 0L && row == 0) {
                        topic.progress?.let {
                            it.playingIndex = it.playFinishedIndex
                            it.playingSubIndex = it.playFinishedSubIndex
                        }
                        view?.onStoryPause(topic)
                        return@launch
                    }
                    val sentenceText = topic.generateSentences.getOrNull(row)?.getOrNull(subIndex)
                    val cleanedText = sentenceText?.replace(AudioDirHelper.emojiRegex, "")
                    // A chunk that is empty after emoji are removed gets a zero-length highlight
                    // and is skipped.
                    if (cleanedText.isNullOrBlank()) {
                        controller.highlight(topic, row, subIndex, 0L)
                        advanceSentence(row, subIndex, topic)
                        return@launch
                    }
                    // Rows before sentenceCount-1 count as generated in full, and the row at
                    // sentenceCount-1 only below highlightCount. Example, with sentenceCount 3 and
                    // highlightCount 1: row 1 chunk 4 and row 2 chunk 0 count as generated, but
                    // row 2 chunk 1 does not.
                    val isGenerated =
                        row < topic.sentenceCount && (row != topic.sentenceCount - 1 || subIndex < topic.highlightCount)
                    if (!isGenerated) {
                        // Generation is requested again, and it only starts if no request is
                        // running. The position moves back to the last finished chunk, and the row
                        // moves back too when the chunk opened its row.
                        playGenerated(topic)
                        topic.progress?.let {
                            if (it.playingSubIndex == 0) {
                                it.playingIndex = it.playFinishedIndex
                            }
                            it.playingSubIndex = it.playFinishedSubIndex
                            it.subProgress = 0f
                        }
                        return@launch
                    }
                    // No audio for this chunk: highlight it for an estimated duration instead
                    val duration = topic.generateSentences.getOrNull(row)?.getOrNull(subIndex)?.let { chunk ->
                        chunk.length * ESTIMATED_CHUNK_MS_PER_CHAR
                    } ?: 0L
                    // Example: a 25-character chunk is highlighted for 1600 ms, after which it is
                    // reported through onProgress as fully played.
                    controller.highlight(topic, row, subIndex, duration)
                    // Only one timer runs at a time, and pauseTopic cancels this job instead of
                    // stopping the player.
                    playbackJob?.cancel()
                    playbackJob = this@GenieTtsPresenter.launch {
                        delay(duration)
                        onProgress(topic.pageId, row, subIndex, 1.00f,0L)
                    }
                }

                AudioPlayResult.FAILED -> {
                    currentTopic?.let {
                        // A failed play cancels highlighting and pauses, leaving the position as
                        // it was for a later resume.
                        controller.cancel()
                        updateStatus(it, GeniePlayStatus.PAUSED)
                    }
                }
            }
        }
    }

    private fun playSentence(topic: GeniePageItem, row: Int, subIndex: Int) {
        // A call is ignored unless the status counts as playing and the engine is idle.
        if (!topic.status.playing() || TtsEngine2.isPlaying()) return
        val progress = topic.progress
        val finishedRow = progress?.playFinishedIndex ?: -1
        val finishedSub = progress?.playFinishedSubIndex ?: -1
        playbackJob?.cancel()
        // Example: finishing chunk 1 of a 3-chunk row 3 leaves the markers at 2/1, so 3/2 plays
        // next. Finishing the row's last chunk sets 3/-1, so 4/0 plays next.
        var nextRow = finishedRow + 1
        var nextSub = finishedSub + 1
        progress?.playingIndex = nextRow
        progress?.playingSubIndex = nextSub
        progress?.stopped = false
        // A negative next row selects the subtitle instead of generated text.
        val text = if (nextRow >= 0) {
            topic.generateSentences.getOrNull(nextRow)?.getOrNull(nextSub)
        } else {
            topic.subtitle
        }
        // playingIndex and playingSubIndex were just set to nextRow and nextSub, so whenever
        // progress exists, its saved subProgress is passed on.
        val subProgress =
            if (progress != null && progress.playingIndex == nextRow && progress.playingSubIndex == nextSub) {
                progress.subProgress
            } else {
                0.0f
            }
        logEvent(
            "playNewSentence",
            topic.pageId, "$row-$subIndex",
            topic.progress
        )
        // Subtitle playback gets the hint audio directory; generated chunks pass null.
        val playingText = if (nextRow < 0) {
            AudioDirHelper.sherpaTopicHintAudiosDir()
        } else {
            null
        }
        // The task is posted to TtsEngine2's handler rather than run on the caller's thread.
        TtsEngine2.handler.value.post(
            AudioPlayTask(
            text,
            this,
            topic.pageId,
            nextRow,
            nextSub,
            playingText,
            subProgress,
        )
        )
    }

    private fun pauseTopic(topic: GeniePageItem) {
        FrogTracker.create().apply {
            extra("topicId",topic.topic)
            extra("status",topic.historyStory)
        }.run {
            log("/event/Odai/NewStory/Pause")
        }
        val playbackJob = this@GenieTtsPresenter.playbackJob
        logEvent("pause",topic.pageId,topic.status,playbackJob?.isActive)
        // An active playbackJob is a gap between chunks or an estimated highlight, so cancelling
        // it halts playback; otherwise the engine's player is stopped.
        if (playbackJob != null && playbackJob.isActive) {
            playbackJob.cancel()
        } else {
            TtsEngine2.player?.stop()
        }
        controller.cancel()
        updateStatus(topic, GeniePlayStatus.PAUSED)
        // The view gets the row after playingIndex, or 0 when there is no progress.
        val displayIndex = (topic.progress?.playingIndex ?: -1) + 1
        view?.onSentenceWaiting(topic.pageId, displayIndex, false)
    }

    private var playbackJob: Job? = null

    private fun playPendingHintIfDone(topic: GeniePageItem, row: Int, subIndex: Int) {
        // Example, with 4 sentences: onChunk at row 3, chunk 2 of a 3-chunk row speaks the hint,
        // while chunk 1 returns here.
        if (row < topic.sentences.size - 1) {
            return
        }
        val sentence = topic.generateSentences.getOrNull(row)
        if (sentence != null && subIndex < sentence.size - 1) {
            return
        }
        pendingHint?.let {
            // The hint is cleared before speaking, so it is spoken once.
            pendingHint = null
            speak(it, listener)
        }
    }

    private fun advanceSentence(row: Int, subIndex: Int, topic: GeniePageItem?) {
        if (topic == null) return
        // A row without a chunk list, such as -1, counts as complete.
        val isRowComplete = topic.generateSentences.getOrNull(row)?.let { subIndex >= it.size - 1 } ?: true
        // When the last row finishes, the topic becomes history, leaves the pending and history
        // page collections, and loses its counters and progress. Later playback therefore begins
        // with no saved position.
        if (row >= 0 && row >= topic.sentences.size - 1 && isRowComplete) {
            FrogTracker.create().apply {
                extra("topicId",topic.topic)
                extra("status",topic.historyStory)
            }.run {
                log("/event/Odai/NewStory/AllPlayFinished")
            }
            topic.markAsHistory()
            GeniePageItem.pendingPages.remove(topic.pageId)
            GeniePageItem.historyPages.remove(topic.pageId)
            topic.highlightCount = 0
            topic.sentenceCount = 0
            topic.progress = null
            controller.cancel()
            view?.onPlayPointSentence(topic.pageId, row)
            updateStatus(topic, GeniePlayStatus.FINISHED)
            return
        }

        val progress = topic.progress

        // The finished chunk becomes the last heard one, and partial progress is reset.
        progress?.subProgress = 0f
        progress?.playFinishedSubIndex = subIndex


        // A completed row becomes the finished row, and a sub index of -1 makes the next chunk
        // index 0.
        if (isRowComplete) {
            progress?.playFinishedIndex = row
            progress?.playingSubIndex = -1
            progress?.playFinishedSubIndex = -1
        }
        playbackJob?.cancel()
        // The next chunk is scheduled in playbackJob so that a pause can cancel it. The wait is
        // 300 ms within a row, and 300–799 ms at random before a new row, since Random.nextLong
        // excludes its upper bound.
        playbackJob = launch {
            if (!isRowComplete) {
                delay(SENTENCE_CONTINUE_DELAY_MS)
                playSentence(topic, row, subIndex + 1)
            } else {
                view?.onPlayProgress(topic.pageId, row + 1)
                delay(Random.nextLong(SENTENCE_SWITCH_DELAY_MIN_MS, SENTENCE_SWITCH_DELAY_MAX_MS))
                playSentence(topic, row + 1, 0)
            }
        }

    }

    private fun speak(text: String, listener: CompletionListener) {
        TtsEngine2.play(
            AudioDirHelper.sherpaTopicHintAudiosDir(),
            0L,
            text,
            listener
        )
    }

    private fun updateStatus(topic: GeniePageItem, status: GeniePlayStatus) {
        // A FINISHED topic is never turned back to PAUSED; every other change applies.
        if (topic.status != GeniePlayStatus.FINISHED || status != GeniePlayStatus.PAUSED) {
            topic.status = status
        }
        // The view hears only about the selected topic, or about any topic when none is selected.
        if (pendingTopic == null || topic.pageId == pendingTopic?.pageId) {
            view?.onPlayStatusChanged(topic.pageId, topic.status.playing(), topic.status)
        }
    }

    private fun pausePreviousTopic(topic: GeniePageItem, active: GeniePageItem?) {
        // Starting a story that isn't history asks the view to stop the other stories.
        if (!topic.historyStory) {
            view?.stopOtherStories(topic.pageId)
        }
        active ?: return
        // Restarting the active topic keeps its audio and request.
        if (topic.pageId == active.pageId) return
        active.progress?.stopped = true
        TtsEngine2.player?.stop()
        // Releasing the request id lets the next playGenerated start a new generation.
        TtsEngine2.currentRequestId = -1L
        updateStatus(active, GeniePlayStatus.PAUSED)
        playbackJob?.cancel()
    }

    /**
     * Every argument is converted to text, so a null is logged as "null".
     */
    private fun logEvent(action: String, contentType: Any?, status: Any?, details: Any?) {
        DebugLogEvent.create().apply {
            this.params.apply {
                put("contentType",contentType.toString())
                put("status",status.toString())
                put("details",details.toString())
            }
        }.log("GenieLog/ttsPresenter/$action")

    }

    companion object {
        /**
         * Milliseconds of estimated highlight per character of a chunk with no audio.
         */
        private const val ESTIMATED_CHUNK_MS_PER_CHAR = 64L
        private const val SENTENCE_CONTINUE_DELAY_MS = 300L
        private const val SENTENCE_SWITCH_DELAY_MIN_MS = 300L
        private const val SENTENCE_SWITCH_DELAY_MAX_MS = 800L
    }
}
