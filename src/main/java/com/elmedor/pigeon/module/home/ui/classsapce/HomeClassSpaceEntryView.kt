/*
 * Shows the class space entrance from a ClassSpaceEntrance: bind keeps the entrance, hides the
 * view unless it asks to be shown, else sets the title, sets a click listener built from the
 * entrance and listener, and logs a display event; onPageShown logs that event again for the kept
 * entrance.
 */
package com.elmedor.pigeon.module.home.ui.classsapce

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance
import com.elmedor.pigeon.module.home.R

/**
 * The class space entrance in the home header: shown when the home status has one; a tap opens
 * the class space.
 */
class HomeClassSpaceEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private var entrance: ClassSpaceEntrance? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tutor_view_home_class_space_entry, this)
    }

    fun bind(entrance: ClassSpaceEntrance?, listener: ClassSpaceEntranceListener?) {
        this.entrance = entrance
        if (entrance == null || !entrance.showClassSpace) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        findViewById<TextView>(R.id.titleView).setText(R.string.tutor_home_class_space_title)
        setOnClickListener(ClassSpaceEntryClickListener(this, entrance, listener))
        trackEntranceEvent("/event/Homepage/ClassSpaceEntry", entrance)
    }

    fun onPageShown() {
        // Logs only when a shown entrance was bound; a hidden or never-bound view logs nothing.
        entrance?.takeIf { visibility == VISIBLE }?.let { trackEntranceEvent("/event/Homepage/ClassSpaceEntry", it) }
    }

    fun trackEntranceEvent(event: String, entrance: ClassSpaceEntrance) {
        // Each display event carries the entrance's teamId and classSpaceType.
        FrogTracker.create().extra("teamId", entrance.teamId).extra("classSpaceType", entrance.classSpaceType).log(event)
    }
}
