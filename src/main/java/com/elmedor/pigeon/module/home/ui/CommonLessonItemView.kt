/*
 * Renders one home-screen lesson card from a BaseHomeLesson: an optional zone title, up to three
 * overlapping teacher photos, the course name, subject tags, a styled price line, and either an
 * enroll button or a sale-state hint. The binding is inflated once at construction. Each bind call
 * then rewrites every part, clearing the dynamic containers first so the same view can be bound
 * again. Clicks on the guide area go to clickListener and clicks on the enroll button go to
 * enrollClickListener; both receive the lesson's LessonListItem. An unpurchased lesson that is
 * stopped or sold out also sends an event log.
 */
package com.elmedor.pigeon.module.home.ui

import android.content.Context
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.CanvasUtils
import coil.load
import com.elmedor.android.common.ktx.inflate
import com.elmedor.android.common.ktx.setMargins
import com.elmedor.android.common.text.span.SpanBuilder
import com.elmedor.android.common.util.color
import com.elmedor.android.common.util.drawable
import com.elmedor.android.common.util.formatPrice
import com.elmedor.android.common.util.string
import com.elmedor.pigeon.common.util.image.toResizedImageUrl
import com.elmedor.pigeon.log.EventLogger
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.home.R
import com.elmedor.pigeon.module.home.databinding.TutorViewCommonLessonItemBinding
import com.elmedor.pigeon.module.home.databinding.TutorViewHomeLessonTeacherBinding
import com.elmedor.pigeon.module.home.model.BaseHomeLesson
import com.elmedor.pigeon.module.home.setShadowBackground
import com.elmedor.pigeon.module.lesson.base.model.BaseListItem
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay
import com.elmedor.pigeon.module.lesson.base.toDisplay

/**
 * 普通课程显示布局
 *
 * @property [binding] 对应的 ViewBinding
 */

class CommonLessonItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once with this view as parent; bind only updates the children it creates.
     */
    val binding: TutorViewCommonLessonItemBinding =
        TutorViewCommonLessonItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setShadowBackground(binding.itemCardView, binding.pressEffectView)
    }

    fun bind(
        item: BaseHomeLesson,
        clickListener: ((BaseListItem) -> Unit)?,
        enrollClickListener: ((BaseListItem) -> Unit)?
    ) {
        val lessonListItem = item.lessonListItem
        // The title is hidden rather than emptied when showBoxTitle is false; a null box sets null
        // text.
        binding.boxTitleView.visibility = if (item.showBoxTitle) View.VISIBLE else View.GONE
        binding.boxTitleView.text = item.box?.title

        // 最多显示 3 位有半身照的非辅导老师，后面的头像向左重叠
        val teacherPhotosView = binding.teacherPhotosView
        val teachers = lessonListItem.getTeachers()
        // Avatars from an earlier bind are removed first, so rebinding does not stack extra
        // photos.
        teacherPhotosView.removeAllViews()
        // Mentors and blank photos are dropped before taking three: for [mentor A, B, C with blank
        // photo, D, E, F], only B, D and E are shown, in list order.
        teachers?.filter { teacher ->
            !teacher.mentorTeacher && !teacher.halfLengthPhoto.isNullOrBlank()
        }?.take(3)?.forEachIndexed { index, teacher ->
            val photoUrl = teacher.halfLengthPhoto?.toResizedImageUrl()
            // Inflated without attaching, so margins can be set before addView.
            val teacherBinding = TutorViewHomeLessonTeacherBinding.inflate(
                LayoutInflater.from(teacherPhotosView.context),
                teacherPhotosView,
                false
            )
            teacherBinding.teacherAvatarView.load(photoUrl) {
                placeholder(R.drawable.tutor_teacher_default_half_photo)
            }
            // The first avatar keeps its margins, and each later one gets the negative
            // overlapOffset so it overlaps its left neighbour.
            if (index > 0) {
                teacherBinding.root.setMargins(HomeLessonTeacherView.overlapOffset)
            }
            teacherPhotosView.addView(teacherBinding.root)
        }

        binding.courseNameView.text = lessonListItem.getName()

        val subjectLabelsView = binding.subjectLabelsView
        val subjects = lessonListItem.getSubjects()
        // Tags are rebuilt on every bind, with one inflated TextView per subject in list order.
        subjectLabelsView.removeAllViews()
        for (subject in subjects) {
            val tagView = subjectLabelsView.inflate(R.layout.tutor_view_home_lesson_tag) as TextView
            tagView.text = subject.name
            subjectLabelsView.addView(tagView)
        }

        val salesSummaryDisplay = toDisplay(lessonListItem)
        val priceBuilder = SpanBuilder()
        priceBuilder.append(string(R.string.tutor_home_lesson_price_prefix))
        priceBuilder.setForegroundColor(color(R.color.tutor_home_lesson_price))
        // Sizes multiply a dp value by display density to get pixels; for example, 16 at density 3
        // gives 48 px and 20 gives 60 px.
        priceBuilder.setAbsoluteSize((CanvasUtils.e_3.resources.displayMetrics.density * 16).toInt(), false)
        priceBuilder.setBold()
        priceBuilder.append(salesSummaryDisplay.price.toString().formatPrice())
        priceBuilder.setForegroundColor(color(R.color.tutor_home_lesson_price))
        priceBuilder.setAbsoluteSize((20 * CanvasUtils.e_3.resources.displayMetrics.density).toInt(), false)
        priceBuilder.setBold()
        // The second price appears only when both J0 checks return false: one compares eventPrice
        // with 0.0, the other compares eventPrice with price.
        val isEventPrice = !CanvasUtils.J0(salesSummaryDisplay.eventPrice, 0.0, 0.0f, 2)
        val isOriginPrice = !CanvasUtils.J0(salesSummaryDisplay.eventPrice, salesSummaryDisplay.price, 0.0f, 2)
        val enablePrice = isEventPrice && isOriginPrice
        if (enablePrice) {
            val message = string(R.string.tutor_price_format, salesSummaryDisplay.eventPrice.toString().formatPrice())
            // BRIDGE courses keep the second price on the same line after a space; all other
            // course types start it on a new line.
            priceBuilder.append(
                if (lessonListItem.courseType == CourseType.BRIDGE) {
                    " "
                } else {
                    // 换行单独显示横划线文本
                    "\n"
                }
            )
            priceBuilder.append(message)
            priceBuilder.setForegroundColor(color(R.color.tutor_home_lesson_origin_price))
            priceBuilder.setAbsoluteSize((16 * CanvasUtils.e_3.resources.displayMetrics.density).toInt(), false)
            val strikethroughSpan = StrikethroughSpan()
            val start = priceBuilder.start
            val end = priceBuilder.end
            // The strikethrough covers priceBuilder's start..end range and is skipped when that
            // range is empty.
            if (start < end) {
                priceBuilder.builder.setSpan(strikethroughSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.priceView.text = priceBuilder.builder

        val enrollStateView = binding.enrollStateView
        val saleStateView = binding.saleStateView
        val saleDisplay = toDisplay(lessonListItem)
        // Only stopSale and soldOut produce a hint; every other state yields null, and the enroll
        // view is used.
        val saleStateHint = when (saleDisplay.saleState) {
            SalesSummaryDisplay.SaleState.stopSale -> string(R.string.tutor_stop_selling_hint)
            SalesSummaryDisplay.SaleState.soldOut -> string(R.string.tutor_sold_out_hint)
            else -> null
        }
        val hasSaleStateHint = !saleStateHint.isNullOrBlank()
        // 未购买且不可售时显示销售状态，否则显示报名按钮
        val showEnroll = !(hasSaleStateHint && !lessonListItem.isPurchased)
        enrollStateView.visibility = if (showEnroll) View.VISIBLE else View.GONE
        saleStateView.visibility = if (!showEnroll) View.VISIBLE else View.GONE
        // Clickability is reset on each bind. setOnClickListener below makes the view clickable
        // again only in the unpurchased, enrollable case, which is also the only case where
        // isEnabled is true.
        enrollStateView.isClickable = false
        enrollStateView.isEnabled = showEnroll && !lessonListItem.isPurchased
        if (showEnroll) {
            // A purchased lesson gets the enrolled text, colour and background, and no listener is
            // set here.
            if (lessonListItem.isPurchased) {
                enrollStateView.text = string(R.string.tutor_enrolled)
                enrollStateView.setTextColor(color(R.color.tutor_home_lesson_enrolled))
                enrollStateView.background = drawable(R.drawable.tutor_home_lesson_enrolled_btn_bg)
            } else {
                enrollStateView.text = string(R.string.tutor_enroll)
                enrollStateView.setTextColor(color(R.color.tutor_home_lesson_enroll))
                enrollStateView.background = drawable(R.drawable.tutor_home_lesson_enroll_btn_bg)
                enrollStateView.setOnClickListener { enrollClickListener?.invoke(lessonListItem) }
            }
        } else {
            saleStateView.text = saleStateHint
        }

        // The log fires on every bind that meets this condition, carrying the sale state and the
        // course id.
        if (hasSaleStateHint && !lessonListItem.isPurchased) {
            // 未购买且处于停售或售罄状态时上报
            val eventLogger = EventLogger.create(emptyMap())
            eventLogger.put("status", saleDisplay.saleState)
            eventLogger.put("courseId", lessonListItem.id)
            eventLogger.log("/LessonListItem/InvalidSaleStatus")
        }
        // Replacing the listener on each bind means clicks report the lesson currently bound.
        binding.guideView.setOnClickListener { clickListener?.invoke(item.lessonListItem) }
    }
}
