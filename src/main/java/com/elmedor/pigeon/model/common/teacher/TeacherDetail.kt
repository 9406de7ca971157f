/*
 * Adds gender and commenting users to Teacher. genderSuffix maps code 0 to the female suffix and 1
 * to the male suffix. Any other value, including the default -1, gives an empty string.
 */
package com.elmedor.pigeon.model.common.teacher

import com.bramenia.tutor.model.TutorStringResources
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.infra.model.user.User

open class TeacherDetail(
        private val gender: Int = -1,//teacher性别
        val commentUsers: List<User>? = null
) : Teacher() {

    val genderSuffix: String
        get() = when (gender) {
            0 -> ResourceUtils.getString(TutorStringResources.tutor_female_teacher_suffix)
            1 -> ResourceUtils.getString(TutorStringResources.tutor_male_teacher_suffix)
            else -> ""
        }
}
