/*
 * A function object that receives a page, a sentence index and its text pair. It pushes a PLAYING
 * sentence item to the presenter's view, picking the history or new item type from
 * page.historyStory. It then copies the media player's played fraction into the page's
 * sub-progress.
 */
package com.elmedor.pigeon.module.genie.tts

import com.elmedor.audio.tts.TtsEngine2
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.HistorySentenceItem
import com.elmedor.pigeon.module.genie.model.NewSentenceItem
import com.elmedor.pigeon.module.genie.model.SentenceState

class PlaybackProgressUpdater(private val controller: GenieTtsPresenter) : (GeniePageItem, Int, String, String) -> Unit {
    override fun invoke(page: GeniePageItem, sentenceIndex: Int, text: String, fullText: String) {
        val sentence = if (page.historyStory) {
            HistorySentenceItem(sentenceIndex, text, fullText, SentenceState.PLAYING)
        } else {
            NewSentenceItem(sentenceIndex, text, fullText, SentenceState.PLAYING)
        }
        controller.view?.onSentenceUpdated(page.pageId, sentence)

        // Played fraction, e.g. 3000 ms of 12000 ms gives 0.25. It stays null when there is no
        // player or the player throws IllegalStateException, and then subProgress keeps its old
        // value.
        val subProgress = TtsEngine2.player?.mediaPlayer?.let {
            try {
                it.currentPosition.toFloat() / it.duration
            } catch (_: IllegalStateException) {
                null
            }
        }
        if (subProgress != null) page.progress?.subProgress = subProgress
    }
}
