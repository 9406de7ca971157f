/*
 * Keeps the tag list, the selected tag and an expanded flag, and render rebuilds every chip from
 * them. It runs whenever data is set, a chip is tapped or the "…" chip expands the list. setData
 * selects some tag whenever the list is not empty, while setTags may leave none selected. A tap on
 * an unselected chip re-renders first and then calls the select listener; the expand listener is
 * only ever called with true.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.android.common.widget.layout.TutorFlowLayout
import com.elmedor.pigeon.module.lesson.feedback.FeedbackDrawableIds
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat

/**
 * The comment tags as a wrapping row of chips ("name count"), one of them selected. Collapsed, it
 * shows the first [COLLAPSED_COUNT] tags and a "…" chip that expands it.
 */
class CommentTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TutorFlowLayout(context, attrs, defStyleAttr) {

    private var tags: List<CommentTagStat> = emptyList()
    private var selected: CommentTagStat? = null
    private var expanded = false
    private var selectListener: ((CommentTagStat) -> Unit)? = null
    private var expandListener: ((Boolean) -> Unit)? = null

    fun setData(tags: List<CommentTagStat>, selected: CommentTagStat, collapsible: Boolean) {
        this.tags = tags
        // The selection is matched by id, so a different instance with the same id counts. If no
        // tag matches, the first tag is selected, and an empty list leaves null.
        this.selected = tags.firstOrNull { it.id == selected.id } ?: tags.firstOrNull()
        // Passing true for collapsible leaves expanded as it was, so a view already expanded stays
        // expanded.
        if (!collapsible) expanded = true
        render()
    }

    /** Tags shown as chips, none selected unless [selected] is one of them (the lesson page's entrance). */
    fun setTags(tags: List<CommentTagStat>, selected: CommentTagStat?, collapsible: Boolean) {
        this.tags = tags
        // Unlike setData there is no fallback: a null or unmatched selection leaves no chip
        // selected.
        this.selected = tags.firstOrNull { it.id == selected?.id }
        if (!collapsible) expanded = true
        render()
    }

    /**
     * Both setters write the same single field, so the later call replaces the earlier listener.
     */
    fun setOnLabelClickListener(listener: (CommentTagStat) -> Unit) = setOnSelectStateChangeListener(listener)

    fun setOnSelectStateChangeListener(listener: (CommentTagStat) -> Unit) {
        selectListener = listener
    }

    fun setExpandStateListener(listener: (Boolean) -> Unit) {
        expandListener = listener
    }

    private fun render() {
        removeAllViews()
        // With 9 tags collapsed, the first 6 are shown and a "…" chip follows; with 6 or fewer,
        // all are shown and no "…" is added. A selected tag beyond the first 6 has no highlighted
        // chip until the list is expanded.
        val shown = if (expanded || tags.size <= COLLAPSED_COUNT) tags else tags.take(COLLAPSED_COUNT)
        shown.forEach { tag ->
            addView(chip(if (tag.count > 0) "${tag.name} ${tag.count}" else tag.name, tag.id == selected?.id) {
                // Tapping the chip that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (tag.id != selected?.id) {
                    selected = tag
                    render()
                    selectListener?.invoke(tag)
                }
            })
        }
        if (shown.size < tags.size) {
            addView(chip("…", false) {
                expanded = true
                render()
                expandListener?.invoke(true)
            })
        }
    }

    private fun chip(text: String, isSelected: Boolean, onClick: () -> Unit): TextView {
        // Sizes are given in dp and multiplied by density. At density 2.0 the padding is 20 px
        // left and right and 8 px top and bottom, and the right and bottom margins are 16 px.
        val density = resources.displayMetrics.density
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setBackgroundResource(FeedbackDrawableIds.tutor_comment_item_tag_bg)
            setTextColor(if (isSelected) Color.parseColor("#FF2E7D32") else Color.parseColor("#FF5F6B7A"))
            // Sets the view's selected state, which state-based backgrounds and colours can read.
            this.isSelected = isSelected
            setPadding((10 * density).toInt(), (4 * density).toInt(), (10 * density).toInt(), (4 * density).toInt())
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, (8 * density).toInt(), (8 * density).toInt())
            }
            setOnClickListener { onClick() }
        }
    }

    companion object {
        private const val COLLAPSED_COUNT = 6
    }
}
