package com.elmedor.pigeon.module.live.outroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTag

/** The tags offered for the chosen rating; tapping a tag toggles it, and the listener hears each change. */
class EpisodeCommentTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val selectedItems: MutableList<CommentTag> = ArrayList()

    val selectedTags: List<CommentTag> get() = ArrayList(selectedItems)

    private var onSelectStateChange: (() -> Unit)? = null

    fun setOnSelectStateChangeListener(listener: () -> Unit) {
        onSelectStateChange = listener
    }

    fun toggle(tagView: View, tag: CommentTag) {
        if (!selectedItems.remove(tag)) {
            selectedItems.add(tag)
        }
        tagView.isSelected = tag in selectedItems
        onSelectStateChange?.invoke()
    }
}

/** A tag's click: toggles it in [tagsView]. */
class CommentTagClickListener(
    val tagsView: EpisodeCommentTagsView,
    val tagView: View,
    val tag: CommentTag
) : View.OnClickListener {
    override fun onClick(v: View) {
        tagsView.toggle(tagView, tag)
    }
}
