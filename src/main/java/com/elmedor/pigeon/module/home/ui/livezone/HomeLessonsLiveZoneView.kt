package com.elmedor.pigeon.module.home.ui.livezone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType
import com.elmedor.pigeon.module.home.HomeFragment
import com.elmedor.pigeon.module.home.R
import com.elmedor.pigeon.module.home.model.EpisodeZoneFilter
import com.elmedor.pigeon.module.home.model.HomeFilter
import com.elmedor.pigeon.module.home.model.HomeFilterType
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.model.LiveZoneLessonInfo
import com.elmedor.pigeon.module.home.ui.livezone.episode.HomeLiveZoneLiveNowLayer
import com.elmedor.pigeon.module.home.ui.livezone.episode.HomeLiveZoneUpcomingLayer
import com.elmedor.pigeon.module.home.ui.livezone.jam.HomeLiveZoneJamLayer

/**
 * The live zone in the home header: the coming or live lesson of the user's grade, shown by the
 * layer for its agenda (live now, upcoming, or a jam); the layers' events go to the home page.
 */
class HomeLessonsLiveZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val titleView: TextView
    private val cardView: FrameLayout
    private var info: LiveZoneInfo? = null
    private var layer: LiveZoneDelegate? = null

    private val delegate = object : HomeLessonsLiveZoneDelegate {
        override fun onLayerChanged(event: String) {
            val lesson = info?.liveLesson ?: return
            val agenda = lesson.comingAgenda ?: return
            val presenter = homeFragment()?.presenter ?: return
            when (event) {
                "showLiveZoneCalendar" -> presenter.remindLiveLesson(agenda.id, agenda.toCalenderEvent(), info?.userType)
                "openCourseDetail" -> presenter.onLiveLessonClick(lesson, lesson.paidLesson())
                else -> presenter.onLiveZoneRefresh(event)
            }
        }

        override fun onLessonInfo(lessonInfo: LiveZoneLessonInfo?, needOpen: Boolean) {
            homeFragment()?.presenter?.onLiveLessonClick(lessonInfo, needOpen)
        }

        override fun onLayerInfo(detailUrl: String?, lessonId: Int, homeFilter: HomeFilter) {
            val fragment = homeFragment() ?: return
            if (detailUrl.isNullOrBlank()) fragment.openMyCourse(lessonId, false) else fragment.openUrl(detailUrl)
        }

        override fun onDateSelected(i: Int, calendarEvent: CalendarEvent, s: String?) = Unit
        override fun onPageChanged(i: Int) = Unit
        override fun onPageSelected(i: Int) = Unit
    }

    /**
     * A page opening over home (a live room) pauses it: the live-now layer leaves its mini classroom,
     * so the room gets the engine; home's resume refreshes the zone, which enters it again.
     */
    private val pauseObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) (layer as? HomeLiveZoneLiveNowLayer)?.setExpanded(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(pauseObserver)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(pauseObserver)
        super.onDetachedFromWindow()
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.tutor_view_home_live_zone, this)
        titleView = findViewById(R.id.liveZoneTitleView)
        cardView = findViewById(R.id.liveZoneCardView)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun bind(info: LiveZoneInfo?, title: String) {
        // an answer while home is paused under a page (a live room, which has the engine) enters nothing: the resume binds again
        if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) return
        this.info = info
        val agenda = info?.liveLesson?.comingAgenda
        val type = agenda?.liveZoneType()
        val layerClass = when {
            agenda == null -> null
            type == EpisodeZoneFilter.LIVE.filter -> HomeLiveZoneLiveNowLayer::class.java
            AgendaType.from(agenda.type) == AgendaType.JAM -> if (type is HomeFilterType) HomeLiveZoneJamLayer::class.java else null
            type == EpisodeZoneFilter.EpisodeFilters.filter -> HomeLiveZoneUpcomingLayer::class.java
            else -> null
        }
        if (info == null || layerClass == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val current = layer
        val shown = if (current != null && current.javaClass == layerClass) current else {
            cardView.removeAllViews()
            layerClass.getConstructor(Context::class.java).newInstance(context).also {
                cardView.addView(it as View)
                it.setDelegate(delegate)
            }
        }
        layer = shown
        shown.bindLiveZone(info, title)
    }

    private fun homeFragment(): HomeFragment? = runCatching { FragmentManager.findFragment<HomeFragment>(this) }.getOrNull()

    /** Stops the zone's work; with [clear] it also forgets the shown lesson. */
    fun release(clear: Boolean) {
        // the layers' default (true): a live-now layer leaves its mini classroom
        layer?.setExpanded(true)
        if (clear) info = null
    }
}
