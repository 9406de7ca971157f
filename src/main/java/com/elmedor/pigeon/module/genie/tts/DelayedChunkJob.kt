/*
 * Suspends for a delay, then has the presenter highlight a start-to-end range of one page item.
 */
package com.elmedor.pigeon.module.genie.tts

import com.elmedor.pigeon.module.genie.model.GeniePageItem
import kotlinx.coroutines.delay

class DelayedChunkJob(
    private val delayMillis: Long,
    private val controller: GenieTtsPresenter,
    private val startIndex: Int,
    private val endIndex: Int,
    private val sentence: GeniePageItem
) {
    suspend fun execute() {
        // Adds one second on top of delayMillis, so a zero delay still waits 1000 ms.
        delay(delayMillis + 1000)
        controller.highlightSentence(startIndex, endIndex, sentence)
    }
}
