/*
 * Fetches a teacher fault feedback questionnaire and, when it has questions, shows it as a dialog
 * over the given fragment. fetchFaultFeedback runs the request in the fragment's lifecycleScope
 * and passes the result to showFaultFeedback, which drops empty results before building
 * FaultFeedbackDialog.
 */
package com.elmedor.pigeon.module.lesson.feedback.helper

import androidx.lifecycle.lifecycleScope
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.lesson.feedback.api.LessonFeedbackApi
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackDialog
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.lesson.feedback.model.TeacherFaultFeedback
import kotlinx.coroutines.launch

class FaultFeedbackHelper(
    val fragment: BaseFragment,
) {

    private val api by lazy {
        LessonFeedbackApi()
    }

    /**
     * Guards against overlapping fetches: a call made while one is running returns at once, and
     * finally clears it even after an API failure.
     */
    private var isSubmitting = false

    fun fetchFaultFeedback(questionnaireId: Int, from: FaultFeedbackKeyFrom) {
        with(fragment) {
            // Ids of zero or below never start a request.
            if (questionnaireId <= 0) {
                return
            }
            lifecycleScope.launch {
                if (isSubmitting) {
                    return@launch
                }
                isSubmitting = true
                try {
                    val feedback = api.fetchTeacherFaultFeedback(questionnaireId)
                    showFaultFeedback(this@FaultFeedbackHelper, feedback, from)
                } catch (e: TutorApiException) {
                    // API failures are ignored; no dialog is shown
                } finally {
                    isSubmitting = false
                }
            }
        }
    }

    companion object {

        fun showFaultFeedback(
            helper: FaultFeedbackHelper,
            feedback: TeacherFaultFeedback,
            from: FaultFeedbackKeyFrom
        ) {
            // A zero id, or null or empty questions, shows no dialog.
            if (feedback.questionnaireId == 0L) {
                return
            }
            if (feedback.questions.isNullOrEmpty()) {
                return
            }
            FaultFeedbackDialog(helper.fragment, feedback, from).show()
        }
    }
}
