package com.elmedor.pigeon.module.flutter

import com.idlefish.flutterboost.FlutterBoost
import io.flutter.embedding.engine.FlutterEngine

/**
 * Told by FlutterBoost when its engine has started: from then on pages open at once, and the page
 * that [FlutterPageLauncher.openPage] kept while waiting is opened now.
 */
class FlutterPageListener : FlutterBoost.Callback {

    override fun onStart(engine: FlutterEngine) {
        FlutterPageLauncher.ready = true
        val pending = FlutterPageLauncher.callback
        FlutterPageLauncher.callback = null
        pending?.invoke()
    }
}
