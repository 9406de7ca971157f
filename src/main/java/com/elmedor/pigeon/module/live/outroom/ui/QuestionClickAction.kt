/*
 * Turns an answer into a logged click and a submission launched in the fragment's lifecycleScope,
 * so the submission is cancelled if that lifecycle is destroyed.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import androidx.lifecycle.lifecycleScope
import com.elmedor.pigeon.infra.frog.FrogTracker
import kotlinx.coroutines.launch

/**
 * Handles the answer to the question at index: logs the click, then submits the answer.
 */
class QuestionClickAction(
    val dialog: PtmFeedbackDialog,
    val index: Int,
    val questionId: Long,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        dialog.createFrogLogger().apply {
            // index must be valid for dialog.questionTypes, or this throws before anything is
            // submitted.
            extra("contentType", dialog.questionTypes[index].frogValue)
            this.log("/click/LessonHomePage/ptmFeedbackDialogQuestion")
        }

        val targetDialog = dialog
        targetDialog.fragment.lifecycleScope.launch {
            SubmitFeedbackLambda(targetDialog, questionId, value).invoke(this)
        }
    }

}
