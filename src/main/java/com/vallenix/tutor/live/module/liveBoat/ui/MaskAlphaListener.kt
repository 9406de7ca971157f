package com.vallenix.tutor.live.module.liveBoat.ui

import android.animation.ValueAnimator
import com.elmedor.pigeon.infra.filter.FilterSubEntryPopupHelper

/**
 * Passes each frame of a mask fade to its owner; type 2 is the filter popup's mask.
 */
class MaskAlphaListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type == 2) (target as FilterSubEntryPopupHelper).updateMaskAlpha(animation)
    }
}
