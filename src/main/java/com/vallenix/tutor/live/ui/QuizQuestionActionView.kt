package com.vallenix.tutor.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.databinding.QuizQuestionActionBinding

/**
 * The answer sheet of a quiz: one option per answer, picked alone (single choice) or several
 * (multiple choice), and the submit button; a blank question puts its [inputView] in front.
 */
class QuizQuestionActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: QuizQuestionActionBinding by lazy { QuizQuestionActionBinding.bind(this) }

    /** The blank question's input, while one is shown. */
    var inputView: TextView? = null

    private val picked = sortedSetOf<Int>()

    /** Drops the blank input and the options of an earlier question. */
    fun reset() {
        inputView?.let { removeView(it) }
        inputView = null
        picked.clear()
        binding.optionsContainer.removeAllViews()
        binding.optionsContainer.visibility = VISIBLE
        binding.submitButton.isEnabled = false
    }

    /** Shows [options]; submit hands the picked indexes to [onSubmit]. */
    fun showOptions(options: List<String>, single: Boolean, onSubmit: (List<Int>) -> Unit) {
        reset()
        val inflater = LayoutInflater.from(context)
        options.forEachIndexed { index, option ->
            val optionView = inflater.inflate(LayoutRes.live_quiz_option_item, binding.optionsContainer, false) as TextView
            optionView.text = option
            optionView.setOnClickListener {
                if (single) {
                    picked.clear()
                    for (i in 0 until binding.optionsContainer.childCount) binding.optionsContainer.getChildAt(i).isSelected = false
                }
                if (picked.remove(index)) optionView.isSelected = false
                else { picked.add(index); optionView.isSelected = true }
                binding.submitButton.isEnabled = picked.isNotEmpty()
            }
            binding.optionsContainer.addView(optionView)
        }
        binding.submitButton.setOnClickListener { onSubmit(picked.toList()) }
    }
}
