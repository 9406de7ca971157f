package com.elmedor.ga

import android.os.Bundle
import com.elmedor.common.log.Logger2

/** Parameters of one analytics event, as the event bundle. */
interface GaParams {
    fun toBundle(): Bundle
}

/** Purchase parameters: the amount paid, its tax, and the order. */
data class PurchaseParams(val price: String, val tax: String, val orderId: Int) : GaParams {
    override fun toBundle(): Bundle = purchaseBundle(price, tax, orderId)
}

data class EcommercePurchaseParams(val price: String, val tax: String, val orderId: Int) : GaParams {
    override fun toBundle(): Bundle = purchaseBundle(price, tax, orderId)
}

private fun purchaseBundle(price: String, tax: String, orderId: Int) = Bundle().apply {
    putString("value", price)
    putString("tax", tax)
    putString("transaction_id", orderId.toString())
}

/**
 * Analytics events. No analytics service is linked into this build, so each event goes to the
 * app's log (and so to the uploaded log store).
 */
object GaLogger {
    @JvmStatic
    fun logEvent(name: String, params: GaParams) {
        Logger2.tag("GaLogger").info("$name ${params.toBundle()}")
    }

    /** An event with no or plain [params]. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        Logger2.tag("GaLogger").info("$name ${params ?: ""}")
    }
}
