/*
 * Works out how much of a sentence has already been spoken and launches a coroutine that reveals
 * the rest, step by step, through onHighlight. highlight resolves the sentence, finds the start
 * index with GenieTextSplitter and runs a TextRevealJob. computeMatch sets matchedText and
 * matchIndex, which that job reads and refreshes so a run of emoji shows in one step.
 */
package com.elmedor.pigeon.module.genie.tts

import com.elmedor.audio.AudioDirHelper
import com.elmedor.pigeon.module.genie.GenieTextSplitter
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.PlayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SentenceHighlighter(
    private val scope: CoroutineScope,
    private val onHighlight: (GeniePageItem, Int, String, String) -> Unit
) {
    private var job: Job? = null
    var matchedText: String? = null
    var matchIndex: Int = -1

    fun highlight(
        page: GeniePageItem,
        sentenceIndex: Int,
        ssmlIndex: Int,
        duration: Long,
        readProgress: Float = -1f
    ) {
        // A negative index selects the subtitle. An out-of-range index or a null subtitle ends the
        // call without any callback.
        val sentence =
            (if (sentenceIndex < 0) page.subtitle else page.sentences.getOrNull(sentenceIndex))
                ?: return

        if (duration <= 0) {
            // 沒有時長時直接顯示整句
            onHighlight(page, sentenceIndex, "", sentence)
            return
        }

        // A non-negative readProgress argument wins over the page's stored sub-progress.
        val progress: Float = when {
            readProgress >= 0f -> readProgress
            else -> page.progress?.subProgress ?: 0f
        }

        val gsEntry = if (sentenceIndex < 0) {
            // Each emoji match of length n adds n - 1, so withoutEmoji counts a two-char emoji as
            // one visible character.
            val emojiLength = AudioDirHelper.emojiRegex.findAll(sentence).sumOf {
                it.value.length - 1
            }

            val withoutEmoji = sentence.length - emojiLength
            val start = GenieTextSplitter.findShowIndex(sentence, progress, withoutEmoji)
            PlayInfo(start, sentence.length, withoutEmoji)
        } else {
            val splitParts = page.generateSentences.getOrNull(sentenceIndex) ?: return
            GenieTextSplitter.splitSentence(sentence, splitParts, ssmlIndex, progress)
        }
        if (gsEntry == null) return

        val startIndex: Int = gsEntry.willShowIndex
        val endIndex: Int = gsEntry.subEndIndex
        val withoutEmojiLength: Int = gsEntry.withoutEmojiLength
        computeMatch(sentence, startIndex, endIndex)

        // Spreads the duration over the visible characters, e.g. 3000 ms over 10 gives 300 ms per
        // step. A zero length yields no delay instead of a division by zero.
        val delayMillis = if (withoutEmojiLength == 0) 0L else duration / withoutEmojiLength

        // Stops the previous reveal before launching the replacement.
        job?.cancel()
        job = scope.launch {
            TextRevealJob(
                startIndex,
                endIndex,
                this@SentenceHighlighter,
                sentence,
                { a, b -> onHighlight(page, sentenceIndex, a, b) },
                delayMillis)
                .reveal()
        }
    }

    // 找出從 index 開始、連續相接的 emoji 片段
    fun computeMatch(s: String, index: Int, end: Int) {
        // With an empty range, matchedText and matchIndex keep their previous values.
        if (index >= end) return
        val result = StringBuilder()
        var currentIndex = index
        while (currentIndex <= end) {
            val target = AudioDirHelper.emojiRegex.find(s, currentIndex)?.value ?: break
            val matchedIndex = s.indexOf(target, currentIndex)
            if (matchedIndex > end) break
            // The first emoji may lie anywhere after index, but each later one must begin exactly
            // where the previous one ended, or the run stops.
            if (!(currentIndex == matchedIndex || currentIndex == index)) break
            result.append(target)
            currentIndex = matchedIndex + target.length
        }

        // If no emoji was consumed, matchedText is null and matchIndex is -1. Otherwise matchIndex
        // is where the joined run first appears from index on.
        matchedText = if (currentIndex == index) null else result.toString()
        matchIndex = matchedText?.let { s.indexOf(it, index) } ?: -1
    }

    fun cancel() {
        job?.cancel()
    }
}
