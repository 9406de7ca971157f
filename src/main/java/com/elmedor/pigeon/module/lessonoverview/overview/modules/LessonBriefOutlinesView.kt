/*
 * A vertical LinearLayout showing the lesson's brief outline, one inflated row per agenda with its
 * title and formatted start time. It also holds a view-more button. bind rebuilds the rows from
 * state.outline and rewires the button. A click logs the outline click event and then asks the
 * OutlinesActionListener to open the full outline for the lesson. As an OutlineItem it reports its
 * sign name and its top for the scroll indicator.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

/**
 * The lesson's brief outline: its sessions, each with its start, and a button that opens the full
 * outline (OutlinesActionListener.onViewMoreClicked).
 */
internal class LessonBriefOutlinesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), OutlineItem, OverviewPageView<BriefOutlineData, OutlinesActionListener> {

    private var frogParams: FrogParams? = null
    private val name = ResourceUtils.getString(R.string.tutor_scroll_sign_outline)
    private val itemsContainer: LinearLayout
    val viewMoreBtn: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.tutor_lesson_view_brief_outlines, this)
        itemsContainer = findViewById(R.id.itemsContainer)
        viewMoreBtn = findViewById(R.id.viewMoreBtn)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getFrogParams(): FrogParams? = frogParams

    override fun setFrogParams(frogParams: FrogParams?) {
        this.frogParams = frogParams
    }

    override fun setThemeColor(color: Int) {
        viewMoreBtn.setTextColor(color)
    }

    override fun bind(params: FrogParams, state: BriefOutlineData, delegate: OutlinesActionListener) {
        frogParams = params
        // Clearing first keeps a rebind from adding rows twice.
        itemsContainer.removeAllViews()
        // A null outline, or one with no brief entries, leaves the list empty.
        state.outline?.makeBriefOutline().orEmpty().forEach { agenda ->
            val row = LayoutInflater.from(context).inflate(R.layout.tutor_lesson_brief_outline_item, itemsContainer, false)
            row.findViewById<TextView>(R.id.titleView).text = agenda.title
            row.findViewById<TextView>(R.id.timeView).text = TimeUtils.formatDateTime(agenda.startTime)
            itemsContainer.addView(row)
        }
        // Each bind replaces the listener, so a click uses the latest params and delegate.
        viewMoreBtn.setOnClickListener {
            // Logged before the delegate call, passing this view, whose frogParams bind has just
            // set.
            OverviewPageView.FrogHelper.log(this, "/click/LessonDetail/OutlineClick")
            // lessonId is the same value as courseId in FrogParams.
            delegate.onViewMoreClicked(params.lessonId)
        }
    }

    override fun getName(): String = name

    override fun getStartPos(): Int = top
}
