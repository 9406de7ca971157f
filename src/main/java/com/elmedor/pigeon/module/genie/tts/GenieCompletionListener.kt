package com.elmedor.pigeon.module.genie.tts

import com.elmedor.audio.tts.CompletionListener
import kotlinx.coroutines.launch

/**
 * A topic hint has been spoken: the story page parked meanwhile is prepared and played.
 */
class GenieCompletionListener(private val presenter: GenieTtsPresenter) : CompletionListener {
    override fun onComplete(reqId: Long, success: Boolean) {
        presenter.launch {
            presenter.queuedTopic = null
            presenter.preparingTopic?.let { presenter.prepareTopic(it, true) }
        }
    }
}
