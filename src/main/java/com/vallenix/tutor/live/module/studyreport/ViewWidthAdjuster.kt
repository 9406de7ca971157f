/*
 * Before first draw, sets the view's width to its height and shifts it left by its current width.
 */
package com.vallenix.tutor.live.module.studyreport

import android.view.View

class ViewWidthAdjuster(private val view: View) : Runnable {
    override fun run() {
        val layoutParams = view.layoutParams.apply {
            this.width = (view.height * 1.0f).toInt()
        }
        view.layoutParams = layoutParams
        view.translationX = -view.width.toFloat()
    }
}
