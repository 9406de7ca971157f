package com.vallenix.tutor.live.helper

/** The room entry that waited for the offline replay upgrade; run once the upgrade is done. */
class UpgradeDoneCallback(private val enter: (() -> Unit)?, val keyFrom: String) : Runnable {
    override fun run() {
        enter?.invoke()
    }
}
