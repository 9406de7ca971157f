/*
 * Live-class video presenter whose engine callback is created lazily from this presenter on first
 * access.
 */
package com.vallenix.tutor.live.module.playvideo

import com.vallenix.tutor.live.engine.LiveEngineCallback

class LivePlayVideoPresenter : PlayVideoPresenter() {
    private val liveControllerCallbackLazy = lazy { LivePlayVideoEngineListener(this) }

    val liveControllerCallback: LiveEngineCallback by liveControllerCallbackLazy
}
