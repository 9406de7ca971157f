/*
 * Renders a live-zone card for a lesson's coming agenda, whose content depends on the
 * HomeFilterType that the agenda reports. Construction inflates the layout, resolves the children
 * into a binding holder, wires the countdown's finish event and rounds the button and press-effect
 * corners. bindLiveZone picks that type and uses it to choose the description text, which views
 * are visible and how the countdown runs. The button and the card share one click action, which
 * logs a click event and then passes the detail URL, lesson id and type to the delegate that
 * setDelegate stored.
 */
package com.elmedor.pigeon.module.home.ui.livezone.jam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.extension.setRoundCorner
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.home.HomeLayouts
import com.elmedor.pigeon.module.home.JamStringIds
import com.elmedor.pigeon.module.home.StringIds
import com.elmedor.pigeon.module.home.ViewIds
import com.elmedor.pigeon.module.home.databinding.TutorViewHomeLiveZoneJamBinding
import com.elmedor.pigeon.module.home.model.HomeFilterType
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneCountdownView
import com.elmedor.pigeon.module.home.ui.livezone.HomeLiveZoneLayerDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneCountdownDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneLayerInfoDelegate

class HomeLiveZoneJamLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), LiveZoneDelegate {

    companion object {
        private const val OP_VIEW_CORNER_RADIUS_DP = 15.0f
        private const val PRESS_EFFECT_CORNER_RADIUS_DP = 16.0f
    }

    // The layout has to be inflated before its child views are looked up.
    init {
        LayoutInflater.from(context).inflate(HomeLayouts.tutor_view_home_live_zone_jam, this)
    }

    /**
     * Declared after init, so bindViews runs only once the layout has been inflated.
     */
    private val binding = bindViews()
    /**
     * Remains null until setDelegate is called. Until then, clicks and countdown finishes only
     * reach the ?. calls and do nothing.
     */
    private var delegate: LiveZoneLayerInfoDelegate? = null

    private fun bindViews(): TutorViewHomeLiveZoneJamBinding {
        val rootView = this
        val countdownViewId = ViewIds.countdownView
        // Each ?: branch throws through missingViewCrash, so the holder is built only when all ten
        // children exist.
        val countdownView = ViewBindings.findChildViewById<HomeLessonsLiveZoneCountdownView>(rootView, countdownViewId) ?: return missingViewCrash(countdownViewId)
        val courseTypeViewId = ViewIds.courseTypeView
        val courseTypeView = ViewBindings.findChildViewById<TextView>(rootView, courseTypeViewId) ?: return missingViewCrash(courseTypeViewId)
        val descViewId = ViewIds.descView
        val descView = ViewBindings.findChildViewById<TextView>(rootView, descViewId) ?: return missingViewCrash(descViewId)
        val dividerViewId = ViewIds.dividerView
        val dividerView = ViewBindings.findChildViewById<View>(rootView, dividerViewId) ?: return missingViewCrash(dividerViewId)
        val durationViewId = ViewIds.durationView
        val durationView = ViewBindings.findChildViewById<TextView>(rootView, durationViewId) ?: return missingViewCrash(durationViewId)
        val examIconViewId = ViewIds.examIconView
        val examIconView = ViewBindings.findChildViewById<ImageView>(rootView, examIconViewId) ?: return missingViewCrash(examIconViewId)
        val jamNameViewId = ViewIds.jamNameView
        val jamNameView = ViewBindings.findChildViewById<TextView>(rootView, jamNameViewId) ?: return missingViewCrash(jamNameViewId)
        val opViewId = ViewIds.opView
        val opView = ViewBindings.findChildViewById<TextView>(rootView, opViewId) ?: return missingViewCrash(opViewId)
        val pressEffectViewId = ViewIds.pressEffectView
        val pressEffectView = ViewBindings.findChildViewById<View>(rootView, pressEffectViewId) ?: return missingViewCrash(pressEffectViewId)
        val subjectViewId = ViewIds.subjectView
        val subjectView = ViewBindings.findChildViewById<TextView>(rootView, subjectViewId) ?: return missingViewCrash(subjectViewId)
        val holder = TutorViewHomeLiveZoneJamBinding(
            rootView,
            countdownView,
            courseTypeView,
            descView,
            dividerView,
            durationView,
            examIconView,
            jamNameView,
            opView,
            pressEffectView,
            subjectView,
        )
        // The delegate is read when the countdown finishes, so a delegate set after construction
        // still gets "countdownFinished".
        countdownView.setDelegate(object : LiveZoneCountdownDelegate {
            override fun onFinished() {
                this@HomeLiveZoneJamLayer.delegate?.onLayerChanged("countdownFinished")
            }
        })
        // Both radii are scaled from dp by the screen density. With a density of 2.0, they become
        // 30 px and 32 px.
        opView.setRoundCorner(AppContext.getApplicationContext().resources.displayMetrics.density * OP_VIEW_CORNER_RADIUS_DP)
        pressEffectView.setRoundCorner(AppContext.getApplicationContext().resources.displayMetrics.density * PRESS_EFFECT_CORNER_RADIUS_DP)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return holder
    }

    private fun missingViewCrash(id: Int): Nothing {
        val missingId = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Returns without changing the card when the lesson, the agenda or a HomeFilterType from
     * jamLiveZoneType is missing. The previous content and listeners then stay in place.
     */
    override fun bindLiveZone(item: LiveZoneInfo, currentUrl: String) {
        val lesson = item.liveLesson ?: return
        val agenda = lesson.comingAgenda ?: return
        // The as? cast also returns early when jamLiveZoneType yields a value that is not a
        // HomeFilterType.
        val contentType = agenda.jamLiveZoneType() as? HomeFilterType ?: return
        binding.courseTypeView.text = lesson.courseDesc()
        binding.jamNameView.text = agenda.name
        binding.subjectView.apply {
            val subject = agenda.subject?.name
            // A null or blank subject hides the subject view rather than leaving an empty label.
            visibility = if (subject.isNullOrBlank()) View.GONE else View.VISIBLE
            text = subject
        }
        // Because this when is used as an expression, the compiler requires its branches to cover
        // every HomeFilterType value. Lesson and Tutor show the start time, and each other type
        // shows a fixed string.
        binding.descView.text = when (contentType) {
            HomeFilterType.Lesson, HomeFilterType.Tutor -> TimeUtils.formatTime(agenda.startTime)
            HomeFilterType.Testing, HomeFilterType.Quiz -> ResourceUtils.getString(StringIds.tutor_home_live_zone_testing)
            HomeFilterType.Pretest -> ResourceUtils.getString(StringIds.tutor_home_live_zone_pretest)
            HomeFilterType.TestEnded -> ResourceUtils.getString(StringIds.tutor_home_live_zone_test_ended)
        }
        // Only Testing, Quiz and Pretest show the button. In every case the card itself stays
        // clickable.
        binding.opView.visibility = if (contentType == HomeFilterType.Testing || contentType == HomeFilterType.Quiz || contentType == HomeFilterType.Pretest) View.VISIBLE else View.GONE
        // The countdown's flag is true only for Lesson. Tutor, which shares Lesson's description,
        // gets false.
        binding.countdownView.bind(agenda, contentType == HomeFilterType.Lesson)
        // The duration is shown only for Pretest, but its text is computed on every bind.
        binding.durationView.visibility = if (contentType == HomeFilterType.Pretest) View.VISIBLE else View.GONE
        // toInt truncates the minute count. The same number picks the plural form and fills the
        // format, so 1 gives the singular form and 30 the plural one.
        val durationInMinutes = DurationModel(agenda.jamDuration).minutes().toInt()
        binding.durationView.text = ResourceUtils.getQuantityString(JamStringIds.tutor_home_live_zone_jam_duration, durationInMinutes, durationInMinutes)
        // Defined once so that the button and the card log the same event and call onLayerInfo
        // with the same arguments. Logging happens before the delegate call.
        val cardClick: () -> Unit = {
            FrogTracker.create()
                .apply {
                    extra("lessonId", agenda.id)
                    extra("courseType", lesson.courseType)
                    extra("contentType", contentType.contentType)
                    extra("userType", item.userType)
                }.also { it.log("/click/Homepage/OpenLiveArea/Card") }
            delegate?.onLayerInfo(agenda.jamDetailUrl, lesson.lessonId, contentType)
        }
        binding.opView.setOnClickListener { cardClick.invoke() }
        this.setOnClickListener { cardClick.invoke() }
    }

    /**
     * Expanding or collapsing has no effect on this layer.
     */
    override fun setExpanded(expanded: Boolean) = Unit

    /**
     * The as? cast stores null for any delegate that is not a LiveZoneLayerInfoDelegate.
     */
    override fun setDelegate(delegate: HomeLiveZoneLayerDelegate?) {
        this.delegate = delegate as? LiveZoneLayerInfoDelegate
    }
}
