package com.vallenix.tutor.live.module.capture

import com.vallenix.tutor.live.common.mvp.MvpView

/** The room's screenshot: its button, the loading while capturing, the result and the permission step. */
interface ScreenCaptureView : MvpView {
    fun showLoading()

    fun hideLoading()

    /** Shows the floating bars, so that they are in the capture. */
    fun prepareCapture()

    /** How long the floating bars get to show before the capture. */
    fun getDelayMillis(): Long

    /** Captures the screen with the providers' video frames drawn in and saves it; false when it fails. */
    suspend fun captureVideoViews(views: Set<CaptureStateListener>): Boolean

    fun finishPreparing()

    fun showCaptureResult(isSuccess: Boolean)

    fun showCaptureError()

    fun checkPermissionAndCapture(onSuccess: () -> Unit)

    fun setCaptureButtonVisible(isVisible: Boolean)
}
