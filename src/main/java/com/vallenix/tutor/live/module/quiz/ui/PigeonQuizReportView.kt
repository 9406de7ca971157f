/*
 * A ConstraintLayout that inflates the quiz report layout into itself and wires its children into
 * a QuizAnswerStatisticBinding during construction, so the binding is ready once the constructor
 * returns. buildAnswerText turns a question's answer data into one space-separated string, chosen
 * by question type. setOptionalText shows or hides a caller-supplied container depending on
 * whether the given text has any content. Neither helper reads the binding; callers pass in the
 * views to update.
 */
package com.vallenix.tutor.live.module.quiz.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.QuizAnswerStatisticBinding
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData
import com.elmedor.android.common.widget.layout.TutorFlowLayout

class PigeonQuizReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding: QuizAnswerStatisticBinding

    init {
        // Passing this as the root attaches the inflated children to this layout, which is what
        // lets the id lookups below find them.
        LayoutInflater.from(context).inflate(LayoutRes.live_quiz_report_view, this)

        // Looks the view up among the inflated children and fails if the layout lacks it.
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The arguments are positional, so their order must match the parameter order of
        // QuizAnswerStatisticBinding's constructor; any required id missing from the layout makes
        // construction throw.
        binding = QuizAnswerStatisticBinding(
            this,
            requireChildView<ImageView>(ViewIds.answerStatusView),
            requireChildView<TutorFlowLayout>(ViewIds.correctAnswerContainer),
            requireChildView<TextView>(ViewIds.correctAnswerLabelView),
            requireChildView<TextView>(ViewIds.correctAnswerView),
            requireChildView<TextView>(ViewIds.correctCountView),
            requireChildView<View>(ViewIds.dividerView),
            requireChildView<TextView>(ViewIds.incorrectCountView),
            requireChildView<Group>(ViewIds.statisticGroup),
            requireChildView<TextView>(ViewIds.unAttemptedCountView),
            requireChildView<TutorFlowLayout>(ViewIds.userAnswerContainer),
            requireChildView<TextView>(ViewIds.userAnswerLabelView),
            requireChildView<TextView>(ViewIds.userAnswerView),
            requireChildView<View>(ViewIds.verticalDivider1),
            requireChildView<View>(ViewIds.verticalDivider2)
        )
    }

    fun buildAnswerText(
        type: QuizConfigWidgetData.QuestionType,
        correctAnswerIds: List<Int>?,
        correctAnswerArray: List<String>?,
        blankAnswersArray: List<String>?
    ): String? {
        // Choice questions map option ids to labels, blank questions join the given answers, and
        // every other type yields null.
        return when (type) {
            QuizConfigWidgetData.QuestionType.SINGLE_CHOICE, QuizConfigWidgetData.QuestionType.MULTI_CHOICE -> {
                // If either the ids or the option list is null, the result is null rather than an
                // empty string.
                correctAnswerIds?.let { answerIds ->
                    correctAnswerArray?.let { answerArray ->
                        // Ids outside the option list map to an empty label.
                        answerIds.sorted().joinToString(" ") {
                            // Example: ids [2, 5, 0] over options [A, B, C] sort to [0, 2, 5] and
                            // give "A C " with a trailing space from the out-of-range id.
                            if (it in 0..answerArray.lastIndex) {
                                answerArray[it]
                            } else {
                                ""
                            }
                        }
                    }
                }
            }
            QuizConfigWidgetData.QuestionType.BLANK -> {
                // A null list gives null, while an empty list gives an empty string.
                blankAnswersArray?.joinToString(" ")
            }
            else -> null
        }
    }

    fun setOptionalText(
        optionalText: String?,
        optionalContainer: View,
        optionalTextView: TextView
    ) {
        // Whitespace-only text counts as absent, so "  " also hides the container.
        if (optionalText.isNullOrBlank()) {
            optionalContainer.visibility = View.GONE
        } else {
            // VISIBLE is set explicitly because the same container may have been hidden by an
            // earlier call.
            optionalContainer.visibility = View.VISIBLE
            optionalTextView.text = optionalText
        }
    }
}
