/*
 * Shows one weekly homework entry of an agenda list. Inflation, the required child lookups into a
 * LessonActionBarAltBinding and the press effect all run in init. bind fills the title and a date
 * range, then picks the label and button from the homework's validity, its start state and its
 * HomeworkStatus, and routes clicks to AgendaItemClickListener. Only a started homework that is
 * not finished makes the whole card clickable.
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
import com.bramenia.tutor.module.lesson.base.LessonBaseLayoutRes
import com.bramenia.tutor.module.lesson.base.LessonBaseStringRes
import com.bramenia.tutor.module.lesson.base.LessonViewIds
import com.bramenia.tutor.module.lesson.base.databinding.LessonActionBarAltBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem

class WeeklyHomeworkAgendaItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; bind touches child views only through it.
     */
    val binding: LessonActionBarAltBinding

    init {
        // Attaches the layout's children to this view; the lookups below depend on it running
        // first.
        LayoutInflater.from(context)
            .inflate(LessonBaseLayoutRes.tutor_view_weekly_homework_agenda, this)

        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Eight required views; the first one missing throws with its resource name.
        val divider = ViewBindings.findChildViewById<View>(this, LessonViewIds.divider)
            ?: throw missingView(LessonViewIds.divider)
        val homeworkBtn = ViewBindings.findChildViewById<PressableTextView>(this, LessonViewIds.homeworkBtn)
            ?: throw missingView(LessonViewIds.homeworkBtn)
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

        // The arguments are positional, so they must follow the binding constructor's parameter
        // order.
        binding = LessonActionBarAltBinding(
            this,
            divider,
            homeworkBtn,
            labelTv,
            pressEffectView,
            rightBottomContainer,
            statusTv,
            timeTv,
            titleTv
        )
        // Needs pressEffectView, so it runs after the lookups.
        applyPressEffect(
            targetView = this,
            pressEffectView = pressEffectView
        )
    }

    fun bind(item: WeeklyHomeworkAgendaItem, clickListener: AgendaItemClickListener?) {
        binding.hintText.text = item.title
        // Shows dates only, never times, whatever the item's state.
        binding.valueText.text = TimeUtils.formatDateRange(item.startTime, item.endTime)
        val homework: HomeworkEntry? = item.homework
        // Missing or invalid homework hides both label and button and installs no button listener.
        if (homework == null || !homework.valid()) {
            binding.labelText.visibility = View.GONE
            binding.primaryButton.visibility = View.GONE
        } else if (item.isNotStart()) {
            binding.labelText.bindText(ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_not_started))
            binding.labelText.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.GONE
        } else {
            val status = homework.status
            // Finished homework shows the under-review label and no button; every other status
            // shows the button and no label.
            if (status == HomeworkStatus.HOMEWORK_FINISHED) {
                binding.labelText.bindText(ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_under_review))
                binding.labelText.visibility = View.VISIBLE
            } else {
                binding.labelText.visibility = View.GONE
            }
            binding.labelText.visibility =
                if (status == HomeworkStatus.HOMEWORK_FINISHED) View.VISIBLE else View.GONE
            binding.primaryButton.visibility =
                if (status != HomeworkStatus.HOMEWORK_FINISHED) View.VISIBLE else View.GONE
            // Not finished shows enter at 72 dp, for example 198 px at density 2.75. Any status
            // other than finished or not finished shows view report at 108 dp, which is 297 px at
            // that density.
            when (status) {
                HomeworkStatus.HOMEWORK_NOT_FINISHED -> {
                    binding.primaryButton.text =
                        ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_weekly_homework_enter)
                    binding.primaryButton.layoutParams =
                        binding.primaryButton.layoutParams.apply {
                            width = (72 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
                        }
                }
                // Nothing to set, because the button is already hidden for this status.
                HomeworkStatus.HOMEWORK_FINISHED -> {
                }
                else -> {
                    binding.primaryButton.text =
                        ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_weekly_homework_view_report)
                    binding.primaryButton.layoutParams =
                        binding.primaryButton.layoutParams.apply {
                            width = (108 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt()
                        }
                }
            }
            // The button opens the homework, whether it reads enter or view report.
            binding.primaryButton.setOnClickListener {
                // Set even when the status is finished and the button is hidden.
                clickListener?.onHomeworkButtonClick(item)
            }
        }
        // True only when the homework has started and its status is exactly HOMEWORK_NOT_FINISHED;
        // a null homework yields a null status and so false.
        val clickable: Boolean =
            !item.isNotStart() && item.homework?.status === HomeworkStatus.HOMEWORK_NOT_FINISHED
        isClickable = clickable
        isEnabled = clickable
        // Card clicks go to onAgendaCardClick, separately from the button's onHomeworkButtonClick.
        if (clickable) {
            setOnClickListener {
                clickListener?.onAgendaCardClick(item)
            }
        }
    }
}
