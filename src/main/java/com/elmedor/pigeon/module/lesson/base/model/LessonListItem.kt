/*
 * Lesson entry in the home list that maps the courseType and paid JSON keys to renamed fields.
 * Equality and hashing use only teamId and id, so two items with the same pair are equal whatever
 * their other fields hold. The transient position field is skipped by Gson.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.google.gson.annotations.SerializedName
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.lesson.CouponItem
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.model.common.teacher.TeacherDetail

class LessonListItem(
    val subjects: List<Subject>? = null,
    @SerializedName(value = "courseType")
    val courseTypeStr: String? = null,
    @SerializedName(value = "paid")
    var isPurchased: Boolean = false,
    val teamId: Int = 0,
    val comingAgenda: ComingAgendaInLesson? = null,
    val priorityTeacher: TeacherDetail? = null,
    val toWebUrl: String? = null,
    val keyFeatures: List<String>? = null,
    val coupon: CouponItem? = null
) : BaseListItem() {
    fun getCourseType() = CourseType.fromString(courseTypeStr)

    @Transient
    var position = 0
    /**
     * The exact LessonListItem class is required, so an instance of a subclass never equals one.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && LessonListItem::class.java == other.javaClass && run {
            (other as? LessonListItem)?.let {
                teamId == it.teamId && id == it.id
            }
        } ?: false)
    }

    /**
     * For example, teamId 2 and id 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = teamId
        result = 31 * result + id
        return result
    }
}
