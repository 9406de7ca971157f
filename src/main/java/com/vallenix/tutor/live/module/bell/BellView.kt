package com.vallenix.tutor.live.module.bell

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.interfaces.IStage

/**
 * The class bell as its presenter drives it.
 */
interface BellView : MvpView {
    fun showPlayingBell(type: IStage.StageType?)

    fun dismissPlayingBell()

    fun onDestroy()
}
