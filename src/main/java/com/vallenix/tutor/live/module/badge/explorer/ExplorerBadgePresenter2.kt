/*
 * Shows a floating explorer badge with a level icon and a subtitle, then slides it away again.
 * showBadgeAt and showExplorerBadge set the icon tint and the subtitle first, then hand off to
 * showBadgeIcon. showBadgeIcon picks the icon, slides the layout in and restarts a 3000 ms timer
 * on a main-thread handler. The layout is inflated lazily on first use of binding and reused by
 * every later call, so per-call state such as the colour filter is set on each show. onDestroy
 * cancels the running animation and clears all pending handler work.
 */
package com.vallenix.tutor.live.module.badge.explorer

import android.animation.ValueAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.LiveArrayRes
import com.vallenix.tutor.live.LiveDurationStringRes
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.BadgeBinding
import com.vallenix.tutor.live.module.mic.MicAnimationHelper
import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.util.ResourceUtils

class ExplorerBadgePresenter2(private val rootView: View,
                              @JvmField val callback: ExplorerBadgeListener) : ExplorerBadgeView {

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val hideRunnable by lazy {
        ExplorerHideRunnable(this)
    }

    /**
     * On first access this inflates the ViewStub. If the stub is gone because it was already
     * inflated, the container id is looked up instead. missingId holds the child being checked, so
     * the exception names the first one not found. The root starts GONE and only becomes visible
     * through setLayoutVisible.
     */
    private val binding: BadgeBinding by lazy {
        val stubView = rootView.findViewById<ViewStub>(ViewIds.liveExplorerBadgeFloatViewStub)
        val realView = stubView?.inflate() ?: rootView.findViewById(ViewIds.liveExplorerBadgeFloatContainer)
        // 绑定子视图，缺少时抛出异常
        var missingId = ViewIds.badgeIconView
        val badgeIcon = ViewBindings.findChildViewById<ImageView>(realView, missingId)
        if (badgeIcon != null) {
            missingId = ViewIds.descView
            val desc = ViewBindings.findChildViewById<TextView>(realView, missingId)
            if (desc != null) {
                return@lazy BadgeBinding(realView as ConstraintLayout, badgeIcon, desc).also {
                    it.root.visibility = View.GONE
                    it.root.setOnClickListener(ExplorerClickListener(this, 0))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + realView.resources.getResourceName(missingId))
    }

    private val romanNumbers by lazy {
        ResourceUtils.getStringArray(LiveArrayRes.live_explorer_badge_roman_numbers)
    }
    private val micAnimator by lazy {
        MicAnimationHelper()
    }

    /**
     * Levels 1 to 6 each map to their own drawable. Any other index sets a null drawable, which
     * leaves the icon empty while the layout still shows.
     */
    fun showBadgeIcon(index: Int) {
        val drawable = when (index) {
            1 -> {
                ResourceUtils.getDrawable(DrawableResources.live_badge_float_explorer_1)
            }
            2 -> {
                ResourceUtils.getDrawable(DrawableResources.live_badge_float_explorer_2)
            }
            3 -> {
                ResourceUtils.getDrawable(DrawableResources.live_badge_float_explorer_3)
            }
            4 -> {
                ResourceUtils.getDrawable(DrawableResources.live_badge_float_explorer_4)
            }
            5 -> {
                ResourceUtils.getDrawable(DrawableResources.live_badge_float_explorer_5)
            }
            6 -> {
                ResourceUtils.getDrawable(DrawableResources.live_badge_float_explorer_6)
            }
            else -> {
                null
            }
        }

        binding.badgeIcon.setImageDrawable(drawable)

        setLayoutVisible(true)
        // Removing the pending hideRunnable first means repeated calls restart the 3000 ms
        // countdown instead of queueing several runs.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 3000)
    }

    /**
     * The grey filter has to be set on every call because showExplorerBadge clears it on the same
     * shared binding.
     */
    override fun showBadgeAt(index: Int, days: Long) {
        //图标置灰
        binding.badgeIcon.colorFilter = ColorMatrixColorFilter(
            ColorMatrix().apply {
                setSaturation(0f)
            })

        //副标题
        // 向上取整到分钟
        val roundMinutes = DurationModel(days + 59999L).toMinutes()
        // index is 1-based, so index 1 reads the first roman numeral. roundMinutes.toInt() picks
        // the plural form and roundMinutes fills in the number.
        binding.desc.text = ResourceUtils.formatString(
            StringResourceIds.live_explorer_badge_float_coming_format,
            romanNumbers[index - 1],
            ResourceUtils.getQuantityString(LiveDurationStringRes.live_duration_x_minutes, roundMinutes.toInt(), roundMinutes))
        showBadgeIcon(index)
    }

    /**
     * Clears any grey filter left on the reused icon by an earlier showBadgeAt.
     */
    override fun showExplorerBadge(index: Int) {
        //图标无需置灰
        binding.badgeIcon.colorFilter = null
        //副标题
        binding.desc.text = ResourceUtils.formatString(
            StringResourceIds.live_explorer_badge_float_acquired_format,
            romanNumbers[index - 1])
        showBadgeIcon(index)
    }

    override fun hideExplorerBadge() {
        setLayoutVisible(visible = false)
    }

    /**
     * Clearing every handler message drops a pending hideRunnable, so it cannot run after this
     * point.
     */
    override fun onDestroy() {
        micAnimator.animator?.cancel()
        handler.removeCallbacksAndMessages(null)
    }


    fun setLayoutVisible(visible: Boolean) {
        val layout = binding.root
        micAnimator.animateVisibility(layout, visible) {
            val width = layout.width
            // p runs from 0 to 1 over 500 ms, and magnitude is the share of the width still
            // offset. When showing, p = 0.25 gives translationX = 0.75 × width and alpha 0.25.
            // Hiding runs the same values in reverse. width is read once when the lambda runs, so
            // a later size change does not affect this run.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val p = it.animatedValue as Float
                    val magnitude = if (visible) 1f - p else p
                    layout.translationX = width * magnitude
                    layout.alpha = 1f - magnitude
                    layout.requestLayout()
                }
            }
        }
    }
}
