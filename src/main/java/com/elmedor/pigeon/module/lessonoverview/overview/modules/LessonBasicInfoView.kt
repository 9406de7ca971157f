/*
 * A vertical LinearLayout that inflates the basic-info layout and fills it from a
 * LessonBasicInfoData in bind. It sets the title, the label tags through LabelsHelper, the next
 * session's start and a price line. As an OutlineItem it gives the scroll indicator its sign name
 * and its own top as the section's start. setThemeColor tints only the price.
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
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay
import com.elmedor.pigeon.module.lessonoverview.overview.helper.LabelsHelper
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

/**
 * The lesson's name, labels, next session's start and price; the page's first scroll sign.
 */
internal class LessonBasicInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), OutlineItem, OverviewPageView<LessonBasicInfoData, OverviewDelegate> {

    /**
     * Set by either setFrogParams or bind; bind overwrites it with the page's values.
     */
    private var frogParams: FrogParams? = null
    private val name = ResourceUtils.getString(R.string.tutor_scroll_sign_lesson)
    val lessonTitleView: TextView
    private val labelsContainer: LinearLayout
    val nextSessionView: TextView
    val priceView: TextView

    init {
        orientation = VERTICAL
        // Inflating into this view must come before the findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.tutor_lesson_view_basic_info, this)
        lessonTitleView = findViewById(R.id.lessonTitleView)
        labelsContainer = findViewById(R.id.labelsContainer)
        nextSessionView = findViewById(R.id.nextSessionView)
        priceView = findViewById(R.id.priceView)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getFrogParams(): FrogParams? = frogParams

    override fun setFrogParams(frogParams: FrogParams?) {
        this.frogParams = frogParams
    }

    override fun setThemeColor(color: Int) {
        priceView.setTextColor(color)
    }

    override fun bind(params: FrogParams, state: LessonBasicInfoData, delegate: OverviewDelegate) {
        frogParams = params
        lessonTitleView.text = state.lessonName
        LabelsHelper.bindLabels(labelsContainer, state.displayLabels)
        // No upcoming session (0) hides the line.
        nextSessionView.visibility = if (state.nextSessionStartTime > 0) VISIBLE else GONE
        // The text is formatted even when the line is hidden.
        nextSessionView.text = ResourceUtils.getString(
            R.string.tutor_lesson_overview_next_session_format,
            TimeUtils.formatDateTime(state.nextSessionStartTime)
        )
        val summary = state.salesSummary
        // Order matters: a purchased lesson shows the purchased text even if it has a price. A
        // fractional price is truncated, so 499.9 shows as "₹ 499". A price of 0 or less shows the
        // free text.
        priceView.text = when {
            summary == null -> ""
            summary.saleState == SalesSummaryDisplay.SaleState.purchased ->
                ResourceUtils.getString(R.string.tutor_lesson_purchased)
            summary.price > 0 -> "₹ ${summary.price.toInt()}"
            else -> ResourceUtils.getString(R.string.tutor_free_lesson_desc)
        }
    }

    override fun getName(): String = name

    /**
     * top is relative to the parent and is only meaningful after layout.
     */
    override fun getStartPos(): Int = top
}
