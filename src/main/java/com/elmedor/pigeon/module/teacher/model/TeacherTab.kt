/*
 * Lists the teacher detail tabs with display names, resolved from string resources once, when the
 * enum class is first initialized.
 */
package com.elmedor.pigeon.module.teacher.model

import com.bramenia.tutor.module.teacher.R
import com.elmedor.android.common.util.ResourceUtils

enum class TeacherTab(val tabName: String) {
    MENTOR_INTRODUCTION(""),
    INTRODUCTION(ResourceUtils.getString(R.string.pigeon_teacher_detail_tab_name)),
    COMMENTS(ResourceUtils.getString(R.string.pigeon_teacher_comments_tab_name)),
    ;

    companion object {

    }
}
