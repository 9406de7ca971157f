package com.elmedor.pigeon.module.home

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Shows [pressEffectView] while this view is pressed. */
@JvmName("bindOwnPressEffect")
fun View.bindPressEffect(pressEffectView: View) = bindPressEffect(this, pressEffectView)

/** Shows [pressEffectView] while [target] is pressed; the touch still reaches the target's click. */
@SuppressLint("ClickableViewAccessibility")
fun bindPressEffect(target: View, pressEffectView: View) {
    pressEffectView.visibility = View.INVISIBLE
    target.setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressEffectView.visibility = View.VISIBLE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressEffectView.visibility = View.INVISIBLE
        }
        false
    }
}
