package com.elmedor.pigeon.module.lesson.feedback.fault.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.elmedor.pigeon.module.lesson.feedback.FeedbackLayouts
import com.elmedor.pigeon.module.lesson.feedback.R
import com.elmedor.pigeon.module.lesson.feedback.model.TeacherFaultFeedbackQuestionOptionType

/**
 * One question of the teacher fault feedback: its text and its two answers. A tapped answer is
 * marked chosen and the other one faded.
 */
class TeacherFaultFeedbackQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class Binding(val questionText: TextView, val positiveOption: OptionView, val negativeOption: OptionView)

    val binding: Binding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(FeedbackLayouts.tutor_teacher_fault_feedback_question, this)
        binding = Binding(
            findViewById(R.id.questionText),
            findViewById(R.id.positiveOption),
            findViewById(R.id.negativeOption),
        )
    }

    /** Shows [chosen] as the answer given and [other] as not chosen. */
    fun markAnswered(other: OptionView, chosen: OptionView) {
        chosen.isSelected = true
        other.isSelected = false
        other.alpha = 0.4f
    }

    /** An answer: its text, and a tap that reports that text. */
    class OptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

        var type: TeacherFaultFeedbackQuestionOptionType? = null
            private set

        fun bindOption(text: String, type: TeacherFaultFeedbackQuestionOptionType, onClick: (String) -> Unit) {
            this.text = text
            this.type = type
            setTextColor(if (type == TeacherFaultFeedbackQuestionOptionType.POSITIVE) Color.parseColor("#FF2E7D32") else Color.parseColor("#FFC62828"))
            setOnClickListener { onClick(text) }
        }
    }
}
