package com.elmedor.pigeon.module.webview.webpack

import java.lang.ref.WeakReference

/**
 * A page waiting for [pack]; its listener is held weakly so a closed page is not kept alive.
 */
class PendingRequest(val listenerRef: WeakReference<WebPackListener>, val pack: WebPack)
