/*
 * Drives the collapse of the annual-report entry frame by frame. It sets the root width to
 * startWidth plus the animated fraction of widthDelta and fades the text and collapse button
 * faster than the width shrinks.
 */
package com.vallenix.tutor.live.module.report.anual

import android.animation.ValueAnimator
import kotlin.math.max

class EntryWidthAnimator(private val presenter: AnnualReportViewImpl, private val startWidth: Int,
                         private val widthDelta: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        presenter.apply {
            val value = valueAnimator!!.animatedValue as Float
            val rootViewLayoutParams = binding.root.layoutParams
            rootViewLayoutParams.width = (startWidth + value * widthDelta).toInt()
            binding.root.layoutParams = rootViewLayoutParams

            // dingdongDesc reaches zero at fraction 2/3; collapseView reaches zero at 1/2.
            binding.dingdongDesc.alpha = max(0f, 1 - value * 1.5f)
            binding.collapseView.alpha = max(0f, 1 - value * 2f)
        }
    }
}
