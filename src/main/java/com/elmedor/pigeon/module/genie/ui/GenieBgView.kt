/*
 * Fills the layout with drifting colored circles: each spawnBubble call adds a circular child and
 * animates it from the bottom edge to the top along a random cubic Bezier curve, with alpha and
 * scale following shared keyframes, then posts a GenieBgViewRunner after a delay. The first call
 * waits for a layout so width and height are known. Running AnimatorSets and pending handler posts
 * are cancelled on detach.
 */
package com.elmedor.pigeon.module.genie.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.clipToCircle
import kotlin.random.Random

class GenieBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var spawnCount = 0
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    private val animators by lazy { mutableListOf<AnimatorSet>() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
        // Iterates a copy because cancel() ends each set, and its end listener removes it from
        // animators while the loop runs.
        for (animator in animators.toList()) {
            animator.cancel()
        }
        animators.clear()
    }

    fun randomStartX(): Int {
        // Any x from one overhang left of the view to one overhang past its right edge; width 1000
        // px with a 180 px overhang gives -180..1179.
        return Random.nextInt(-bubbleOverhang, width + bubbleOverhang)
    }

    fun randomYs(middle: Int): Array<Int> {
        // Y values for start, two control points and end: bottom edge, a point above middle, one
        // at or below it, then the top edge; middle must lie between 0 and height, since
        // Random.nextInt rejects an empty range.
        return arrayOf(height, Random.nextInt(0, middle), Random.nextInt(middle, height), 0)
    }

        fun spawnBubble() {
            // View is not initialized yet, skip
            if (height > 0) {
                val view = View(context)
                view.setBackgroundColor(Color.parseColor(colors.random()))

                view.clipToCircle()
                val size = circleSizes.random()
                val layoutParams = ViewGroup.LayoutParams(size, size)
                addView(view, layoutParams)

                val rs = AnimatorSet()

                // x-direction...
                val fLR = width
                // Cycles four x patterns by spawn order: 0 starts in the left half and swings
                // right then left, 1 mirrors it from the right half, and 2 and 3 start anywhere
                // with those two swing orders; the end x is always random.
                val startXs = when (spawnCount++ % 4) {
                    0 -> arrayOf(Random.nextInt(-bubbleOverhang, width / 2), fLR, 0, randomStartX())
                    1 -> arrayOf(Random.nextInt(width / 2, width + bubbleOverhang), 0, fLR, randomStartX())
                    2 -> arrayOf(randomStartX(), fLR, 0, randomStartX())
                    else -> arrayOf(randomStartX(), 0, fLR, randomStartX())
                }

                // y-direction...
                val ys = when (Random.nextInt() % 4) {
                    // Random.nextInt() can be negative, giving remainders -3..3, so only 0 and 1
                    // pick the one-third and two-thirds splits, and every other remainder picks
                    // half height.
                    0 -> randomYs(height / 3)
                    1 -> randomYs(height * 2 / 3)
                    else -> randomYs(height / 2)
                }

                val path = Path().apply {
                    moveTo(startXs[0].toFloat() - view.width, ys[0].toFloat())
                    cubicTo(
                        startXs[1].toFloat() - view.width, ys[1].toFloat(),
                        startXs[2].toFloat() - view.width, ys[2].toFloat(),
                        startXs[3].toFloat() - view.width, ys[3].toFloat()
                    )
                }

                // Move the view along the path bezier curve
                @SuppressLint("ObjectAnimatorBinding")
                val moveX = ObjectAnimator.ofFloat(view, View.X, View.Y, path)
                moveX.interpolator = DecelerateInterpolator()

                val alphaAnimate = PropertyValuesHolder.ofKeyframe(
                    View.ALPHA,
                    *alphaKeyframes
                )
                val scaleXAnimate = PropertyValuesHolder.ofKeyframe(
                    SCALE_X, *scaleKeyframes
                )
                val scaleYAnimate = PropertyValuesHolder.ofKeyframe(
                    SCALE_Y, *scaleKeyframes
                )

                val objectAnimators = arrayOf<Animator>(
                    moveX,
                    ObjectAnimator.ofPropertyValuesHolder(view, alphaAnimate),
                    ObjectAnimator.ofPropertyValuesHolder(view, scaleXAnimate, scaleYAnimate)
                )
                rs.playTogether(*objectAnimators)
                // Seconds to milliseconds: a pick of 22 gives 22000 ms, shared by the motion, fade
                // and scale animators.
                rs.duration = durations.random() * 1000.toLong()
                rs.addListener(GenieBgRemoveListener(this, view))
                rs.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animators -= rs
                    }
                })
                rs.start()
                animators += rs
            }
            // Runs whether or not a bubble was added, so a zero-height view keeps retrying; with
            // 25 or more children the post waits 2000 ms, otherwise 800 to 1999 ms.
            val delay = if (childCount < 25) Random.nextLong(800, 2000) else 2000L
            mHandler.postDelayed(GenieBgViewRunner(this), delay)
        }
    init {
        // Spawning needs a real size, so unless a completed layout is certain, the first bubble
        // waits for a layout change.
        if (!isLaidOut || isLayoutRequested) {
            // layout has not yet happened or we cannot be sure it has
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so later layouts do not start extra spawn chains.
                    v.removeOnLayoutChangeListener(this)
                    spawnBubble()
                }
            })
        } else {
            spawnBubble()
        }
    }

}

/**
 * Bubble diameters of 50, 60 and 80 dp, converted to pixels.
 */
private val circleSizes by lazy {
    arrayOf(
        (50 * AppContext.context.resources.displayMetrics.density).toInt(),
        (60 * AppContext.context.resources.displayMetrics.density).toInt(),
        (80 * AppContext.context.resources.displayMetrics.density).toInt(),
    )
}

/**
 * How far, in pixels (60 dp), bubble x positions may reach past the left and right edges.
 */
private val bubbleOverhang = (60 * AppContext.context.resources.displayMetrics.density).toInt()

private val durations by lazy {
    arrayOf(20, 21, 22, 23)
}

private val colors by lazy {
    // #7C36EC appears twice, so it is picked twice as often as any other color.
    arrayOf("#7C36EC", "#F62FE0", "#602EA4", "#7C36EC", "#F1AE40", "#1FCBF8", "#DD329D", "#1E8D4A", "#2F23DA", "#2AD227", "#31C797", "#FE8787", "#E9D278", "#A86245", "#F7F2AD")
}

/**
 * Fraction and alpha pairs: a quick rise from 0.2 to 0.6 in the first 5%, then dips and swells,
 * ending fully transparent.
 */
private val alphaKeyframes = arrayOf(
    Keyframe.ofFloat(0f, 0.2f),
    Keyframe.ofFloat(0.05f, 0.6f),
    Keyframe.ofFloat(0.25f, 0.25f),
    Keyframe.ofFloat(0.5f, 0.5f),
    Keyframe.ofFloat(0.8f, 0.2f),
    Keyframe.ofFloat(1f, 0f)
)

/**
 * Fraction and scale pairs: the bubble pulses between 0.6 and 1, then shrinks through 0.2 at 85%
 * to zero at the end.
 */
private val scaleKeyframes = arrayOf(
    Keyframe.ofFloat(0f, 1f),
    Keyframe.ofFloat(0.2f, 0.8f),
    Keyframe.ofFloat(0.4f, 1f),
    Keyframe.ofFloat(0.6f, 0.6f),
    Keyframe.ofFloat(0.7f, 0.8f),
    Keyframe.ofFloat(0.85f, 0.2f),
    Keyframe.ofFloat(1f, 0f)
)
