/*
 * Sentence item that GeniePageItem uses for settled and history sentences. highlight serves as the
 * speech text and transparent as the subtitle, and the state stays WAITING until setState changes
 * it.
 */
package com.elmedor.pigeon.module.genie.model

data class HistorySentenceItem(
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
