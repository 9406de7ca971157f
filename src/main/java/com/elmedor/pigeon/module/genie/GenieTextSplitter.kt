package com.elmedor.pigeon.module.genie

import com.elmedor.audio.AudioDirHelper
import com.elmedor.pigeon.module.genie.model.PlayInfo

/**
 * Finds where a spoken chunk lies in its sentence and how much of it is shown at a playing
 * progress. An emoji (with its joiners) counts as one character, since the engines skip it.
 */
object GenieTextSplitter {
    /**
     * The chunk parts[index] of sentence: from where its shown text ends at progress (0..1) to its
     * end, and its length without emoji. Null when the chunk is not in the sentence.
     */
    fun splitSentence(sentence: String, parts: Array<String>?, index: Int, progress: Float): PlayInfo? {
        val chunks = parts ?: return null
        if (index !in chunks.indices) return null
        var from = 0
        for (i in 0 until index) {
            val at = sentence.indexOf(chunks[i].trim(), from)
            if (at >= 0) from = at + chunks[i].trim().length
        }
        val chunk = chunks[index].trim()
        val start = sentence.indexOf(chunk, from)
        if (start < 0) return null
        val withoutEmoji = visibleLength(chunk)
        val shown = findShowIndex(chunk, progress, withoutEmoji)
        return PlayInfo(start + shown, start + chunk.length, withoutEmoji)
    }

    /**
     * The index in s after the characters shown at progress, e.g. 0.5 of "hello world" gives 5.
     */
    fun findShowIndex(s: String, progress: Float, withoutEmojiLength: Int): Int {
        var count = (progress.coerceIn(0f, 1f) * withoutEmojiLength).toInt()
        var index = 0
        while (count > 0 && index < s.length) {
            val emoji = AudioDirHelper.emojiRegex.find(s, index)
            index += if (emoji != null && emoji.range.first == index) emoji.value.length else 1
            count--
        }
        return index.coerceAtMost(s.length)
    }

    private fun visibleLength(s: String): Int =
        s.length - AudioDirHelper.emojiRegex.findAll(s).sumOf { it.value.length - 1 }
}
