/*
 * Inflates one PTM question layout into this FrameLayout. Binding gives the title text and the
 * container that holds the answer views, and options can keep those answer views for later reads.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bramenia.tutor.module.live.LiveLayouts
import com.bramenia.tutor.module.live.LiveViewIds

/** One question of the PTM feedback dialog: its text above the row of its answers. */
class PtmFeedbackQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class Binding(val titleText: TextView, val optionContainer: ViewGroup)

    val binding: Binding

    /**
     * Null until a caller assigns the answer views, because construction leaves it unset.
     */
    var options: List<PtmFeedbackQuestionOptionView>? = null

    init {
        LayoutInflater.from(context).inflate(LiveLayouts.tutor_ptm_feedback_question, this)
        binding = Binding(findViewById(LiveViewIds.questionTitleTv), findViewById(LiveViewIds.optionContainer))
    }
}
