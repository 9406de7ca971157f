/*
 * Models a teacher profile and builds display text from its fields. The school shown is the
 * abbreviation when it is present, and the full name otherwise. teacherTag first looks for a
 * listed top school in that text. If none is found, it falls back to teaching years or rating text
 * read through ResourceUtils.
 */
package com.elmedor.pigeon.model.common.teacher

import com.bramenia.tutor.model.TeacherYearsResources
import com.bramenia.tutor.model.TutorStringResources
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.Subject

import java.text.DecimalFormat

open class Teacher(
        val id: Int = 0,
        val nickname: String? = "",//老师昵称
        val subject: Subject? = null,//专业学科
        val avatar: String? = "",//老师头像
        val price: Double = 0.0,//老师单价
        val desc: String? = "",//老师详细描述
        val teachingSpecialtyDesc: String? = "",//老师的教学特长描述
        val mentorTeacher: Boolean = false,//是否为我的导师
        val goodRate: Double = 0.0,//好评率(小数表示, 如: 0.99)
        val likedCount: Int = 0,//老师点赞数
        val detailImageId: String? = null,
        val halfLengthPhoto: String? = null,
        val graduateSchool: String? = "",
        val graduateSchoolAbbr: String? = "",
        open val teachingYear: Int = 0//老师教龄
) : BaseData() {
    companion object {
        //推荐的top 学校
        private val OUT_STANDING_SCHOOLS = arrayOf("IIT", "NIT", "BIT")

    }

    /**
     * Never null: a null or empty abbreviation falls back to graduateSchool, and a null
     * graduateSchool gives an empty string.
     */
    public val graduateSchoolDisplayStr: String
        get() = if (!graduateSchoolAbbr.isNullOrEmpty()) graduateSchoolAbbr else graduateSchool
                ?: ""

    val teacherTag: String
        get() {
            // Matching is by substring in array order, so a display string such as "BIT Mesra"
            // yields "BIT". A school match takes priority over every other tag.
            var tag = OUT_STANDING_SCHOOLS.firstOrNull { graduateSchoolDisplayStr.contains(it) }

            if (tag.isNullOrBlank()) {
                // Branch order matters. With 12 years and a 0.95 rate, the years text wins. With 3
                // years and a 0.95 rate, the rate wins, formatted as "95.0%".
                tag = when {
                    teachingYear >= 10 ->//10年以上的老师
                        ResourceUtils.getQuantityString(TeacherYearsResources.tutor_teacher_years_desc, teachingYear, teachingYear)
                    goodRate > 0.90 ->//超过90%好评的老师, 精确到 0.1%
                        ResourceUtils.formatString(TutorStringResources.tutor_teacher_liked_format, DecimalFormat("0.0%").format(goodRate))
                    teachingYear >= 1 ->//至少1年以上的老师
                        ResourceUtils.getQuantityString(TeacherYearsResources.tutor_teacher_years_desc, teachingYear, teachingYear)
                    else -> ""
                }
            }

            return tag
        }
}
