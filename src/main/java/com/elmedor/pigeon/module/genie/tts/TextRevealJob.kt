/*
 * Reveals text between two indices, calling onChunk with the shown prefix and the remaining suffix
 * and pausing delayMillis between steps. It reads the highlighter's matchedText and matchIndex to
 * show an emoji run at once.
 */
package com.elmedor.pigeon.module.genie.tts

import kotlinx.coroutines.delay

class TextRevealJob(
    private val startIndex: Int,
    private val endIndex: Int,
    private val highlighter: SentenceHighlighter,
    private val text: String,
    private val onChunk: (String, String) -> Unit,
    private val delayMillis: Long
) {
    // 逐字顯示文字，連續的 emoji 片段一次顯示
    suspend fun reveal() {
        var i = startIndex + 1
        while (i <= endIndex) {
            // Positions at or past the last character are stepped over without a callback. The
            // closing call below then shows the whole text.
            if (i >= text.length - 1) {
                i++
            } else {
                val text1 = if (i > 0) text.substring(0, i) else ""
                // At the start of an emoji run, it jumps by the run's length. Otherwise it
                // advances one character.
                val nextIndex =
                    if (highlighter.matchIndex == i) i + (highlighter.matchedText?.length
                        ?: 1) else i + 1
                val diff = nextIndex - i

                onChunk(
                    text1.plus(if (diff > 1) highlighter.matchedText else text[i]),
                    text.substring(nextIndex)
                )
                // After a run, it searches for the next emoji run from the new position.
                if (diff > 1) highlighter.computeMatch(text, nextIndex, endIndex)
                i = nextIndex
            }
            if (i <= endIndex) {
                delay(delayMillis)
            } else {
                // After the last step, it shows everything if the end reached the last character,
                // and otherwise splits at endIndex.
                if (i >= text.length - 1) {
                    onChunk(text, "")
                } else {
                    onChunk(text.substring(0, endIndex), text.substring(endIndex))
                }
            }
        }
    }
}
