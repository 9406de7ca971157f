/*
 * Exposes a replay engine listener that is created on first access and bound to this presenter,
 * which uses a plain MvpView.
 */
package com.vallenix.tutor.live.module.engineconnect

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.ReplayEngineListener

class ReplayEngineConnectivityPresenter : BaseP<MvpView>() {
    val replayControllerCallback: ReplayEngineListener by lazy {
        ReplayEngineConnectivityCallback(this)
    }

    override fun getViewClass(): Class<MvpView> = MvpView::class.java
}
