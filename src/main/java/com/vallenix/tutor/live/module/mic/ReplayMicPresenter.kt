/*
 * Mic presenter for replays: engine events arrive through a lazily built ReplayControllerCallback,
 * and before room info is handled every sub-presenter is deactivated and none is current.
 */
package com.vallenix.tutor.live.module.mic

import androidx.core.util.forEach
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.ReplayEngineListener

class ReplayMicPresenter : BaseMicPresenter<MvpView, ReplayMicCallback>() {

    val replayControllerCallback: ReplayEngineListener by lazy { ReplayControllerCallback(this) }

    override fun beforeHandleRoomInfo() {
        subPresenters.forEach { _, c -> c.setActive(false) }
        currentPresenter = null
    }

    override fun getViewClass(): Class<MvpView> {
        return MvpView::class.java
    }
}
