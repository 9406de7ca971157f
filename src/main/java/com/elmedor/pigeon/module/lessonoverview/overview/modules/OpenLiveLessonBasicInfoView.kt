/*
 * Renders the header card of an open live lesson: title, labels, enrolled count, current and
 * struck-through original price, purchased badge and a sale countdown. bind casts the state, logs
 * a display event and fills these views, then stores the sale end time and calls startCountdown.
 * startCountdown formats the remaining time and, while less than a day is left, posts
 * countdownRunnable on a main-looper handler one second later. setThemeColor tints the background,
 * the label tags and the price separately from bind. As an outline item it reports a fixed start
 * position and a name.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import com.bramenia.tutor.module.lessonoverview.R
import com.bramenia.tutor.module.lessonoverview.databinding.TutorOpenLiveLessonViewBasicInfoBinding
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay
import com.elmedor.pigeon.module.lessonoverview.overview.helper.LabelsHelper
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams

internal class OpenLiveLessonBasicInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), OutlineItem, OverviewPageView<ModuleState, OverviewDelegate> {

    private val binding: TutorOpenLiveLessonViewBasicInfoBinding
    /**
     * Bound to the main looper so the delayed countdown work runs on the UI thread.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Created once and posted again one second after each countdown update.
     */
    private val countdownRunnable: Runnable by lazy {
        BasicInfoRefreshTask(this)
    }
    private var frogParams: FrogParams? = null

    override fun getFrogParams(): FrogParams? = frogParams

    override fun setFrogParams(frogParams: FrogParams?) {
        this.frogParams = frogParams
    }
    /**
     * Sale end as a millisecond timestamp, compared against TimeUtils.currentTimeMillis.
     */
    private var endSaleTime: Long = 0
    /**
     * Resolved once at construction and returned unchanged by getName.
     */
    private val name = ResourceUtils.getString(R.string.tutor_scroll_sign_lesson)

    init {
        binding =
            TutorOpenLiveLessonViewBasicInfoBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Styles only the TextView labels present at call time, so labels bound afterwards are not
     * tinted by this call.
     */
    override fun setThemeColor(color: Int) {
        binding.bgView.background = TagStyleHelper.createGradientBackground(color)
        binding.labelsContainer.forEach { child ->
            if (child is TextView) {
                TagStyleHelper.applyTagStyle(child, color)
            }
        }
        binding.priceView.setTextColor(color)
    }

    override fun bind(
        params: FrogParams,
        state: ModuleState,
        delegate: OverviewDelegate
    ) {
        // Throws ClassCastException for any state other than OpenLiveLessonBasicInfoData.
        state as OpenLiveLessonBasicInfoData
        this.frogParams = params
        OverviewPageView.FrogHelper.log(this, "/event/CourseOutline/Display")

        binding.lessonTitleView.text = state.lessonName
        LabelsHelper.bindLabels(binding.labelsContainer, state.displayLabels)

        // The count appears only from 120 upward: 119 hides the view, 120 shows it.
        if (state.enrolledCount >= 120) {
            binding.enrolledCountView.visibility = VISIBLE
            binding.enrolledCountView.text = ResourceUtils.getFormattedString(
                R.string.tutor_lesson_overview_open_live_enrolled_count_format,
                state.enrolledCount
            )
        } else {
            binding.enrolledCountView.visibility = GONE
        }
        // 优惠状态展示
        val salesSummary = state.salesSummary
        // With no summary the price, original price and status views keep whatever they showed
        // before.
        if (salesSummary != null) {
            val needShowPrice = salesSummary.originalPrice > 0
            binding.let { binding ->
                val saleState = salesSummary.saleState

                val priceTextBuilder = SpannableBuilder()
                // A positive price shows the currency sign, a space and the amount truncated by
                // toInt, so 499.9 reads 499; zero or negative shows the free-lesson text.
                if (salesSummary.price > 0) {
                    priceTextBuilder.append("₹")
                    priceTextBuilder.setTextSize(19, true)
                    priceTextBuilder.append(" ")
                    priceTextBuilder.append("${salesSummary.price.toInt()}")
                    priceTextBuilder.setTextSize(20, true)
                    priceTextBuilder.setFontFamily("sans-serif", Typeface.DEFAULT_BOLD)
                } else {
                    priceTextBuilder.append(ResourceUtils.getString(R.string.tutor_free_lesson_desc))
                    priceTextBuilder.setFontFamily("sans-serif", Typeface.DEFAULT_BOLD)
                    priceTextBuilder.setTextSize(20, true)
                }
                binding.priceView.text = priceTextBuilder.spannable
                // The original price text is still built below even when originalPrice is not
                // positive, but stays hidden.
                binding.originalPriceView.visibility = if (needShowPrice) VISIBLE else GONE

                val originalPriceBuilder = SpannableBuilder()
                originalPriceBuilder.append("₹")
                originalPriceBuilder.setBold()
                originalPriceBuilder.append("${salesSummary.originalPrice.toInt()}")
                // The range spans the full text, so the strikethrough covers sign and amount; it
                // is skipped when the range is empty.
                originalPriceBuilder.setRange(0, originalPriceBuilder.spannable.length)
                val strikethroughSpan = StrikethroughSpan()
                val start = originalPriceBuilder.start
                val end = originalPriceBuilder.end
                if (start < end) {
                    originalPriceBuilder.spannable.setSpan(
                        strikethroughSpan,
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.originalPriceView.text = originalPriceBuilder.spannable
                // The status view is shown only in the purchased sale state.
                val showFree = saleState == SalesSummaryDisplay.SaleState.purchased
                binding.enrolledStatusView.visibility = if (showFree) VISIBLE else GONE

            }
        }
        // Stored before startCountdown, which reads it.
        endSaleTime = state.endSaleTime
        // 倒计时
        startCountdown()
    }

    /**
     * Always returns DEFAULT_START_POS, which is 0.
     */
    override fun getStartPos(): Int {
        return DEFAULT_START_POS
    }

    override fun getName() = name

    /**
     * A past end time returns early without touching visibility, so the countdown keeps its
     * previous state. More than a day left hides the countdown and stops reposting. Otherwise it
     * splits the remaining time: 3,725,000 ms gives hour 1, minute 2, second 5, shown as 01, 02
     * and 05. The hour view and its divider hide below one hour. Exactly 86,400,000 ms is still
     * shown, as hour 24.
     */
    fun startCountdown() {
        val delta = endSaleTime - TimeUtils.currentTimeMillis()
        if (delta < 0) {
            return
        }

        if (delta > 86_400_000L) {
            binding.countDownGroup.visibility = GONE
        } else {
            binding.countDownGroup.visibility = VISIBLE
            val hour = delta / 3_600_000L
            binding.countdownHourView.visibility = if (hour > 0) VISIBLE else GONE
            binding.countdownHourDivider.visibility = if (hour > 0) VISIBLE else GONE
            binding.countdownHourView.text = "%02d".format(hour)
            val minute = delta % 3_600_000L / 60_000L
            binding.countdownMinuteView.text = "%02d".format(minute)
            val second = delta % 60_000L / 1_000L
            binding.countdownSecondView.text = "%02d".format(second)

            mHandler.postDelayed(countdownRunnable, 1_000L)
        }
    }

    companion object {
        const val DEFAULT_START_POS = 0
    }
}
