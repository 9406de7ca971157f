package com.vallenix.tutor.live.module.liveBoat.ui

import android.view.View

/**
 * Slides the pay-now bar in once its first layout is done.
 */
class PriceBarLayoutChangeListener(private val priceBarView: PriceBarView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        priceBarView.animateSlide(false)
    }
}
