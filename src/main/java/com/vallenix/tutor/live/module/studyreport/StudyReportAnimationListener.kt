/*
 * Drives the study report envelope animation: each frame slides the bottom image down and fades
 * every other child of the envelope container.
 */
package com.vallenix.tutor.live.module.studyreport

import android.animation.ValueAnimator

class StudyReportAnimationListener(private val owner: StudyReportView2, private val offset: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Floats; with offset 100 and value 0.5 the image moves 75 px
        // and the other children reach alpha 0.5.
        val value = animator.animatedValue as Float
        //设置位移
        owner.binding.bottomImageView.translationY = offset * value * 1.5f
        //设置其他View透明度
        val rootView = owner.binding.studyReportEnvelopeContainer
        for (i in 0 until rootView.childCount) {
            val child = rootView.getChildAt(i)
            if (child != owner.binding.bottomImageView) {
                child.alpha = 1 - value
            }
        }
    }
}
