/*
 * Shows one sentence of an already told story as two texts built from the highlight sentence row
 * layout. The row inflates into itself, checks that both text views exist, and wraps them in a
 * TextPairBinding. bind then fills both texts from the item's highlight and transparent parts.
 */
package com.elmedor.pigeon.module.genie.pager.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.pigeon.module.genie.GenieLayoutIds
import com.elmedor.pigeon.module.genie.GenieViewIds
import com.elmedor.pigeon.module.genie.databinding.TextPairBinding
import com.elmedor.pigeon.module.genie.model.HistorySentenceItem

/** A row of a told story: the played part highlighted, the rest faint. */
class HistorySentenceItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val binding: TextPairBinding

    init {
        // Inflates with this FrameLayout as the parent, so the row's views become its children and
        // can be found below.
        LayoutInflater.from(context).inflate(GenieLayoutIds.pigeon_genie_highlight_sentence_item, this)
        // A missing view fails here at construction, with its resource name in the message, rather
        // than later in bind.
        val titleText = ViewBindings.findChildViewById<TextView>(this, GenieViewIds.contentView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(GenieViewIds.contentView))
        val subtitleText = ViewBindings.findChildViewById<TextView>(this, GenieViewIds.transparentView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(GenieViewIds.transparentView))
        binding = TextPairBinding(this, titleText, subtitleText)
    }

    fun bind(item: HistorySentenceItem) {
        // The second text gets the whole sentence as plain text: the highlighted part followed by
        // the rest.
        binding.subtitleText.text = item.highlight + item.transparent
        // Built from the same two parts in the same order, so both texts hold the same characters.
        val builder = SpannableBuilder()
        builder.append(item.highlight)
        builder.append(item.transparent)
        builder.setForegroundColor(0)
        binding.titleText.text = builder.spannable
    }
}
