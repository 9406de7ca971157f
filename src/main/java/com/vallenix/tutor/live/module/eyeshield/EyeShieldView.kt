/*
 * Shows the eye-shield mode change. Without animation it only shows or hides a tinted overlay.
 * With animation it tweens the overlay color, fades the background and star images in and out, and
 * slides the sun or moon image in from the top-left. An animating flag rejects new requests until
 * the sun/moon set ends, and the presenter commits a mode only when this returns true. After a
 * switch to day, the whole view is set to GONE when the animation ends.
 */
package com.vallenix.tutor.live.module.eyeshield

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.vallenix.tutor.live.ViewIds
import com.elmedor.android.common.util.ResourceUtils
import kotlin.jvm.JvmOverloads

class EyeShieldView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * True from the start of an animated change until the sun/moon set ends; while it is set,
     * showEyeShield returns false.
     */
    private var animating: Boolean = false

    private val overlayView: View by lazy {
        findViewById<View>(ViewIds.eyeshield_view_overlay)
    }

    private val bgImageView : ImageView by lazy {
        findViewById<ImageView>(ViewIds.eyeshield_view_bg)
    }

    private val starImageView : ImageView by lazy {
        findViewById<ImageView>(ViewIds.eyeshield_view_star)
    }

    private val moonImageView: ImageView by lazy {
        findViewById<ImageView>(ViewIds.eyeshield_view_moon_sun)
    }


    /**
     * Timing: fades in from 300 to 800 ms, then fades out from 1200 to 1800 ms.
     * AnimationSet(false) keeps each child's own interpolator.
     */
    private fun playBgStarAnim(view: View) {
        val bgStarAnimationSet = AnimationSet(false)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        alphaAnimation.startOffset = 300

        bgStarAnimationSet.addAnimation(alphaAnimation)

        val fadeOutAnimation = createFadeOutAnimation()
        // The hide-on-end listener is attached to the fade-out child rather than to the set.
        fadeOutAnimation.setAnimationListener(HideOnAnimationEndListener(view))
        bgStarAnimationSet.addAnimation(fadeOutAnimation)

        startViewAnimation(view, bgStarAnimationSet)
    }

    /**
     * A 600 ms accelerating fade that starts 1200 ms in and ends at 1800 ms; the images and the
     * sun/moon set all use it.
     */
    private fun createFadeOutAnimation(): AlphaAnimation {
        val fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation.duration = 600
        fadeOutAnimation.interpolator = AccelerateInterpolator()
        fadeOutAnimation.startOffset = 1200
        return fadeOutAnimation
    }

    /**
     * A null view is ignored; a hidden view is made visible first, since a GONE view is not drawn
     * while it animates.
     */
    private fun startViewAnimation(view: View?, animationSet: Animation) {
        if (view == null) {
            return
        }
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
        view.startAnimation(animationSet)
    }

    // kind 为 0 是日间模式，否则为夜间模式
    fun showEyeShield(bundle: EyeShieldBundle): Boolean {
        // Returning false here tells the presenter not to commit the mode.
        if (animating) {
            return false
        }

        // The unanimated path only hides the images and sets overlay visibility; it leaves the
        // overlay's current background color as it is.
        if (!bundle.animate) {
            bgImageView.visibility = GONE
            starImageView.visibility = GONE
            moonImageView.visibility = GONE

            overlayView.visibility = if (bundle.kind == 0) View.GONE else View.VISIBLE
            return true
        }

        // 各个 View 各自设置 Animation listener 来维护自身的显隐

        animating = true
        // This view is set GONE at the end of a day switch, so it has to be made visible again
        // here.
        visibility = View.VISIBLE

        bgImageView.setImageResource(bundle.bgRes)
        starImageView.setImageResource(bundle.starRes)
        moonImageView.setImageResource(bundle.moonRes)

        /*pos 是对自身 width，height 的百分比*/
        val startX = -0.7f
        // RELATIVE_TO_SELF scales by the image's own size: for a 100 px image, night moves from
        // (-70, -70) to (-20, -10) px and day moves to (-26, -26) px.
        val endX = if (bundle.kind == 0) -0.26f else -0.2f
        val startY = -0.7f
        val endY = if (bundle.kind == 0) -0.26f else -0.1f
        val moonTranslate = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, startX, Animation.RELATIVE_TO_SELF, endX,
                Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, endY)
        moonTranslate.interpolator = AccelerateDecelerateInterpolator()
        moonTranslate.duration = 800

        // Fades in over the same 800 ms as the slide.
        val moonAlpha = AlphaAnimation(0f, 1f)
        moonAlpha.duration = moonTranslate.duration
        moonAlpha.startOffset = moonTranslate.startOffset

        // Holds full opacity from 800 to 1200 ms, until the shared fade-out starts, so the whole
        // set lasts 1800 ms.
        val moonAlphaWaitFadeout = AlphaAnimation(1f, 1f)
        moonAlphaWaitFadeout.duration = 400
        moonAlphaWaitFadeout.startOffset = moonTranslate.startOffset + moonTranslate.duration

        val sunMoonAnimationSet = AnimationSet(false)
        // fillAfter keeps the final frame, at alpha 0, after the set ends.
        sunMoonAnimationSet.fillAfter = true
        sunMoonAnimationSet.addAnimation(moonTranslate)
        sunMoonAnimationSet.addAnimation(moonAlpha)
        sunMoonAnimationSet.addAnimation(moonAlphaWaitFadeout)
        sunMoonAnimationSet.addAnimation(createFadeOutAnimation())
        sunMoonAnimationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // Clears the busy flag. After a day switch the overlay has faded to transparent, so
            // the whole view is hidden; after a night switch the view stays visible so the tint
            // remains.
            override fun onAnimationEnd(animation: Animation) {
                animating = false

                if (bundle.kind == 0) {
                    visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        val fromColor = bundle.fromColor
        val toColor = bundle.toColor
        val durationMs = bundle.durationMs

        if (overlayView.visibility != View.VISIBLE) {
            overlayView.visibility = View.VISIBLE
        }
        // The color resources are resolved first, then ArgbEvaluator interpolates each ARGB
        // channel between them.
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(),
                ResourceUtils.getColor(fromColor), ResourceUtils.getColor(toColor))
        colorAnimator.duration = durationMs
        // If the animated value is not an Int, it falls back to 0, which is a transparent color.
        colorAnimator.addUpdateListener { animation ->
            overlayView.setBackgroundColor(animation.animatedValue as? Int ?: 0)
        }

        colorAnimator.start()

        // The background and star images run the same timings.
        playBgStarAnim(bgImageView)
        playBgStarAnim(starImageView)

        startViewAnimation(moonImageView, sunMoonAnimationSet)

        return true
    }
}
