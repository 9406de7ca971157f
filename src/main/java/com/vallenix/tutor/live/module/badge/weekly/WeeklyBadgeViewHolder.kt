/*
 * Shows the weekly legendary progress panel: a status text based on the week's count against the
 * threshold, a coloured week label and a progress icon. The layout comes from a ViewStub inflated
 * on first access to binding. It starts hidden, with a click listener pointing back at this
 * holder. showProcess fills the views, makes the root visible and defers WeeklyShowRunnable to the
 * next pre-draw. setVisible(false) hides the panel at once, while setVisible(true) replaces any
 * earlier hideAnimator with a new 500 ms fade and slide of contentView. Both branches first drop a
 * pending hideRunnable from the handler.
 */
package com.vallenix.tutor.live.module.badge.weekly

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBindings

import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.data.badge.WeeklyBadgeProcess
import com.vallenix.tutor.live.databinding.LiveWeekProgressBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.widget.TutorProgressImageView

class WeeklyBadgeViewHolder(private val rootView: View,
                            @JvmField val presenter: WeeklyBadgePresenter):
        WeeklyBadgeView {
    val handler by lazy { Handler(Looper.getMainLooper()) }
    val hideRunnable by lazy { WeeklyHideRunnable(this) }

    /**
     * Four children are checked in order, and missingId holds the one being checked so the
     * exception names the first missing view. If the stub was already inflated, the container id
     * is used instead.
     */
    val binding: LiveWeekProgressBinding by lazy {
        val stubView = rootView.findViewById<ViewStub>(ViewIds.liveWeeklyLegendaryContainerViewStub)
        val realView = stubView?.inflate() ?: rootView.findViewById(ViewIds.liveWeeklyLegendaryContainer)
        // 绑定子视图，缺少时抛出异常
        var missingId = ViewIds.contentTv
        val contentText = ViewBindings.findChildViewById<TextView>(realView, missingId)
        if (contentText != null) {
            missingId = ViewIds.contentView
            val contentView = ViewBindings.findChildViewById<ConstraintLayout>(realView, missingId)
            if (contentView != null) {
                missingId = ViewIds.processIconIv
                val processIcon = ViewBindings.findChildViewById<TutorProgressImageView>(realView, missingId)
                if (processIcon != null) {
                    missingId = ViewIds.weekTv
                    val weekText = ViewBindings.findChildViewById<TextView>(realView, missingId)
                    if (weekText != null) {
                        return@lazy LiveWeekProgressBinding(realView as FrameLayout, contentText, contentView,
                            processIcon, weekText).apply {
                            root.visibility = View.GONE
                            root.setOnClickListener(WeeklyLegendaryClickListener(this@WeeklyBadgeViewHolder))
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + realView.resources.getResourceName(missingId))
    }
    @JvmField var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null

    override fun setVisible(show: Boolean) {
        handler.removeCallbacks(hideRunnable)
        if (show) {
            // Listeners are removed before cancel because cancelling an Android animator also
            // reports its end to them. Without this, WeeklyHideAnimatorListener would react to an
            // animation that is being replaced.
            hideAnimator?.apply {
                this.removeAllListeners()
                this.cancel()
            }
            hideAnimator = AnimatorSet().apply {
                this.duration = 500
                this.interpolator = AccelerateDecelerateInterpolator()
                // The TRANSLATION_X end value is the root width read at this moment, so the
                // content moves by one full panel width.
                this.playTogether(
                    ObjectAnimator.ofFloat(binding.contentView, View.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(binding.contentView, View.TRANSLATION_X, 0f, binding.root.width.toFloat())
                )
                this.addListener(WeeklyHideAnimatorListener(this@WeeklyBadgeViewHolder))
                this.start()
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    override fun showProcess(weeklyBadgeProcess: WeeklyBadgeProcess) {
        // The zero check runs first. With a threshold of 3, a count of 0 gives the start text, 1
        // or 2 the progress text, and 3 or more the got text.
        binding.contentTv.text = when {
            weeklyBadgeProcess.curWeekCumulativeCount == 0-> {
                ResourceUtils.getString(StringResourceIds.live_weekly_legendary_start)
            } weeklyBadgeProcess.curWeekCumulativeCount >= weeklyBadgeProcess.weeklyBadgeThreshold -> {
                ResourceUtils.getString(StringResourceIds.live_weekly_legendary_got)
            }
            else -> {
                ResourceUtils.getString(StringResourceIds.live_weekly_legendary_process)
            }
        }
        // A null week index shows empty text.
        binding.weekTv.text = weeklyBadgeProcess.curWeekIndex ?: ""
        // The finish colour applies once the count reaches the threshold, e.g. 4 of 3 gets the
        // finish colour.
        val week = if (weeklyBadgeProcess.curWeekCumulativeCount >= weeklyBadgeProcess.weeklyBadgeThreshold) {
            ResourceUtils.getColor(ColorRes.live_weekly_legendary_week_finish)
        } else {
            ResourceUtils.getColor(ColorRes.live_weekly_legendary_week_process)
        }
        binding.weekTv.setTextColor(week)

        binding.processIconIv.setProgress(weeklyBadgeProcess.getProgress())
        // Registered before the root turns visible, so the runnable fires once just before the
        // next frame, after the newly visible root has been measured and laid out.
        OneShotPreDrawListener.add(binding.root, WeeklyShowRunnable(binding.root, this))
        binding.root.visibility = View.VISIBLE
    }
}
