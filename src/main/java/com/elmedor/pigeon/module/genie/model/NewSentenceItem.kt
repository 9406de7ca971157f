/*
 * Sentence item for the playing sentence on a non-history page, laid out like HistorySentenceItem.
 * mergeHighlights turns it into one unless its state is waiting.
 */
package com.elmedor.pigeon.module.genie.model

data class NewSentenceItem(
    override var position: Int = -1,
    val highlight: String = "",
    val transparent: String = "",
    var sentenceState: SentenceState = SentenceState.WAITING,
) : SentenceItem() {

    override fun getState(): SentenceState {
        return sentenceState
    }

    override fun setState(newState: SentenceState) {
        sentenceState = newState
    }

    override fun getSpeechText(): String {
        return highlight
    }

    override fun getSubtitle(): String {
        return transparent
    }
}
