/*
 * Shows a translucent full-screen dialog for a scholar badge year, with a badge-specific
 * background, message, optional year list and share entry, all fading in as the dialog appears.
 * Callers set year and timestamps before the dialog is created. onCreate hands the lazily built
 * binding root to setContentView, and that override reads both values to configure every view and
 * then calls onShown. The binding is produced by ScholarDetailDialogBinder on first access of
 * binding.
 */
package com.elmedor.pigeon.module.userCenter.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.extension.loadLottie
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.share.dialog.ImageShareDialog
import com.elmedor.pigeon.module.userCenter.badge.share.ScholarBadgeShareView
import com.elmedor.pigeon.module.userCenter.model.ScholarRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ScholarDetailDialog constructor(
    val hostContext: Context,
    private val onShown: () -> Unit,
    theme: Int = android.R.style.Theme_Translucent_NoTitleBar
) : Dialog(hostContext, theme) {

    companion object {
        const val NO_VALUE = 0
    }

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        WindowUtils.setupWindow(window)
    }

    var year: Int = NO_VALUE

    /**
     * Kept as a Lazy so that binding can delegate to it; the binder inflates the layout only on
     * first access.
     */
    private val bindingLazy = lazy(ScholarDetailDialogBinder(this))

    var timestamps: List<Long> = emptyList()

    /**
     * Sends the event with the current year under the status key, so it reflects whatever year is
     * set at call time.
     */
    fun trackEvent(event: String) {
        val tracker = FrogTracker.create()
        tracker.extra("status", year)
        tracker.log(event)
    }

    val binding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * All wiring lives here rather than in onCreate, so every call to this overload reconfigures
     * the views, starts a new fade-in and calls onShown again.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        // Converts 36 dp to pixels, e.g. 108 px at density 3, to enlarge the arrow's touch target.
        ViewExtensions.expandTouchArea(binding.arrow, (36 * AppContext.context.getResources().getDisplayMetrics().density).toInt())

        binding.background.setOnClickListener { dismiss() }

        val badge = ScholarRes.forYear(year)
        binding.arrow.setOnClickListener { ImageShareDialog(hostContext, ScholarBadgeShareView(badge)).show() }
        binding.background.background = badge.bgGradientDrawable()
        binding.message.text = ResourceUtils.getString(
            R.string.tutor_scholar_title_format,
            year
        )
        binding.message.setTextColor(badge.descColor())
        binding.arrow.setImageDrawable(badge.showOffIcon())
        // The icon and title show only for ScholarRes.UNKNOWN, while the animation and arrow below
        // show only for other badges, so exactly one of the two groups is visible.
        binding.icon.isVisible = badge == ScholarRes.UNKNOWN
        binding.title.isVisible = badge == ScholarRes.UNKNOWN
        binding.subtitle.isVisible = timestamps.isNotEmpty()
        // Each timestamp is read as epoch milliseconds, formatted as a four-digit year in the
        // Asia/Kolkata zone and joined with spaces; e.g. timestamps in 2021 and 2022 give "2021
        // 2022".
        binding.subtitle.text = timestamps.joinToString(" ") {
            SimpleDateFormat("yyyy").apply {
                timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            }.format(Date(it))
        }
        binding.animation.isVisible = badge != ScholarRes.UNKNOWN
        binding.arrow.isVisible = badge != ScholarRes.UNKNOWN
        if (badge != ScholarRes.UNKNOWN) {
            binding.animation.loadLottie(
                "lottie/scholar/data.json",
                "lottie/scholar/images",
                emptyMap(),
                badge.detailImageMap(hostContext)
            )
        }

        // Fades in only the views made visible above, all together over 300 ms at a constant rate.
        AnimatorSet().apply {
            val array = ArrayList<Animator>()
            array += ObjectAnimator.ofFloat(binding.background, View.ALPHA, 0f, 1f)
            array += ObjectAnimator.ofFloat(binding.message, View.ALPHA, 0f, 1f)
            if (badge == ScholarRes.UNKNOWN) {
                array += ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 0f, 1f)
                array += ObjectAnimator.ofFloat(binding.title, View.ALPHA, 0f, 1f)
            } else {
                array += ObjectAnimator.ofFloat(binding.arrow, View.ALPHA, 0f, 1f)
            }

            playTogether(array)
            duration = 300
            interpolator = LinearInterpolator()
            start()
        }
        // Called right after the animation starts, not when the fade-in finishes.
        onShown()
    }
}
