/*
 * Shows one exam entry of an agenda list. Construction inflates a fixed layout, looks up every
 * required child view, wraps them in a LessonActionBarBinding and applies the press effect, so the
 * binding exists before bind is ever called. bind then maps an ExamAgendaItem onto that binding:
 * the title, a time text chosen by exam style and dateVisible, a highlight color, at most one of a
 * status label or an action button, and the click routing to AgendaItemClickListener. Each bind
 * call hides both the label and the button before deciding which to show, so one view can be
 * rebound to another item.
 */
package com.elmedor.pigeon.module.lesson.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.lesson.base.LessonBaseColorRes
import com.bramenia.tutor.module.lesson.base.LessonBaseLayoutRes
import com.bramenia.tutor.module.lesson.base.LessonBaseStringRes
import com.bramenia.tutor.module.lesson.base.LessonViewIds
import com.bramenia.tutor.module.lesson.base.databinding.LessonActionBarBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem

class ExamAgendaItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built in init from the views found there; bind reads and writes the children only through
     * it.
     */
    val binding: LessonActionBarBinding

    init {
        // Inflating with this as root attaches the layout's children to this FrameLayout, which
        // the lookups below then search, so it must run first.
        LayoutInflater.from(context).inflate(LessonBaseLayoutRes.tutor_view_exam_agenda, this)

        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup returns null when the id is absent, and the elvis throws at once with the
        // id's resource name, so construction either finds all eight views or fails.
        val actionBtn = ViewBindings.findChildViewById<PressableTextView>(this, LessonViewIds.actionBtn)
            ?: throw missingView(LessonViewIds.actionBtn)
        val divider = ViewBindings.findChildViewById<View>(this, LessonViewIds.divider)
            ?: throw missingView(LessonViewIds.divider)
        val labelTv = ViewBindings.findChildViewById<TextView>(this, LessonViewIds.labelTv)
            ?: throw missingView(LessonViewIds.labelTv)
        val pressEffectView = ViewBindings.findChildViewById<View>(this, LessonViewIds.pressEffectView)
            ?: throw missingView(LessonViewIds.pressEffectView)
        val rightBottomContainer =
            ViewBindings.findChildViewById<FrameLayout>(this, LessonViewIds.rightBottomContainer)
                ?: throw missingView(LessonViewIds.rightBottomContainer)
        val statusTv = ViewBindings.findChildViewById<TextView>(this, LessonViewIds.statusTv)
            ?: throw missingView(LessonViewIds.statusTv)
        val timeTv = ViewBindings.findChildViewById<TextView>(this, LessonViewIds.timeTv)
            ?: throw missingView(LessonViewIds.timeTv)
        val titleTv = ViewBindings.findChildViewById<TextView>(this, LessonViewIds.titleTv)
            ?: throw missingView(LessonViewIds.titleTv)

        // The arguments are positional: root first, then the found views, which must stay in the
        // binding constructor's parameter order.
        binding = LessonActionBarBinding(
            this,
            actionBtn,
            divider,
            labelTv,
            pressEffectView,
            rightBottomContainer,
            statusTv,
            timeTv,
            titleTv
        )
        // Runs after pressEffectView has been found and passes this view as the target.
        applyPressEffect(
            targetView = this,
            pressEffectView = pressEffectView
        )
    }

    fun bind(item: ExamAgendaItem, dateVisible: Boolean, clickListener: AgendaItemClickListener?) {
        // A null title shows as empty text rather than as the string null.
        binding.hintText.text = item.title.orEmpty()
        // Branch order matters: a jam-style test shows its duration in minutes even when
        // dateVisible is true; otherwise dateVisible picks a date-time range over a time-only
        // range.
        binding.valueText.text = when {
            item.isJamStyleTest() -> {
                ResourceUtils.getFormattedString(
                    LessonBaseStringRes.tutor_agenda_jam_duration_format,
                    item.jamDurationMinutes()
                )
            }
            dateVisible -> TimeUtils.formatDateTimeRange(item.startTime, item.endTime)
            else -> TimeUtils.formatTimeRange(item.startTime, item.endTime)
        }
        // Highlighted only for the recent upcoming entry that is either not started or enterable;
        // for example, a recent item that has started but cannot be entered keeps the standard
        // color.
        binding.valueText.setTextColor(
            if (item.isRecentUpcomingAgenda && (item.isNotStart() || item.canEnterExam)) {
                ResourceUtils.getColor(LessonBaseColorRes.tutor_agenda_time_highlight_color)
            } else {
                ResourceUtils.getColor(LessonBaseColorRes.tutor_color_std_C001)
            }
        )
        // Reset before the branches because the view may carry state from a previous item; if no
        // branch matches, both stay hidden.
        binding.primaryButton.visibility = View.GONE
        binding.primaryButton.isActivated = true
        binding.labelText.visibility = View.GONE

        // Checked first, so a not-started item shows only the label even when canEnterExam is
        // true, while the card itself can still become clickable below.
        if (item.isNotStart()) {
            binding.labelText.visibility = View.VISIBLE
            binding.labelText.bindText(ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_not_started))
        } else if (item.isCancelled()) {
            binding.labelText.visibility = View.VISIBLE
            binding.labelText.bindText(ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_cancelled))
        } else if (item.canEnterExam || (item.isOngoing() && !item.userJamReportCreated)) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.text = ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_jam_enter)
            binding.primaryButton.layoutParams = binding.primaryButton.layoutParams.apply {
                // 72 dp converted to pixels and truncated; at density 2.75 this gives 198 px.
                width = (72 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
            }
        } else if (item.isCompleted() || item.userJamReportCreated) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.text = ResourceUtils.getString(
                if (item.userJamReportCreated) {
                    LessonBaseStringRes.tutor_agenda_view_report
                } else {
                    LessonBaseStringRes.tutor_agenda_view_answers
                }
            )
            binding.primaryButton.layoutParams = binding.primaryButton.layoutParams.apply {
                // 108 dp, for example 297 px at density 2.75.
                width = (108 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
            }
        }
        // The button enters an exam that can be entered, otherwise it opens the report or answers.
        binding.primaryButton.setOnClickListener {
            // Installed on every bind, even when the button stays hidden, and routes by
            // canEnterExam of the captured item.
            if (item.canEnterExam) clickListener?.onExamEnterClick(item) else clickListener?.onExamButtonClick(item)
        }
        // Only an enterable exam makes the whole card clickable and enabled, and its click reports
        // onAgendaCardClick.
        val clickable = item.canEnterExam
        isClickable = clickable
        isEnabled = clickable
        if (clickable) {
            setOnClickListener {
                clickListener?.onAgendaCardClick(item)
            }
        }
    }
}
