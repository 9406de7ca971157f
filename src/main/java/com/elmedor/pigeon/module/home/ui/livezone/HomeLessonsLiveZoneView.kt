package com.elmedor.pigeon.module.home.ui.livezone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.home.HomeFragment
import com.elmedor.pigeon.module.home.R
import com.elmedor.pigeon.module.home.model.LiveZoneInfo

/**
 * The live zone in the home header: the coming or live lesson of the user's grade, with its
 * agenda's phase; a tap opens the lesson (live now) or its agenda.
 */
class HomeLessonsLiveZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val titleView: TextView
    private val cardView: View
    private val lessonTitleView: TextView
    private val phaseView: TextView
    private var info: LiveZoneInfo? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.tutor_view_home_live_zone, this)
        titleView = findViewById(R.id.liveZoneTitleView)
        cardView = findViewById(R.id.liveZoneCardView)
        lessonTitleView = findViewById(R.id.sessionNameView)
        phaseView = findViewById(R.id.courseTypeView)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun bind(info: LiveZoneInfo?, title: String) {
        this.info = info
        val lesson = info?.liveLesson
        val agenda = lesson?.comingAgenda
        if (lesson == null || agenda == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        lessonTitleView.text = agenda.name ?: lesson.title
        phaseView.setText(if (agenda.isLiving()) R.string.tutor_home_live_zone_live_now else R.string.tutor_home_live_zone_upcoming)
        cardView.setOnClickListener {
            FrogTracker.create().extra("lessonId", lesson.lessonId).log("/click/Homepage/LiveZone")
            val fragment = runCatching { FragmentManager.findFragment<HomeFragment>(this) }.getOrNull()
            fragment?.presenter?.onLiveLessonClick(lesson, agenda.isLiving())
        }
    }

    /** Stops the zone's work; with [clear] it also forgets the shown lesson. */
    fun release(clear: Boolean) {
        cardView.setOnClickListener(null)
        if (clear) info = null
    }
}
