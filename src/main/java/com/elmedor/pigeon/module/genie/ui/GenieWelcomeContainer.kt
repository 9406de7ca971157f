/*
 * Shows hint texts that appear at random spots in three horizontal bands of the container and keep
 * replacing themselves. Once the height is known, layoutOffsets holds the band bounds, and
 * cycleHint opens the bands one at a time, three seconds apart, in a shuffled order. For its band,
 * showHint sets the next text from a shared shuffled list and places the item. It fades the item
 * in, holds it four to six seconds and fades it out, then repeats for that band. Running sets and
 * handler callbacks are tracked so cancelAll, also run on detach, can stop the whole loop.
 */
package com.elmedor.pigeon.module.genie.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.genie.GenieLayoutIds
import com.elmedor.pigeon.module.genie.GenieStringIds
import java.util.Objects
import kotlin.random.Random

class GenieWelcomeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Counts cycleHint calls; modulo 3 it picks the next band from shuffledOrder, and once it
     * reaches 3 no further bands are chained.
     */
    private var shownCount = 0
    /**
     * Advances on every shown hint and wraps modulo hints.size, so with five hints the sixth show
     * reuses the first.
     */
    private var hintIndex = 0

    /**
     * Every delayed step goes through this one main-looper handler, so one
     * removeCallbacksAndMessages(null) clears them all.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Null until the height is known; for height 300 it becomes 0, 100, 200, 300, and band i spans
     * offsets[i] to offsets[i + 1].
     */
    private var layoutOffsets: IntArray? = null

    init {
        // Split the height into three bands once the size is known
        if (isLaidOut && !isLayoutRequested) {
            layoutOffsets = intArrayOf(0, height / 3, height * 2 / 3, height)
            cycleHint()
        } else {
            // The listener removes itself on the first layout, so bands are computed and cycling
            // starts only once.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    layoutOffsets = intArrayOf(0, height / 3, height * 2 / 3, height)
                    cycleHint()
                }
            })
        }
    }

    private val animators by lazy { mutableListOf<Animator>() }
    /**
     * One item per band, indexed like the bands.
     */
    private val itemViews = mutableListOf(inflateItem(), inflateItem(), inflateItem())
    /**
     * A random permutation of 0..2, such as [2, 0, 1], fixing the order in which bands first
     * appear.
     */
    private val shuffledOrder = IntArray(3) { it }.apply { shuffle() }

    /**
     * The item is added to this container hidden, transparent and shifted left by the container
     * width.
     */
    private fun inflateItem(): TextView {
        val view = LayoutInflater.from(context)
            .inflate(GenieLayoutIds.pigeon_genie_welcome_item, this, false)
        Objects.requireNonNull(view, "rootView")
        val item = view as TextView
        item.translationX = -width.toFloat()
        item.alpha = 0f
        addView(item)
        return item
    }

    /**
     * With bands unknown it polls again every 50 ms; otherwise shownCount 4 would pick
     * shuffledOrder[1].
     */
    fun cycleHint() {
        layoutOffsets?.let {
            showHint(it, shuffledOrder[shownCount++ % shuffledOrder.size], true)
        } ?: run {
            mHandler.postDelayed({ cycleHint() }, 50)
        }
    }

    /**
     * firstShow is true only when called from cycleHint; repeats from the end listener pass false
     * so they never open another band.
     */
    private fun showHint(offsets: IntArray, i: Int, firstShow: Boolean) {
        // Inflates and stores a fresh item when none exists at index i.
        val v0 = itemViews.getOrNull(i) ?: inflateItem().also { itemViews[i] = it }
        v0.text = hints[hintIndex++ % hints.size]
        placeView(v0, offsets, i)

        // An already measured item is placed with its real size at once; otherwise placement waits
        // for its first layout. In both branches only a first show chains the next band after 3 s.
        if (v0.isLaidOut && !v0.isLayoutRequested) {
            placeView(v0, offsets, i)
            if (firstShow && shownCount < shuffledOrder.size) {
                mHandler.postDelayed({ cycleHint() }, 3000)
            }
        } else {
            v0.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    placeView(v0, offsets, i)
                    if (firstShow && shownCount < shuffledOrder.size) {
                        mHandler.postDelayed({ cycleHint() }, 3000)
                    }
                }
            })
        }
        val fadeInAnim = createFadeAnimator(duration = 500, startDelay = 0) {
            v0.alpha = it
        }

        // Hold on
        // Fade out animation
        val fadeOutAnim =
            createFadeAnimator(duration = 500, startDelay = Random.nextLong(4000, 6000)) {
                // The 4000 to 5999 ms start delay counts after the fade-in ends, holding the hint
                // fully visible before fading.
                v0.alpha = 1 - it
            }

        // The set's interpolator is applied to both fades.
        val anim = AnimatorSet().apply {
            playSequentially(fadeInAnim, fadeOutAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Dropping the finished set keeps animators to running sets only; the same
                    // band then shows its next hint after 0 to 499 ms.
                    animators.remove(this@apply)
                    mHandler.postDelayed({ showHint(offsets, i, false) }, Random.nextLong(500))
                }
            })
            interpolator = AccelerateDecelerateInterpolator()
        }
        animators.add(anim)
        anim.start()
    }

    /**
     * Runs from 0 to 1 and passes each value to block, so a fade-out is written as 1 minus the
     * value.
     */
    private fun createFadeAnimator(
        duration: Long,
        startDelay: Long,
        block: (v: Float) -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { block(it.animatedValue as Float) }
            this.startDelay = startDelay
            this.duration = duration
        }
    }

    /**
     * An unmeasured view is parked off-screen; otherwise it gets a random x that keeps it inside
     * the width and a random y inside its band, 5 px below the top and 15 px above the bottom. For
     * band 100..200 and item height 40, y falls in 105..144.
     */
    private fun placeView(v: View, offsets: IntArray, i: Int) {
        if (!v.isLaidOut) {
            v.translationX = -width.toFloat()
            return
        }
        val span = width - v.width
        // Random.nextInt needs a positive bound, so an item at least as wide as the container sits
        // at 0.
        v.translationX = if (span <= 0) 0f else Random.nextInt(span).toFloat()
        val layoutTop = 5 + offsets[i]
        val layoutBottom = offsets[i + 1] - v.height - 15
        v.translationY =
            (if (layoutBottom > layoutTop) Random.nextInt(layoutTop, layoutBottom) else layoutTop).toFloat()
    }

    /**
     * Listeners are removed before cancel, because cancel ends the set and its end listener would
     * otherwise post another showHint.
     */
    fun cancelAll() {
        mHandler.removeCallbacksAndMessages(null)
        animators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animators.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAll()
    }

    private companion object {
        @JvmStatic
        private val hints by lazy {
            ResourceUtils.getStringArray(GenieStringIds.pigeon_genie_welcome_hints)
                .also { it.shuffle() }
        }
    }

}
