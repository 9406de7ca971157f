/*
 * Shows a class start or end bell banner over the live room. showPlayingBell sets the banner's
 * title, pads it to sit beside the slide area, slides it down into view and schedules a dismiss 15
 * seconds later on a main-thread handler. Dismissal, from that timer or from dismissPlayingBell,
 * slides the banner up by the same distance and hides it when the slide ends. Both paths share one
 * animator field, so each new slide cancels the one still running, and onDestroy drops the pending
 * dismiss and cancels the current slide.
 */
package com.vallenix.tutor.live.module.bell

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.databinding.LiveBellBinding
import com.vallenix.tutor.live.engine.interfaces.IStage
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.elmedor.android.common.extension.updatePadding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.log.Logger2

class BellModuleView(
    val parentView: View,
    val playingBellView: View?
) : BellView {

    /**
     * Last started slide, kept so the next show, dismiss or onDestroy can cancel it before it
     * finishes.
     */
    private var animator: ObjectAnimator? = null

    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Created once, so removeCallbacks in showPlayingBell removes the same Runnable that an
     * earlier call posted; it does nothing when there is no bell view.
     */
    private val dismissTask by lazy {
        Runnable {
            dismissPlayingBellInternal(playingBellView ?: return@Runnable)
        }
    }

    override fun dismissPlayingBell() {
        val playingBell = playingBellView
        // Only a visible bell is slid away; the timer path calls dismissPlayingBellInternal
        // directly and skips this check.
        if (playingBell == null || playingBell.visibility != View.VISIBLE) {
            Logger2.tag("BellModuleView").log("dismissPlayingBell null playingBellView or has been gone view=$playingBellView")
            return
        }

        dismissPlayingBellInternal(playingBell)
    }

    private fun dismissPlayingBellInternal(view: View) {
        animator?.cancel()

        val oa = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -slideDistance)
        oa.interpolator = AccelerateDecelerateInterpolator()
        oa.duration = 800
        oa.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Android also calls onAnimationEnd after cancel(), so a dismiss cut short by
                // showPlayingBell hides the view until the new slide's start listener makes it
                // visible again.
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        oa.start()
        animator = oa
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        animator?.cancel()
    }

    override fun showPlayingBell(type: IStage.StageType?) {

        val bell = playingBellView?.let {
            val titleId = ViewIds.liveBellTitleView
            val bellTitle = ViewBindings.findChildViewById<TextView>(it, titleId)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(titleId))
            // The bell root must be a FrameLayout, or this cast throws.
            val layout = it as FrameLayout
            LiveBellBinding(layout, bellTitle, layout)
        }

        if (bell == null) {
            Logger2.tag("BellModuleView")
                .log("showPlayingBell null playingBellView")
            return
        }

        // 根据PPT宽度适配，取PPT左右两侧的宽度
        val containerWidth = parentView.findViewById<View>(ViewIds.live_container_root).width
        // Widths are in pixels and are 0 before layout, in which case only the 8dp gap remains.
        // Example: parent 2000, container 1600, keynote 1400, density 2 gives 200 + 400 / 2 + 16 =
        // 416 right padding.
        val lrW = parentView.width - containerWidth
        val keynoteOffset = containerWidth - parentView.findViewById<View>(ViewIds.live_keynote_container).width

        // 气泡和PPT间距8dp
        val rPadding = keynoteOffset + (lrW / 2) + (8 * AppContext.context.resources.displayMetrics.density).toInt()

        bell.root.updatePadding(right = rPadding)

        // Any type other than POST_CLASS, null included, shows the start-class text.
        bell.liveBellTitleView.text = if (type == IStage.StageType.POST_CLASS) {
            ResourceUtils.getString(StringResourceIds.live_end_class)
        } else ResourceUtils.getString(StringResourceIds.live_start_class)

        // 再次取消以下，防止多次通知
        animator?.cancel()
        val oa = ObjectAnimator.ofFloat(bell.root, View.TRANSLATION_Y, -slideDistance, 0f)
        oa.interpolator = AccelerateDecelerateInterpolator()
        oa.duration = 800
        oa.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                bell.root.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        oa.start()
        animator = oa

        // Removing before posting keeps a single pending dismiss, so a repeated bell restarts the
        // 15-second countdown.
        handler.removeCallbacks(dismissTask)
        handler.postDelayed(
            dismissTask,
            15 * 1000L // 15 seconds display
        )
    }

    companion object {
        /**
         * 50dp in pixels, truncated to a whole number, e.g. density 2.75 gives 137.5, then 137f;
         * it is computed once when the class loads, so AppContext must already hold a context.
         */
        private val slideDistance = (50 * AppContext.context.resources.displayMetrics.density).toInt().toFloat()
    }
}
