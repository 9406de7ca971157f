package com.elmedor.pigeon.infra.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.view.View

/** A tap on the mask (or on the panel's empty area) closes the popup. */
class MaskClickListener(private val helper: FilterSubEntryPopupHelper) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.hideAnimated()
    }
}

/** Back on the mask dialog closes the popup with its slide-out. */
class DialogDismissListener(private val helper: FilterSubEntryPopupHelper) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        helper.hideAnimated()
    }
}

/** Marks the popup as animating while its show animation runs, so FiltersView does not show it again. */
class ShowAnimatorListener(private val helper: FilterSubEntryPopupHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        helper.isAnimating = false
    }
}
