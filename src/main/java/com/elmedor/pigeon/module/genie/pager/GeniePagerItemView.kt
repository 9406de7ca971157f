/*
 * Hosts one pager page: a RecyclerView of sentence rows that ends in a single EndPosition footer.
 * Rows are found by matching each item's position field to get an adapter index. Callers load a
 * page with restoreState or applyState, which rebuild the list and pick either history mode or a
 * live mode where PagerLayoutListener may switch the layout to stack from the end. saveItems
 * copies the sentence rows back into the GeniePageItem. updateItem, replaceItem and insertSentence
 * change adapter.items and notify the adapter, then scroll through scrollToItem and
 * smoothScrollToCenter. Those two share scrollState, targetPosition and lastOffset so they skip
 * redundant scrolls.
 */
package com.elmedor.pigeon.module.genie.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.module.genie.databinding.PigeonGeniePagerViewBinding
import com.elmedor.pigeon.module.genie.model.EndPosition
import com.elmedor.pigeon.module.genie.model.GeniePageItem
import com.elmedor.pigeon.module.genie.model.HistorySentenceItem
import com.elmedor.pigeon.module.genie.model.NewSentenceItem
import com.elmedor.pigeon.module.genie.model.Positioned
import com.elmedor.pigeon.module.genie.model.SentenceItem
import com.elmedor.pigeon.module.genie.model.SentenceState
import com.elmedor.pigeon.module.genie.pager.ui.HistorySentenceItemView
import com.elmedor.pigeon.module.genie.pager.ui.NewSentenceItemView
import kotlin.math.abs

class GeniePagerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the latest RecyclerView scroll state, written by the scroll listener in init.
     * scrollToItem and smoothScrollToCenter act only when it equals SCROLL_STATE_IDLE.
     */
    var scrollState = 0

    /**
     * Holds the centering offset of the last smooth scroll started. A repeat scroll to the same
     * targetPosition starts only if the offset moved by 10 px or more.
     */
    var lastOffset = 0
    val binding: PigeonGeniePagerViewBinding =
        PigeonGeniePagerViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Maps each item class to its row factory. The EndPosition factory gets this view so the
     * footer can read the list height.
     */
    private val adapter by lazy {
        RecyclerAdapter().apply {
            typeRegistry.register(NewSentenceItem::class.java, NewSentenceItemFactory())
            typeRegistry.register(HistorySentenceItem::class.java, HistorySentenceItemFactory())
            typeRegistry.register(EndPosition::class.java, GeniePagerItemHolderFactory(this@GeniePagerItemView))
        }
    }
    private val layoutListener by lazy {
        PagerLayoutListener(this)
    }

    init {
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = this@GeniePagerItemView.adapter
            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@GeniePagerItemView.scrollState = newState
                }
            })
        }
    }


    /**
     * Set from GeniePageItem.historyStory by applyState, restoreState and saveItems. When it is
     * false, scrollToItem does nothing, and addWaitingSentence uses it to choose the origin text.
     */
    var historyMode =
        true
    /**
     * Holds the adapter index of the last smooth-scroll target, or -1 for none. scrollToItem skips
     * an index equal to it, and resets it to -1 before a jump scroll so that centering on that
     * index is not treated as already done.
     */
    var targetPosition = -1

    companion object {
        const val DEFAULT_POSITION = 0
    }


    /**
     * If the new sentence's position is at least DEFAULT_POSITION, each unfinished sentence with a
     * smaller position is replaced by its createResult() with payload 2. The list is then trimmed
     * as described below. Finally the new sentence updates its own row with payload 1, or is
     * inserted before the footer when no row has its position.
     */
    fun removeItemsBefore(before: SentenceItem) {
        val beforePosition = before.position
        var lastWaitingIndex = -1
        if (beforePosition >= DEFAULT_POSITION) {
            adapter.items.forEachIndexed { index, item ->
                val sentenceItem = item as? SentenceItem
                if (sentenceItem != null) {
                    if (sentenceItem.state != SentenceState.FINISHED && sentenceItem.position < beforePosition) {
                        updateItem(sentenceItem.createResult(), 2)
                        if (sentenceItem.position < 0) {
                            // Only rows with a negative position mark a cut point, and the highest
                            // index wins. For example, such rows at indexes 0 and 2 cause indexes
                            // 0 through 2 to be removed.
                            lastWaitingIndex = index
                        }
                    }
                }
            }
            // drop the leading items up to the last one without a position
            if (lastWaitingIndex >= 0 && lastWaitingIndex < adapter.itemCount) {
                val count = lastWaitingIndex + 1
                // Removing index 0 repeatedly shifts the remaining items down each time. That is
                // why a single range notification starting at 0 covers every removal.
                repeat(count) {
                    adapter.items.removeAt(0)
                }
                adapter.notifyItemRangeRemoved(0, count)
            }
        }
        updateItem(before, 1) {
            insertSentence(before)
        }
    }

    /**
     * Finds the row whose Positioned.position equals newItem.position. If that row is on screen
     * and its view type matches, the view is bound in place and the list entry is swapped without
     * notifying the adapter. Otherwise the entry goes through replaceItem. When no row matches,
     * fallbackUpdate runs instead.
     */
    fun updateItem(
        newItem: SentenceItem,
        payload: Any? = null,
        fallbackUpdate: (() -> Unit)? = null
    ) {
        val index = adapter.items.indexOfFirst {
            if (it is Positioned)
                it.position == newItem.position
            else
                false
        }
        if (index >= 0 && index < adapter.itemCount) {
            for (count in 0 until binding.recyclerView.childCount) {
                val child = binding.recyclerView.getChildAt(count)
                // Child indexes start at the first attached row, not at adapter index 0. So each
                // child's adapter position is compared with the found index.
                val position = binding.recyclerView.getChildAdapterPosition(child)
                if (position != index) {
                    continue
                }
                if (child is NewSentenceItemView && newItem is NewSentenceItem) {
                    child.bind(newItem)
                } else if (child is HistorySentenceItemView && newItem is HistorySentenceItem) {
                    child.bind(newItem)
                    scrollToItem(index)
                } else {
                    // The row's view type no longer matches, so the adapter must rebind it.
                    replaceItem(newItem, null)
                    return
                }
                // The entry is stored after the direct bind so that later lookups and saveItems
                // see the new item. No notification is sent because the view already shows it.
                adapter.items[index] = newItem
                return
            }
            // Reached when the row exists but no attached child shows it. The change is handed to
            // the adapter along with the payload.
            replaceItem(newItem, payload)

        } else {
            fallbackUpdate?.invoke()
        }
    }

    /**
     * Matches only SentenceItem entries, so the footer is never replaced. A null payload sends a
     * full change notification; any other payload sends a partial one carrying it.
     */
    fun replaceItem(item: Positioned, payload: Any?) {
        val index = adapter.items.indexOfFirst {
            it is SentenceItem && it.position == item.position
        }
        if (index >= 0 && index < adapter.itemCount) {
            adapter.items[index] = item
            payload?.let {
                adapter.notifyItemChanged(index, it)
            } ?: adapter.notifyItemChanged(index)
            scrollToItem(index)
        }
    }

    /**
     * Inserts just before the EndPosition footer so the footer stays last. If no footer is
     * present, for example before replaceItems has run, nothing is inserted.
     */
    fun insertSentence(sentence: Positioned) {
        val endIndex = adapter.items.indexOfFirst { it == EndPosition.instance }
        if (endIndex >= 0 && endIndex < adapter.itemCount) {
            adapter.items.add(endIndex, sentence)
            adapter.notifyItemInserted(endIndex)
            binding.recyclerView.smoothScrollToPosition(endIndex)
        }
    }

    /**
     * Searches from the end, so when several sentences share a position, the last one in the list
     * is returned.
     */
    fun findItemByPosition(position: Int): SentenceItem? {
        return adapter.items.asReversed().filterIsInstance(SentenceItem::class.java)
            .firstOrNull { it.position == position }
    }

    /**
     * Acts only in history mode, while the list is idle, and for an index other than
     * targetPosition. An index outside the visible range is first jumped to, and then a
     * ScrollToItemRunnable is posted. smoothScrollToCenter is called in both cases.
     */
    fun scrollToItem(index: Int) {
        if (historyMode && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (targetPosition != index) {
                val lm =
                    binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                if (index < firstVisibleItemPosition || index > lastVisibleItemPosition) {
                    targetPosition = -1
                    binding.recyclerView.scrollToPosition(index)
                    post(ScrollToItemRunnable(this, index))
                }
                smoothScrollToCenter(index, false)
            }
        }
    }

    /**
     * Unlike restoreState, this always turns stackFromEnd off and leaves the layout listener
     * removed. It merges highlights against the current rows before they are replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyState(item: GeniePageItem) {
        historyMode = item.historyStory
        binding.recyclerView.removeOnLayoutChangeListener(layoutListener)
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            stackFromEnd = false
        }
        item.mergeHighlights(adapter.items)
        replaceItems(item.sentenceItems)
    }

    /**
     * Rebuilds the list with exactly one EndPosition footer appended at the end. insertSentence
     * depends on that footer to find its insertion point.
     */
    fun replaceItems(items: MutableList<out Positioned>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.items.add(EndPosition.instance)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun restoreState(item: GeniePageItem) {
        historyMode = item.historyStory
        replaceItems(item.sentenceItems)
        // The listener is removed before the possible add, so a reused view never has it
        // registered twice.
        binding.recyclerView.removeOnLayoutChangeListener(layoutListener)
        if (item.historyStory) {
            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.stackFromEnd = false
        } else {
            binding.recyclerView.addOnLayoutChangeListener(layoutListener)
        }
        if (item.historyStory) {
            item.progress?.let { progress ->
                val state = progress
                val playingIndex =
                    adapter.items.indexOfFirst { it is SentenceItem && it.position == state.playingIndex }
                scrollToItem(playingIndex)
            }
        } else {
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Copies only the SentenceItem rows into the page item's list, in adapter order, so the footer
     * is left out.
     */
    fun saveItems(item: GeniePageItem) {
        historyMode = item.historyStory
        item.sentenceItems.clear()
        item.sentenceItems.addAll(adapter.items.filterIsInstance(SentenceItem::class.java))
    }


    /**
     * Returns at once if a sentence already has this position. Otherwise each WAITING sentence at
     * an adapter index below position is replaced by its createResult(). A new WAITING row is then
     * inserted before the footer.
     */
    fun addWaitingSentence(item: GeniePageItem, position: Int) {
        if (findItemByPosition(position) != null) {
            return
        }
        adapter.items.forEachIndexed { index, value ->
            if (index < position && value is SentenceItem) {
                if (value.state == SentenceState.WAITING) {
                    updateItem(value.createResult(), 2)
                }
            }
        }

        val stackFromEnd = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.stackFromEnd ?: false
        // Uses an empty string in live mode until stacking from the end begins. Otherwise it takes
        // the sentence at index adapter.itemCount, or an empty string if that index is out of
        // range.
        val originText = if (!historyMode && !stackFromEnd) "" else item.sentences.getOrNull(adapter.itemCount)
        insertSentence(
            NewSentenceItem(position, "", originText ?: "", SentenceState.WAITING),
        )
    }

    /**
     * Works only while idle and only on an attached child at the given adapter position. offsetY
     * is the top edge that centers the row: a 1000 px list and a 200 px row give 400. Unless force
     * is set, it skips when the first child is adapter row 0 and the row's top is less than 10 px
     * below that center. It also skips a repeat target whose offset moved by less than 10 px.
     */
    fun smoothScrollToCenter(position: Int, force: Boolean) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val lm =
            binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val target = binding.recyclerView.children.firstOrNull {
            binding.recyclerView.getChildAdapterPosition(it) == position
        } ?: return
        val offset = target.top
        val targetHeight = target.height

        val offsetY =
            (binding.recyclerView.height - targetHeight) / 2
        val child = binding.recyclerView.getChildAt(0)
        val topPosition =
            if (child != null)
                binding.recyclerView.getChildAdapterPosition(child)
            else
                -1
        if (!force && topPosition == 0 && offset - offsetY < 10) {
            return
        }
        if (targetPosition != position || abs(offsetY - lastOffset) >= 10) {
            targetPosition = position
            lastOffset = offsetY
            val smoothScroller = CenterSmoothScroller(offsetY, context).apply {
                // Inside apply, targetPosition refers to the scroller's own property, not to this
                // view's field.
                targetPosition = position
            }
            lm.startSmoothScroll(smoothScroller)
        }
    }
}
