package com.elmedor.pigeon.module.genie.model

/**
 * Turns a told story into a pager page: its text in sentences, and each sentence in the chunks
 * that are spoken one at a time (split after commas, semicolons and colons).
 */
object GeniePageItemMapper {
    private val sentenceEnd = Regex("(?<=[.!?。！？])\\s+|\\n+")
    private val chunkEnd = Regex("(?<=[,;:，；：])\\s+")

    /**
     * Null for a story without text.
     */
    fun fromItem(story: GenieStoryItem, historyStory: Boolean): GeniePageItem? {
        if (story.getTrimmedContent().isNullOrBlank()) return null
        val page = GeniePageItem(historyStory = historyStory)
        applyStory(story, page)
        if (!historyStory) page.ensureProgress()
        return page
    }

    fun applyStory(story: GenieStoryItem, page: GeniePageItem) {
        page.id = story.id
        page.topic = GenieTopics.values().firstOrNull { it.ordinal == story.topicId }?.desc
        page.title = story.title
        page.sentences = splitSentences(story.getTrimmedContent()).toMutableList()
        page.generateSentences = page.sentences.map { splitChunks(it) }
    }

    fun splitSentences(text: String?): List<String> =
        text.orEmpty().split(sentenceEnd).map { it.trim() }.filter { it.isNotEmpty() }

    fun splitChunks(sentence: String?): Array<String> =
        sentence.orEmpty().split(chunkEnd).map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()
}
