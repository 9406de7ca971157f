package com.elmedor.pigeon.module.lessonoverview.overview.ui

/** Told when a sign of the scroll indicator is tapped: the page scrolls to [position]. */
fun interface ScrollIndicatorLocateListener {
    fun onLocate(position: Int)
}
