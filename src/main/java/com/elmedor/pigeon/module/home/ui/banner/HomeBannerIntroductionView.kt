/*
 * Shows a home banner whose globe image spins without end and whose text lines are drawn with a
 * two-color gradient span. On attach it restarts the rotation, fills the texts from an
 * introduction list shared by all instances, and posts the switch runnable on this view's own
 * main-thread handler. On detach it cancels the animators and clears every message on that
 * handler. Taps on the more button are passed on to the delegate, if one is set.
 */
package com.elmedor.pigeon.module.home.ui.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elmedor.android.common.widget.pressable.PressableTextView

import app.tutor.common.data.AppStats
import app.tutor.common.ui.util.ResUtils
import app.tutor.common.ui.widget.text.GradientSpan
import app.tutor.feature.home.core.R
import app.tutor.feature.home.core.databinding.TutorViewHomeOdaIntroductionBannerBinding
import app.tutor.feature.home.core.ui.banner.IntroductionSwitchRunnable

class HomeBannerIntroductionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The list is built on first access and then reused by every instance, so the trusted count is
     * read only once.
     */
    companion object {
        // Trusted-count line first, followed by the configured introductions
        private val introductions: Lazy<List<String>> = lazy(IntroductionTextsProvider)
    }

    private val binding: TutorViewHomeOdaIntroductionBannerBinding
    /**
     * Holds the running globe animator so that a later attach or a detach can cancel it.
     */
    private var rotationAnimator: Animator? = null
    private var secondaryAnimator: Animator? = null
    /**
     * Created lazily on the main looper; because each view owns its own Handler, clearing it on
     * detach removes only this view's posts.
     */
    private val mHandler: Handler by lazy(MainHandlerProvider)
    /**
     * Kept as one instance so restartCycle can remove exactly the callback it posted before.
     */
    private val runnable: Runnable by lazy { IntroductionSwitchRunnable(this) }

    /**
     * Reset on every attach, so the first line shown is always entry 0, the trusted-count line.
     */
    private var currentIndex = 0

    /**
     * When this is null, a tap on the more button does nothing.
     */
    var delegate: HomeBannerIntroductionDelegate? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tutor_view_home_oda_introduction_banner, this)

        // Looks up the inflated views; the first missing one is reported
        var missingId = R.id.bottomLeftTv
        // The block returns null at the first lookup that fails, and missingId still holds that id
        // for the exception message.
        binding = run {
            val bottomLeftTv = findViewById<TextView>(missingId) ?: return@run null
            missingId = R.id.bottomRightFakeTv
            val bottomRightFakeTv = findViewById<TextView>(missingId) ?: return@run null
            missingId = R.id.bottomRightIntroductionContainer
            val bottomRightIntroductionContainer = findViewById<FrameLayout>(missingId) ?: return@run null
            missingId = R.id.bottomRightTv
            val bottomRightTv = findViewById<TextView>(missingId) ?: return@run null
            missingId = R.id.earthIv
            val earthIv = findViewById<ImageView>(missingId) ?: return@run null
            missingId = R.id.odaIntroductionContainer
            val odaIntroductionContainer = findViewById<ConstraintLayout>(missingId) ?: return@run null
            missingId = R.id.rightMoreBtn
            val rightMoreBtn = findViewById<PressableTextView>(missingId) ?: return@run null
            missingId = R.id.topLeftTv
            val topLeftTv = findViewById<TextView>(missingId) ?: return@run null
            missingId = R.id.topRightTv
            val topRightTv = findViewById<TextView>(missingId) ?: return@run null
            TutorViewHomeOdaIntroductionBannerBinding(this,
                    bottomLeftTv,
                    bottomRightFakeTv,
                    bottomRightIntroductionContainer,
                    bottomRightTv,
                    earthIv,
                    odaIntroductionContainer,
                    rightMoreBtn,
                    topLeftTv,
                    topRightTv
            )
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        binding.rightMoreBtn.apply {
            setOnClickListener{
                delegate?.onIntroductionAction()

            }
        }
    }

    // Reschedules the runnable to fire after 6 seconds
    fun restartCycle() {
        // Removing first keeps at most one pending post, so repeated calls push the next switch
        // back instead of stacking them.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 6000L)
    }

    /**
     * Puts a single gradient span over the whole string, from index 0 to its length, and passes st
     * and en through to GradientSpan.
     */
    fun setGradientText(t: TextView, str: String, st: Int = Color.parseColor("#FFC555"), en: Int = Color.parseColor("#FF5E19")) {
        val spannable = SpannableString.valueOf(str)
        spannable.setSpan(GradientSpan(str, str, st, en), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        t.text = spannable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancels any animator left from an earlier attach, so that two animators never drive the
        // rotation at the same time.
        rotationAnimator?.cancel()
        // Runs from 0 to -360 degrees, which turns the image counter-clockwise; 7.5 s into the 30
        // s cycle the rotation is -90.
        ValueAnimator.ofFloat(0f, -360f).also {
            it.addUpdateListener { p0 ->
                val vl = p0.animatedValue as Float
                binding.earthIv.rotation = vl
            }
            // -1 is ValueAnimator.INFINITE, so the spin stops only when the animator is cancelled.
            it.repeatCount = -1
            it.interpolator = LinearInterpolator()
            it.duration = 30_000L
            it.start()
        }.also { 
            rotationAnimator = it
        }

        currentIndex = 0
        // Index 0 always exists, because the provider adds the trusted-count line before the
        // configured array.
        setGradientText(binding.bottomRightTv, introductions.value[currentIndex])
        setGradientText(binding.topRightTv, ResUtils.getString(R.string.tutor_home_banner_top_best_suffix))
        ResUtils.getString(R.string.tutor_home_more).also {
            setGradientText(binding.rightMoreBtn, it, Color.parseColor("#FFC555"), Color.parseColor("#FF5E19"))
        }
        restartCycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // secondaryAnimator is cancelled alongside it, and the null token clears every callback
        // and message of this handler, including the pending switch runnable.
        rotationAnimator?.cancel()
        secondaryAnimator?.cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    private object MainHandlerProvider: () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    private object IntroductionTextsProvider: () -> List<String> {
        /**
         * Integer division keeps whole millions only, so a count of 2,700,000 gives 2, which is
         * then formatted into the suffix string.
         */
        override fun invoke(): List<String> = mutableListOf<String>().apply {
            (AppStats.getInstance().getTrustedCount() / 1_000_000).also { tc ->
                ResUtils.getString(R.string.tutor_home_banner_trusted_count_suffix, tc).also(::add)
            }
            // The configured lines follow the trusted-count line, so their indices start at 1.
            addAll(ResUtils.getStringArray(R.array.tutor_home_banner_introductions))
        }
    }
}
