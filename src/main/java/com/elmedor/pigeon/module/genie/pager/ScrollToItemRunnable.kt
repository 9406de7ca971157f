package com.elmedor.pigeon.module.genie.pager

/** Runs after the jump to an off-screen row: centres it once it is laid out. */
class ScrollToItemRunnable(private val view: GeniePagerItemView, private val index: Int) : Runnable {
    override fun run() {
        view.smoothScrollToCenter(index, true)
    }
}
