/*
 * Inflates one PTM answer layout into a vertical LinearLayout. Its image and text are exposed
 * through binding, which is set once during construction.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bramenia.tutor.module.live.LiveLayouts
import com.bramenia.tutor.module.live.LiveViewIds

/** One answer of a PTM feedback question: its face image (selected once chosen) and its text. */
class PtmFeedbackQuestionOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class Binding(val optionImage: ImageView, val optionText: TextView)

    val binding: Binding

    init {
        orientation = VERTICAL
        // The layout is inflated into this view itself, so optionIv and optionTv can be found on
        // it on the very next line.
        LayoutInflater.from(context).inflate(LiveLayouts.tutor_ptm_feedback_question_option, this)
        binding = Binding(findViewById(LiveViewIds.optionIv), findViewById(LiveViewIds.optionTv))
    }
}
