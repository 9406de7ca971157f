@file:JvmName("AgendaItemViews")

package com.elmedor.pigeon.module.lesson.base.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

/**
 * Lets [pressEffectView] (laid over the card) darken [targetView] while it is pressed: the effect
 * view follows the card's pressed state; [cornerRadius] rounds the shade like the card.
 */
@JvmOverloads
fun applyPressEffect(targetView: View, pressEffectView: View, cornerRadius: Float = 0f) {
    val shade = GradientDrawable().apply {
        setColor(0x14000000)
        this.cornerRadius = cornerRadius
    }
    pressEffectView.background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), shade)
        addState(intArrayOf(), ColorDrawable(0))
    }
    pressEffectView.isDuplicateParentStateEnabled = true
    pressEffectView.isClickable = false
    targetView.refreshDrawableState()
}

/** Shows [text] as a card's status label. */
fun TextView.bindText(text: String) {
    this.text = text
}
