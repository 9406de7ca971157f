package com.vallenix.tutor.live.module.playvideo

import android.view.View
import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * The course video in the room as its presenter drives it.
 */
interface PlayVideoUi : MvpView {
    fun getRenderView(): View

    fun showLoading()

    fun showVideo()

    fun hideVideo()
}
