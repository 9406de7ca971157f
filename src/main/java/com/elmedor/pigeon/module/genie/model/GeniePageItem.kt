/*
 * Holds one page of sentences and turns its playback progress into a list of sentence items, each
 * split into a highlighted part and a transparent part. Progress objects are shared through two
 * process-wide maps keyed by page id. ensureProgress registers a page's progress, markAsHistory
 * moves it to the history map, and adoptPendingProgress re-keys the id 0 entry. sentenceItems is
 * built only once, on first read, so progress must be set before that read.
 */
package com.elmedor.pigeon.module.genie.model

import android.util.ArrayMap
import com.elmedor.pigeon.module.genie.GenieTextSplitter
import kotlin.math.max

data class GeniePageItem(
    var id: Long = 0L,
    var topic: String? = "",
    var title: String? = null,
    var historyStory: Boolean = true,
    var sentences: MutableList<String> = mutableListOf(),
    var generateSentences: List<Array<String>> = listOf(),
    var status: GeniePlayStatus = GeniePlayStatus.PAUSED,
) {

    val pageId: Long get() = id

    var subtitle: String? = null
    var sentenceCount: Int = 0
    var highlightCount: Int = 0
    var progress: GeniePagerPlayProgress? = null

    /**
     * Built from progress as it is at first access and never rebuilt afterwards. An out-of-range
     * playingIndex, such as the -2 start of page 0, falls back to buildPlainItems, as does a null
     * split result.
     */
    private val sentenceItemsLazy = lazy {
        val index = progress?.playingIndex ?: -1
        if (index < 0 || index >= sentences.size) {
            return@lazy buildPlainItems()
        }
        val contents = generateSentences.getOrNull(index)
        val subIndex = max(0, progress?.playingSubIndex ?: 0)
        val rate = progress?.subProgress ?: 0f
        val playInfo =
            GenieTextSplitter.splitSentence(sentences.getOrNull(index).orEmpty(), contents, subIndex, rate)
                ?: return@lazy buildPlainItems()
        // The number of leading characters of the playing sentence to highlight. For example, 5 on
        // "Hello world" gives highlight "Hello" and transparent " world". A value at or past the
        // length highlights the whole sentence.
        val willShowIndex = playInfo.willShowIndex
        val result = mutableListOf<Positioned>()
        sentences.forEachIndexed { i, s ->
            val item: SentenceItem? = when {
                // Sentences after the playing one are listed as plain text only on history pages;
                // new pages leave them out.
                i > index -> {
                    if (historyStory) {
                        HistorySentenceItem(position = i, transparent = s)
                    } else {
                        null
                    }
                }

                i < index - 1 -> {
                    HistorySentenceItem(position = i, transparent = s)
                }

                // The sentence just before the playing one stays fully highlighted until the
                // splitter reports characters to show for the current sentence.
                i < index -> {
                    if (willShowIndex <= 0) {
                        HistorySentenceItem(
                            position = i,
                            highlight = s,
                            transparent = "",
                        )
                    } else {
                        HistorySentenceItem(position = i, transparent = s)
                    }
                }

                else -> {
                    // i == index
                    if (historyStory) {
                        HistorySentenceItem(
                            position = index,
                            highlight = if (willShowIndex < s.length) {
                                s.substring(0, willShowIndex)
                            } else {
                                s
                            },
                            transparent = if (willShowIndex < s.length) {
                                s.substring(willShowIndex)
                            } else {
                                ""
                            },
                        ).also { it.setState(SentenceState.PLAYING) }
                    } else {
                        NewSentenceItem(
                            position = i,
                            highlight = if (willShowIndex < s.length) {
                                s.substring(0, willShowIndex)
                            } else {
                                s
                            },
                            transparent = if (willShowIndex < s.length) {
                                s.substring(willShowIndex)
                            } else {
                                ""
                            },
                        ).also { it.setState(SentenceState.PLAYING) }
                    }
                }
            }
            item?.also { result.add(it) }
        }
        result
    }

    val sentenceItems by sentenceItemsLazy

    fun getDisplayTitle(): String? {
        // A new page that has not reached its first sentence shows an empty title. With no
        // progress yet, the title is returned as is.
        if (!historyStory && (progress != null && progress!!.playingIndex < 0)) {
            return ""
        }
        return title
    }

    /**
     * Moves this page's entry from the pending map to the history map with the current progress,
     * and records the page as the last history page. Items that were already built are not
     * rebuilt.
     */
    fun markAsHistory() {
        pendingPages.remove(id)
        historyPages[id] = progress
        lastHistoryId = id
        historyStory = true
    }

    /**
     * For each sentence index, takes the first SentenceItem in highlights at that position. A
     * NewSentenceItem becomes a HistorySentenceItem with the same texts and state, unless its
     * state reports waiting, in which case that sentence is dropped. A HistorySentenceItem is kept
     * as is, and a missing position becomes plain transparent text.
     */
    fun mergeHighlights(highlights: List<Any>) {
        val newItems = mutableListOf<Positioned>()
        sentences.forEachIndexed { index, s ->
            when (val highlight = highlights.find { it is SentenceItem && it.position == index }) {
                is NewSentenceItem -> {
                    if (!highlight.sentenceState.waiting()) {
                        newItems.add(
                            HistorySentenceItem(
                                position = highlight.position,
                                highlight = highlight.highlight,
                                transparent = highlight.transparent,
                                sentenceState = highlight.sentenceState
                            )
                        )
                    }
                }

                is HistorySentenceItem -> {
                    newItems.add(highlight)
                }

                else -> {
                    newItems.add(HistorySentenceItem(position = index, transparent = s))
                }
            }
        }
        // Reading sentenceItems here forces the lazy build first; its contents are then replaced
        // in place.
        sentenceItems.clear()
        sentenceItems.addAll(newItems)
    }

    /**
     * Every sentence as unhighlighted text on history pages, and an empty list on new pages.
     */
    fun buildPlainItems(): MutableList<Positioned> = buildList<Positioned> {
        if (historyStory) {
            sentences.forEachIndexed { index, sentence ->
                add(HistorySentenceItem(position = index, transparent = sentence))
            }
        }
    }.toMutableList()

    /**
     * Creates progress only when it is null. The new object goes into the history or pending map,
     * depending on historyStory at that moment.
     */
    fun ensureProgress() {
        var genieProgress = progress
        if (genieProgress == null) {
            genieProgress = GeniePagerPlayProgress()
            if (historyStory) {
                historyPages[id] = genieProgress
            } else {
                pendingPages[id] = genieProgress
            }
            // -2 keeps playingIndex below zero, so sentenceItems falls back to plain items and a
            // new page's title stays empty.
            if (id == 0L) {
                // id 为 0 时进度从第一句之前开始
                genieProgress.playingIndex = -2
                genieProgress.playFinishedIndex = -2
                genieProgress.subProgress = 0f
            }
        }
        progress = genieProgress
    }

    companion object {
        val pendingPages by lazy { ArrayMap<Long, GeniePagerPlayProgress?>() }

        val historyPages by lazy { ArrayMap<Long, GeniePagerPlayProgress?>() }

        @JvmField
        var lastHistoryId: Long = 0L

        fun adoptPendingProgress(pageId: Long) {
            // 将 id 为 0 的进度移到指定 id 下
            pendingPages[pageId] = pendingPages[0L]
            pendingPages.remove(0L)
        }
    }
}
