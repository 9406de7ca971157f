package com.vallenix.tutor.live.module.liveBoat.quickpay

/**
 * How quick pay reaches the live boat that hosts it.
 */
interface QuickPayCallback {
    var courseType: String?

    fun onQuickPayVisibleChanged(visible: Boolean)

    fun onAllAnimationFinished(orderQuit: Boolean)

    fun jumpIfNeed(jumpUrl: String)

    fun jumpH5ForQuickPay()
}
