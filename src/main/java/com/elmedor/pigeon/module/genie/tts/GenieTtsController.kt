package com.elmedor.pigeon.module.genie.tts

import com.elmedor.pigeon.module.genie.model.GeniePageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Speaks the Genie story pages: the page the user is on, the story being made, and the topic
 * hints. It lives on the main thread from attachView to detachView.
 */
interface GenieTtsController : CoroutineScope {
    var view: HighlightListener?
    var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun attachView(listener: HighlightListener) {
        job = SupervisorJob()
        view = listener
    }

    fun detachView(listener: HighlightListener) {
        job.cancel()
        view = null
    }

    fun selectedTopic(): GeniePageItem?

    fun onTopicSelected(topic: GeniePageItem)

    fun prepareHint(topic: GeniePageItem)

    fun setPendingHint(text: String)

    fun prepareTopic(topic: GeniePageItem, shouldPlay: Boolean)

    fun togglePlay()

    fun resumePlayback()
}
