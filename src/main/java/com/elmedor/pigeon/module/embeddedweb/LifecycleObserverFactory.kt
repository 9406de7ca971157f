/*
 * Supplies a new EmbeddedWebViewLifecycleObserver for the given view on every invocation.
 */
package com.elmedor.pigeon.module.embeddedweb

class LifecycleObserverFactory(
    val view: EmbeddedWebView,
) : () -> Any {

    override fun invoke(): Any {
        return EmbeddedWebViewLifecycleObserver(view)
    }
}
