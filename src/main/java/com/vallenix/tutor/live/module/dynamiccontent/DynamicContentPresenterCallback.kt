package com.vallenix.tutor.live.module.dynamiccontent

/** What the dynamic content view asks of its presenter. */
interface DynamicContentPresenterCallback {
    fun onReloadClick(resourceId: String)
}
