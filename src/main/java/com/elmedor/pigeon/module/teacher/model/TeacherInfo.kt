/*
 * Holds a teacher's profile data for the teacher screens; male() reads the numeric gender code.
 */
package com.elmedor.pigeon.module.teacher.model

import com.elmedor.pigeon.common.model.BaseData

data class TeacherInfo(
    val bannerImageId: String?,
    val introductionDetailImageId: String?,
    val mentorTeacher: Boolean,
    val comments: Int,
    val halfLengthPhoto: String?,
    val nickname: String?,
    val gender: Int,
    val introductionDetail: String?
) : BaseData() {

    /**
     * Only a gender code of 1 counts as male; every other value returns false.
     */
    fun male(): Boolean {
        return gender == 1
    }

}
