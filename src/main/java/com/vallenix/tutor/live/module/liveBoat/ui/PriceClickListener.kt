package com.vallenix.tutor.live.module.liveBoat.ui

import android.view.View

/**
 * A tap on the pay-now bar pays the pending order it shows.
 */
class PriceClickListener(private val priceBarView: PriceBarView, private val orderId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        priceBarView.listener.onClickPayNow(orderId)
    }
}
