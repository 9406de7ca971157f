package com.elmedor.pigeon.module.genie.tts

import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.GeniePlayStatus
import com.elmedor.pigeon.module.genie.model.SentenceItem

/**
 * What the speech controller shows on the story pages while it speaks.
 */
interface HighlightListener {
    /** False while the screen is not shown; chunks then play on without waiting for the page. */
    fun isVisible(): Boolean

    fun onSentenceUpdated(pageId: Long, sentence: SentenceItem)

    fun onPlayStatusChanged(storyId: Long, isPlaying: Boolean, status: GeniePlayStatus)

    /** The sentence at sentenceIndex is being prepared: it shows as waiting. */
    fun onPlayProgress(pageId: Long, sentenceIndex: Int)

    fun onSentenceWaiting(pageId: Long, sentenceIndex: Int, isVisible: Boolean)

    fun onPlayPointSentence(pageId: Long, sentenceIndex: Int)

    /** The story was spoken to its end: the hint of the next one follows. */
    fun onStoryPause(item: GeniePageItem)

    fun stopOtherStories(activeItemId: Long)
}
