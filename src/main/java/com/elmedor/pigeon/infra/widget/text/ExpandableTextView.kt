package com.elmedor.pigeon.infra.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows [collapsedLines] lines until it is tapped, then all of it; a second tap
 * folds it again. The listener hears each change.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface ExpandableStateListener {
        fun onExpandStateChanged(expanded: Boolean)
    }

    var collapsedLines = 2

    private var expanded = false

    private var listener: ExpandableStateListener? = null

    init {
        maxLines = collapsedLines
        setOnClickListener { setExpanded(!expanded); listener?.onExpandStateChanged(expanded) }
    }

    fun isExpanded() = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }

    fun setExpandableStateListener(listener: ExpandableStateListener?) {
        this.listener = listener
    }
}
