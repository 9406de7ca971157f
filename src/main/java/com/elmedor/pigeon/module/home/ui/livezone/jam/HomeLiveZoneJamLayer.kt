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

/**
 * Card for a live-zone agenda whose type is a HomeFilterType. Card and button clicks go to a
 * LiveZoneLayerInfoDelegate as the detail URL, lesson id and content type.
 */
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
     * Must stay below the init block, because initializers run in declaration order. Binding
     * earlier would find no inflated children and throw.
     */
    private val binding = bindViews()
    private var delegate: LiveZoneLayerInfoDelegate? = null

    private fun bindViews(): TutorViewHomeLiveZoneJamBinding {
        val rootView = this
        val countdownView = ViewIds.countdownView
        val view1 = ViewBindings.findChildViewById<HomeLessonsLiveZoneCountdownView>(rootView, countdownView) ?: return missingViewCrash(countdownView)
        val courseTypeView = ViewIds.courseTypeView
        val view2 = ViewBindings.findChildViewById<TextView>(rootView, courseTypeView) ?: return missingViewCrash(courseTypeView)
        val descView = ViewIds.descView
        val view3 = ViewBindings.findChildViewById<TextView>(rootView, descView) ?: return missingViewCrash(descView)
        val dividerView = ViewIds.dividerView
        val view4 = ViewBindings.findChildViewById<View>(rootView, dividerView) ?: return missingViewCrash(dividerView)
        val durationView = ViewIds.durationView
        val view5 = ViewBindings.findChildViewById<TextView>(rootView, durationView) ?: return missingViewCrash(durationView)
        val examIconView = ViewIds.examIconView
        val view6 = ViewBindings.findChildViewById<ImageView>(rootView, examIconView) ?: return missingViewCrash(examIconView)
        val jamNameView = ViewIds.jamNameView
        val view7 = ViewBindings.findChildViewById<TextView>(rootView, jamNameView) ?: return missingViewCrash(jamNameView)
        val opView = ViewIds.opView
        val view8 = ViewBindings.findChildViewById<TextView>(rootView, opView) ?: return missingViewCrash(opView)
        val pressEffectView = ViewIds.pressEffectView
        val view9 = ViewBindings.findChildViewById<View>(rootView, pressEffectView) ?: return missingViewCrash(pressEffectView)
        val subjectView = ViewIds.subjectView
        val view10 = ViewBindings.findChildViewById<TextView>(rootView, subjectView) ?: return missingViewCrash(subjectView)
        val holder = TutorViewHomeLiveZoneJamBinding(
            rootView,
            view1,
            view2,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
            view9,
            view10,
        )
        view1.setDelegate(object : LiveZoneCountdownDelegate {
            override fun onFinished() {
                this@HomeLiveZoneJamLayer.delegate?.onLayerChanged("countdownFinished")
            }
        })
        // Converts dp to px. At density 3.0, 15dp gives 45px and 16dp gives 48px.
        view8.setRoundCorner(AppContext.getApplicationContext().resources.displayMetrics.density * OP_VIEW_CORNER_RADIUS_DP)
        view9.setRoundCorner(AppContext.getApplicationContext().resources.displayMetrics.density * PRESS_EFFECT_CORNER_RADIUS_DP)
        // Fills the parent's width and wraps its height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return holder
    }

    private fun missingViewCrash(id: Int): Nothing {
        val missingId = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun bindLiveZone(item: LiveZoneInfo, currentUrl: String) {
        val lesson = item.liveLesson ?: return
        val agenda = lesson.comingAgenda ?: return
        // Returns with the views unchanged when the agenda type is not a HomeFilterType.
        val contentType = agenda.jamLiveZoneType() as? HomeFilterType ?: return
        binding.courseTypeView.text = lesson.courseDesc()
        binding.jamNameView.text = agenda.name
        binding.subjectView.apply {
            val subject = agenda.subject?.name
            visibility = if (subject.isNullOrBlank()) View.GONE else View.VISIBLE
            text = subject
        }
        // Used as an expression with no else branch, so it compiles only while these branches
        // cover every HomeFilterType.
        binding.descView.text = when (contentType) {
            HomeFilterType.Lesson, HomeFilterType.Tutor -> TimeUtils.formatTime(agenda.startTime)
            HomeFilterType.Testing, HomeFilterType.Quiz -> ResourceUtils.getString(StringIds.tutor_home_live_zone_testing)
            HomeFilterType.Pretest -> ResourceUtils.getString(StringIds.tutor_home_live_zone_pretest)
            HomeFilterType.TestEnded -> ResourceUtils.getString(StringIds.tutor_home_live_zone_test_ended)
        }
        // The action button appears only for Testing, Quiz and Pretest.
        binding.opView.visibility = if (contentType == HomeFilterType.Testing || contentType == HomeFilterType.Quiz || contentType == HomeFilterType.Pretest) View.VISIBLE else View.GONE
        // The second argument is true only for Lesson.
        binding.countdownView.bind(agenda, contentType == HomeFilterType.Lesson)
        binding.durationView.visibility = if (contentType == HomeFilterType.Pretest) View.VISIBLE else View.GONE
        // The text is always set but shown only for Pretest. The minute count picks the plural
        // form and also fills the format argument, so 30 minutes gives the "other" form with 30.
        val durationInMinutes = DurationModel(agenda.jamDuration).minutes().toInt()
        binding.durationView.text = ResourceUtils.getQuantityString(JamStringIds.tutor_home_live_zone_jam_duration, durationInMinutes, durationInMinutes)
        // Tracks the click first, then hands the detail URL, lesson id and type to the delegate,
        // if one is set.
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
        // The action button and the whole card behave the same.
        binding.opView.setOnClickListener { cardClick.invoke() }
        this.setOnClickListener { cardClick.invoke() }
    }

    /**
     * Expanding or collapsing leaves the countdown running.
     */
    override fun setExpanded(expanded: Boolean) = Unit

    override fun setDelegate(delegate: HomeLiveZoneLayerDelegate?) {
        // A delegate of any other type is stored as null, and clicks and countdown events are
        // dropped.
        this.delegate = delegate as? LiveZoneLayerInfoDelegate
    }
}
