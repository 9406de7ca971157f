package com.elmedor.pigeon.module.embeddedweb

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the screen that shows an [EmbeddedWebView]: the page hears when the screen is shown and
 * left, and the web view is released with the screen.
 */
class EmbeddedWebViewLifecycleObserver(private val view: EmbeddedWebView) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        view.binding.browserView.onResume()
        view.notifyVisibility(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        view.notifyVisibility(false)
        view.binding.browserView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        view.binding.browserView.destroy()
    }
}
