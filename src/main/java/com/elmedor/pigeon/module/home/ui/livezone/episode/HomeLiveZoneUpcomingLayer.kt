/*
 * Renders the upcoming session of a live lesson as a home-screen card and sends the user's taps to
 * a calendar delegate as string events. Construction inflates the layout and then builds the
 * binding holder; building it also wires the countdown's finish callback, sets the badge text,
 * rounds the button and attaches the press effect. bindLiveZone fills text, visibility and button
 * state from a LiveZoneInfo and installs the click listeners. Every listener reads the delegate
 * only when it fires, so setDelegate may be called before or after bindLiveZone.
 */
package com.elmedor.pigeon.module.home.ui.livezone.episode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.extension.setRoundCorner
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.home.HomeLayouts
import com.elmedor.pigeon.module.home.StringIds
import com.elmedor.pigeon.module.home.ViewIds
import com.elmedor.pigeon.module.home.bindPressEffect
import com.elmedor.pigeon.module.home.databinding.TutorViewHomeLiveZoneUpcomingBinding
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneCountdownView
import com.elmedor.pigeon.module.home.ui.livezone.HomeLiveZoneLayerDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneCalendarDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneCountdownDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneViews

class HomeLiveZoneUpcomingLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), LiveZoneDelegate {

    companion object {
        private const val BOOKED_ALPHA = 0.5f
        private const val DEFAULT_ALPHA = 1.0f
        private const val OP_VIEW_CORNER_RADIUS_DP = 20.0f
    }

    // The layout has to be inflated before its child views are looked up.
    init {
        LayoutInflater.from(context).inflate(HomeLayouts.tutor_view_home_live_zone_upcoming, this)
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs after the init block has
     * inflated the children.
     */
    private val binding = bindViews()
    /**
     * Stays null until setDelegate is called. Until then every event sent through it is dropped by
     * the ?. calls.
     */
    private var delegate: LiveZoneCalendarDelegate? = null

    private fun bindViews(): TutorViewHomeLiveZoneUpcomingBinding {
        val rootView = this
        val countdownViewId = ViewIds.countdownView
        // missingViewCrash returns Nothing, so each ?: branch never returns a value. It throws
        // with the resource name of the first child that is missing.
        val countdownView = ViewBindings.findChildViewById<HomeLessonsLiveZoneCountdownView>(rootView, countdownViewId) ?: return missingViewCrash(countdownViewId)
        val courseTypeViewId = ViewIds.courseTypeView
        val courseTypeView = ViewBindings.findChildViewById<TextView>(rootView, courseTypeViewId) ?: return missingViewCrash(courseTypeViewId)
        val dividerViewId = ViewIds.dividerView
        val dividerView = ViewBindings.findChildViewById<View>(rootView, dividerViewId) ?: return missingViewCrash(dividerViewId)
        val freeDescViewId = ViewIds.freeDescView
        val freeDescView = ViewBindings.findChildViewById<TextView>(rootView, freeDescViewId) ?: return missingViewCrash(freeDescViewId)
        val freeViewId = ViewIds.freeView
        val freeView = ViewBindings.findChildViewById<TextView>(rootView, freeViewId) ?: return missingViewCrash(freeViewId)
        val moreBtnId = ViewIds.moreBtn
        val moreBtn = ViewBindings.findChildViewById<PressableTextView>(rootView, moreBtnId) ?: return missingViewCrash(moreBtnId)
        val opViewId = ViewIds.opView
        val opView = ViewBindings.findChildViewById<TextView>(rootView, opViewId) ?: return missingViewCrash(opViewId)
        val pressEffectViewId = ViewIds.pressEffectView
        val pressEffectView = ViewBindings.findChildViewById<View>(rootView, pressEffectViewId) ?: return missingViewCrash(pressEffectViewId)
        val sessionNameViewId = ViewIds.sessionNameView
        val sessionNameView = ViewBindings.findChildViewById<TextView>(rootView, sessionNameViewId) ?: return missingViewCrash(sessionNameViewId)
        val teacherAvatarContainerId = ViewIds.teacherAvatarContainer
        val teacherAvatarContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, teacherAvatarContainerId) ?: return missingViewCrash(teacherAvatarContainerId)
        val teacherAvatarViewId = ViewIds.teacherAvatarView
        val teacherAvatarView = ViewBindings.findChildViewById<ImageView>(rootView, teacherAvatarViewId) ?: return missingViewCrash(teacherAvatarViewId)
        val teacherDescViewId = ViewIds.teacherDescView
        val teacherDescView = ViewBindings.findChildViewById<TextView>(rootView, teacherDescViewId) ?: return missingViewCrash(teacherDescViewId)
        val timeDescViewId = ViewIds.timeDescView
        val timeDescView = ViewBindings.findChildViewById<TextView>(rootView, timeDescViewId) ?: return missingViewCrash(timeDescViewId)
        val holder = TutorViewHomeLiveZoneUpcomingBinding(
            rootView,
            countdownView,
            courseTypeView,
            dividerView,
            freeDescView,
            freeView,
            moreBtn,
            opView,
            pressEffectView,
            sessionNameView,
            teacherAvatarContainer,
            teacherAvatarView,
            teacherDescView,
            timeDescView,
        )
        // Gives the card full width and a height that wraps its content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Finishing the countdown is reported as "countdownFinished". The delegate is read when
        // the callback fires, not when it is registered.
        countdownView.setDelegate(object : LiveZoneCountdownDelegate {
            override fun onFinished() {
                this@HomeLiveZoneUpcomingLayer.delegate?.onLayerChanged("countdownFinished")
            }
        })
        freeView.text = LiveZoneViews.buildHighlightText(
            ResourceUtils.getString(StringIds.tutor_home_live_zone_free),
            "#ACD15E",
            "#1E91A0",
        )
        // Converts 20 dp to pixels with the screen density. For example, a density of 3.0 gives a
        // 60 px corner radius.
        opView.setRoundCorner(AppContext.getApplicationContext().resources.displayMetrics.density * OP_VIEW_CORNER_RADIUS_DP)
        bindPressEffect(this, pressEffectView)
        return holder
    }

    /**
     * Turns a missing child into a NullPointerException that names the resource, for example its
     * package:id/name form, instead of the bare integer id.
     */
    private fun missingViewCrash(id: Int): Nothing {
        val missingId = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * If the lesson or its coming agenda is null, the method returns before touching any view. The
     * card then keeps its previous content and listeners.
     */
    override fun bindLiveZone(item: LiveZoneInfo, currentUrl: String) {
        val lesson = item.liveLesson ?: return
        val agenda = lesson.comingAgenda ?: return
        // The more button appears only when the lesson's course type equals the OPEN_LIVE type
        // value.
        binding.moreBtn.visibility = if (lesson.courseType == CourseType.OPEN_LIVE.type) View.VISIBLE else View.GONE
        binding.courseTypeView.text = lesson.courseDesc()
        binding.courseTypeView.text = lesson.courseDesc()
        binding.freeDescView.text = lesson.subtitle
        // The free description and the free badge are both driven by isFree, so they appear and
        // disappear together.
        binding.freeDescView.visibility = if (lesson.isFree()) View.VISIBLE else View.GONE
        binding.freeView.visibility = if (lesson.isFree()) View.VISIBLE else View.GONE
        binding.sessionNameView.text = agenda.name
        LiveZoneViews.loadTeacherHalfPhoto(binding.teacherAvatarView, agenda.teacher)
        val subjectName = agenda.subject?.name
        val statusDesc = ResourceUtils.format(StringIds.tutor_home_live_zone_teacher_format, agenda.teacher?.nickname)
        // If the subject is "Math", the text becomes "Math " followed by the formatted teacher
        // string. If the subject is null or blank, only the teacher string is shown.
        binding.teacherDescView.text = if (subjectName.isNullOrBlank()) statusDesc else "$subjectName $statusDesc"
        binding.timeDescView.text = TimeUtils.formatTime(agenda.startTime)
        // The second argument is true whenever the agenda is not currently live.
        binding.countdownView.bind(agenda, !agenda.isLiving())
        // Paid lessons hide the book button. The state below is still applied to it.
        binding.opView.visibility = if (lesson.paidLesson()) View.GONE else View.VISIBLE
        // A booked lesson leaves the button disabled and unclickable, at half alpha, with the
        // booked label.
        binding.opView.isEnabled = !lesson.booked
        binding.opView.isClickable = !lesson.booked
        binding.opView.alpha = if (lesson.booked) BOOKED_ALPHA else DEFAULT_ALPHA
        binding.opView.text = if (lesson.booked) {
            ResourceUtils.getString(StringIds.tutor_home_live_zone_booked)
        } else {
            ResourceUtils.getString(StringIds.tutor_home_live_zone_book_btn)
        }
        // A new click listener is installed only while the lesson is unbooked. After a booked
        // bind, the button stays disabled, so a listener from an earlier bind is not reached by
        // taps.
        if (!lesson.booked) {
            binding.opView.setOnClickListener {
                delegate?.onLayerChanged("showLiveZoneCalendar")
            }
        }
        // The display event is logged on every bind where the book button is both visible and
        // active.
        if (!lesson.paidLesson() && !lesson.booked) {
            FrogTracker.create()
                .apply {
                    extra("lessonId", agenda.id)
                    extra("userType", item.userType)
                }.also { it.log("/event/Homepage/OpenLiveArea/Book/Display") }
        }
        // This listener is installed even when the more button is hidden.
        binding.moreBtn.setOnClickListener {
            delegate?.onLayerChanged("showLiveZoneCalendar")
        }
        // Tapping the card opens course detail for a booked lesson, otherwise the calendar. Either
        // way, it then logs a click event with the lesson id, course type and user type.
        this.setOnClickListener {
            if (lesson.booked) {
                delegate?.onLayerChanged("openCourseDetail")
            } else {
                delegate?.onLayerChanged("showLiveZoneCalendar")
            }
            FrogTracker.create()
                .apply {
                    extra("lessonId", agenda.id)
                    extra("courseType", lesson.courseType)
                    extra("userType", item.userType)
                }.also { it.log("/click/Homepage/OpenLiveArea/Card") }
        }
    }

    /**
     * Whatever the value of expanded, the countdown is stopped.
     */
    override fun setExpanded(expanded: Boolean) {
        binding.countdownView.stop()
    }

    /**
     * The as? cast stores null for any delegate that is not a LiveZoneCalendarDelegate, and then
     * all events are dropped.
     */
    override fun setDelegate(delegate: HomeLiveZoneLayerDelegate?) {
        this.delegate = delegate as? LiveZoneCalendarDelegate
    }
}
