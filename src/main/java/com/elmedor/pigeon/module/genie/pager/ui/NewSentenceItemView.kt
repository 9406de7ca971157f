/*
 * Shows one sentence as two stacked text views, with a looping dot animation while the sentence is
 * waiting. `bind` sets the lower text to the whole sentence and picks the upper text from the
 * item's state. The waiting state starts a loop that rewrites the upper text every 200 ms through
 * one main-thread handler. Each new bind and each detach clears that loop, and the `waiting` flag
 * lets `onAttachedToWindow` start it again.
 */
package com.elmedor.pigeon.module.genie.pager.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.pigeon.module.genie.GenieLayoutIds
import com.elmedor.pigeon.module.genie.GenieViewIds
import com.elmedor.pigeon.module.genie.databinding.TextPairBinding
import com.elmedor.pigeon.module.genie.model.NewSentenceItem
import com.elmedor.pigeon.module.genie.model.SentenceState

class NewSentenceItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val binding: TextPairBinding
    /**
     * Callbacks are only ever cleared with a null token, which drops everything pending on this
     * handler, so at most one animation step is queued at a time.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    companion object {
        const val DEFAULT_INDEX = 0

    }
    /**
     * Never reset, so a rebound view continues the dot cycle from wherever it last stopped.
     */
    private var dotCount = DEFAULT_INDEX
    /**
     * Remembers the last bound state so that reattaching to a window can restart the loop that
     * detaching cancelled.
     */
    private var waiting = false
    init {
        LayoutInflater.from(context).inflate(GenieLayoutIds.pigeon_genie_highlight_sentence_item, this)
        // Holds whichever ID is being checked, so the exception below names the first view that
        // could not be found.
        var missingId = GenieViewIds.contentView
        val titleText = ViewBindings.findChildViewById<TextView>(this, missingId)
        val subtitleText = if (titleText != null) {
            missingId = GenieViewIds.transparentView
            ViewBindings.findChildViewById<TextView>(this, missingId)
        } else {
            null
        }
        if (titleText == null || subtitleText == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = TextPairBinding(this, titleText, subtitleText)
    }

    fun bind(item: NewSentenceItem) {
        // Stops any dot loop left from an earlier item before the new state is applied; without
        // this a recycled view would keep overwriting its text with dots.
        mainHandler.removeCallbacksAndMessages(null)
        waiting = item.sentenceState == SentenceState.WAITING
        // The full sentence goes into the lower view whatever the state, and only the upper view
        // changes per state.
        binding.subtitleText.text = item.highlight + item.transparent
        when (item.sentenceState) {
            SentenceState.WAITING -> startDotsAnimation()
            SentenceState.WAITING_PAUSED -> binding.titleText.text = ""
            SentenceState.PLAYING, SentenceState.FINISHED -> {
                // With no transparent part there is nothing to style, so the plain highlight is
                // shown without building a span.
                if (item.transparent.isBlank()) {
                    binding.titleText.text = item.highlight
                } else {
                    val builder = SpannableBuilder()
                    builder.append(item.highlight)
                    builder.append(item.transparent)
                    builder.setForegroundColor(0)
                    binding.titleText.text = builder.spannable
                }
            }
            else -> {

            }
        }
    }

    fun startDotsAnimation() {
        // The post-increment cycles 0, 1, 2, 3 to "·", "· ·", "· · ·", "·", so the dots grow and
        // then wrap.
        binding.titleText.text = when(dotCount++%3) {
            1 -> "· ·"
            2 -> "· · ·"
            else -> "·"
        }
        // Clearing before posting keeps a single pending step when this is called again directly,
        // for example from `bind` or on attach.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            startDotsAnimation()
        },200)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The loop was cancelled on detach, so it is resumed here only if the bound item is still
        // waiting.
        if (waiting) startDotsAnimation()
    }

    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
