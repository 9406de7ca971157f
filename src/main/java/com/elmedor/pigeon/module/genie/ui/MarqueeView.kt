/*
 * Scrolls one line of hint text horizontally without a gap. Two text views showing the same joined
 * string move together in one AnimatorSet: the first goes from 0 to minus the text width and the
 * second from the text width to 0, so the second takes the first's place. Duration and looping
 * come from XML attributes read in init. Callers drive it with startOrResume and pause2, and
 * detaching cancels it while keeping it ready to loop on the next start.
 */
package com.elmedor.pigeon.module.genie.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.genie.GenieLayoutIds
import com.elmedor.pigeon.module.genie.GenieStringIds
import com.elmedor.pigeon.module.genie.GenieStyleableIds
import com.elmedor.pigeon.module.genie.GenieViewIds
import com.elmedor.pigeon.module.genie.databinding.FrameTextBinding

class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * The binding is built by hand: the layout is added as a child and both text views are looked
     * up, and missingId records which lookup failed so the exception names that resource.
     */
    private val binding: FrameTextBinding = LayoutInflater.from(context)
        .inflate(GenieLayoutIds.pigeon_genie_marquee_view, this, false)
        .let { view ->
            addView(view)
            var missingId = GenieViewIds.first_view
            val firstView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (firstView != null) {
                missingId = GenieViewIds.secondView
                val secondView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (secondView != null) {
                    val root = view as FrameLayout
                    return@let FrameTextBinding(root, firstView, secondView, root)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

    // 单次滚动动画时长
    private var scrollInterval = 1000

    // 是否循环滚动
    private var scrollForever = true
    /**
     * Measured pixel width of the text; with 600 px, at fraction 0.5 one view sits at -300 and the
     * other at 300.
     */
    private var textWidth = 0f
    /**
     * Lazy, so the set is built on first use, after init has read the attributes and measured the
     * text.
     */
    private val animator by lazy {
        AnimatorSet().apply {
            playTogether(
                createScrollAnimator(binding.titleText) { -it * textWidth },
                createScrollAnimator(binding.subtitleText) { (1 - it) * textWidth }
            )
            if (scrollForever) {
                // 设置无限循环
                addListener(RepeatingSetListener(this))
            }
        }
    }

    /**
     * Pausing keeps the set started, so the next startOrResume resumes from the same point.
     */
    fun pause2() {
        animator.pause()
    }

    /**
     * A set that was never started, or was cancelled, restarts from the beginning; a paused one
     * resumes.
     */
    fun startOrResume() {
        if (animator.isStarted) animator.resume()
        else animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are stripped before cancel so the repeat listener cannot start another loop
        // while detached.
        animator.removeAllListeners()
        animator.cancel()
        if (scrollForever) {
            // Restore the repeat listener for the next start after re-attach.
            animator.addListener(RepeatingSetListener(animator))
        }
    }

    private companion object {
        /**
         * Declared as a MarqueeView extension so it can read the instance's scrollInterval; the
         * linear interpolator keeps the scroll speed constant.
         */
        private fun MarqueeView.createScrollAnimator(
            target: View,
            transformer: (Float) -> Float
        ) = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(TranslationUpdateListener(target, transformer))
            interpolator = LinearInterpolator()
            duration = scrollInterval.toLong()
        }

    }

    init {
        // 初始化需要滚动的文字
        isFillViewport = true
        // 获取用户自定义属性
        context.obtainStyledAttributes(attrs, GenieStyleableIds.MarqueeTextView).run {
            // Absent attributes default to 1000 ms and looping on.
            scrollInterval = getInt(GenieStyleableIds.MarqueeTextView_scroll_interval, 1000)
            scrollForever = getBoolean(GenieStyleableIds.MarqueeTextView_scroll_forever, true)
            recycle()
        }
        // The hint strings are concatenated with no separator into one line shown in both views.
        val text = ResourceUtils.getStringArray(GenieStringIds.pigeon_genie_bottom_marquee_hints).joinToString("")
        binding.titleText.text = text
        binding.subtitleText.text = text
        textWidth = binding.titleText.paint.measureText(text)
    }
}
