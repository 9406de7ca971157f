/*
 * Fills the shared message card for a homework message: the content comes from the session, and
 * two status lines are picked from the homework's state, each hidden when that state has no
 * string.
 */
package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import com.elmedor.pigeon.R
import com.elmedor.pigeon.messagebox.MessageBoxPresenter
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus

/** A homework message: the session, its deadline and the homework's state. */
class HomeworkMessageItemView(context: Context) : MessageItemView(context) {
    fun bind(item: HomeworkMessageItem, presenter: MessageBoxPresenter?) {
        bindCommon(item, presenter)
        // A missing session name drops its line, but the time range is always there, so the
        // content has one or two lines.
        contentTv.text = listOfNotNull(item.sessionName, range(item.sessionStartTime, item.sessionEndTime)).joinToString("\n")
        // 0 stands for "no string" and makes showStatus hide the line. A finished but ungraded
        // homework shows the not_judge string.
        val status = when (item.getHomeworkStatus()) {
            HomeworkStatus.HOMEWORK_NOT_FINISHED -> R.string.tutor_message_homework_status_not_finished
            HomeworkStatus.HOMEWORK_FINISHED -> R.string.tutor_message_homework_status_not_judge
            HomeworkStatus.HOMEWORK_GRADED -> R.string.tutor_message_homework_status_finished
            HomeworkStatus.HOMEWORK_EXPIRED -> R.string.tutor_message_homework_status_expired
            HomeworkStatus.HOMEWORK_GRADE_EXPIRED -> R.string.tutor_message_homework_status_grade_expired
            else -> 0
        }
        showStatus(statusTv, if (status != 0) context.getString(status) else null)
        // Only an unfinished or a graded homework gets a bottom line; every other state leaves it
        // hidden.
        val bottom = when (item.getHomeworkStatus()) {
            HomeworkStatus.HOMEWORK_NOT_FINISHED -> R.string.tutor_message_homework_bottom_status_not_finished
            HomeworkStatus.HOMEWORK_GRADED -> R.string.tutor_message_homework_bottom_status_question_details
            else -> 0
        }
        showStatus(bottomStatusTv, if (bottom != 0) context.getString(bottom) else null)
    }
}
