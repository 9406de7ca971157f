/*
 * Carries session timing, a deadline and a raw status string for a homework message, extending the
 * shared message fields.
 */
package com.elmedor.pigeon.messagebox.model

import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus

class HomeworkMessageItem(
    val sessionName: String? = null,
    val sessionStartTime: Long = 0,
    val sessionEndTime: Long = 0,
    val deadline: Long = 0,
    private val homeworkStatus: String? = null,
) : BaseMessageItem() {
    /**
     * Maps the raw status through HomeworkStatus.fromString again on every call.
     */
    fun getHomeworkStatus(): HomeworkStatus = HomeworkStatus.fromString(homeworkStatus)
}
