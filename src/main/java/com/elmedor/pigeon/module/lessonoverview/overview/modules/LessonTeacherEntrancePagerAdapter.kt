/*
 * ViewPager adapter that builds one banner page per teacher in teachers. instantiateItem inflates
 * a page and fills in the photo, name and info. For non-mentor teachers it also fills a commenter
 * line with a masked nickname and a positive-rate line. It then attaches a TeacherClickListener
 * and adds the page to the container. The page view itself is the key object, which
 * isViewFromObject and destroyItem depend on.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorViewTeacherBannerItemBinding
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.infra.image.loadImage
import com.elmedor.pigeon.infra.image.setPlaceholderRes
import com.elmedor.pigeon.infra.image.toImageUrl
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.model.common.teacher.TeacherDetail
import java.text.DecimalFormat

class LessonTeacherEntrancePagerAdapter(
    private val context: Context?,
    @JvmField val onPageSelected: (Int) -> Unit
) : PagerAdapter() {

    /**
     * Callers fill this list directly, and getCount reflects its size; as with any PagerAdapter,
     * the pager must be told of changes through notifyDataSetChanged.
     */
    val teachers: MutableList<TeacherDetail> = ArrayList()

    override fun getCount(): Int {
        return teachers.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The modulo maps the position onto the list; for positions below count it is the position
        // itself, and a larger one wraps, e.g. 5 % 3 = 2. The pager requests no items while count
        // is 0.
        val index = position % count
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.tutor_view_teacher_banner_item, container, false)
        val b = TutorViewTeacherBannerItemBinding.bind(view)
        val teacher = teachers[index]

        // toOssUrlOrDefault runs only when halfLengthPhoto is non-null; otherwise a null path is
        // passed to load, with the default half-length placeholder set.
        val photoPath = teacher.halfLengthPhoto?.toOssUrlOrDefault()
        b.teacherHalfLengthPhotoView.load(photoPath) {
            setPlaceholderRes(R.drawable.tutor_teacher_default_half_photo)
        }

        b.teacherNameView.text = teacher.nickname

        // Mentor teachers show only the specialty description and skip both rating sections, which
        // keep whatever visibility the layout gives them.
        if (teacher.mentorTeacher) {
            b.teacherInfoView.text =
                teacher.teachingSpecialtyDesc
        } else {
            // The info line reads subject name, bullet, specialty; when the subject is missing,
            // the line starts with the bullet.
            b.teacherInfoView.text = SpannableBuilder(teacher.subject?.name ?: "").apply {
                append(" \u2022 ")
                append(teacher.teachingSpecialtyDesc)
            }.build()

            // The commenter row is shown only when commentUsers is non-null and non-empty;
            // otherwise only the record text is hidden, not its container.
            if (teacher.commentUsers?.isEmpty() == false) {
                b.userRateContainer.root.visibility = View.VISIBLE

                b.userRateContainer.userAvatarView.loadImage(
                    teacher.commentUsers?.firstOrNull()?.avatar?.toImageUrl(),
                    R.drawable.tutor_my_avatar_default
                )

                // Long nicknames are masked in the middle
                val nickname = teacher.commentUsers?.first()?.nickname.let {
                    // For example, "abcdefg" (7 characters) becomes "ab**fg", "abcde" stays as it
                    // is, and a null or blank nickname becomes "**".
                    if (it.isNullOrBlank()) {
                        "**"
                    } else if (it.length >= 6) {
                        it.take(2) + "**" + it.takeLast(2)
                    } else it
                }

                b.userRateContainer.userRateRecordView.text = SpannableBuilder(nickname).apply {
                    setBold()
                    append(" ")
                    append(ResourceUtils.getString(R.string.tutor_teacher_banner_rate_record))
                    append(" ")
                    append(ResourceUtils.getString(R.string.tutor_teacher_banner_rate_star))
                    setBold()
                    append(" ")
                    append(ResourceUtils.getString(R.string.tutor_teacher_banner_rating))
                }.build()
            } else {
                b.userRateContainer.userRateRecordView.visibility = View.GONE
            }

            // The pattern multiplies by 100 and keeps one decimal, so 0.987 shows as 98.7%; a zero
            // or negative rate hides the line.
            if (teacher.goodRate > 0) {
                b.rateDescView.visibility = View.VISIBLE

                b.rateDescView.text = SpannableBuilder(
                    DecimalFormat("0.0%").format(teacher.goodRate)
                )
                    .apply {
                        setFontFamily("sans-serif", Typeface.DEFAULT_BOLD)
                        append(" ")
                        append(
                            ResourceUtils.getString(R.string.tutor_teacher_banner_rate_desc_format)
                        )
                    }
                    .build()
            } else {
                b.rateDescView.visibility = View.GONE
            }
        }

        // The listener receives this adapter and the teacher bound to this page.
        b.root.setOnClickListener(TeacherClickListener(this, teacher))

        container.addView(b.root)
        // The root view is returned as the page key, so isViewFromObject's equality check and
        // destroyItem's cast both operate on it.
        return b.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }
}
