/*
 * Drives the screenshot flow for a ScreenCaptureView. A button click asks the view to check
 * permission, then either reports a full disk or launches captureScreen. The capture coroutine
 * shows loading, prepares the view, waits the view's delay, captures the registered video
 * providers, and then restores the view and shows the result. A successful capture is logged with
 * episodeId. attach reads the room config and hides the button for replays, and detach clears the
 * providers.
 */
package com.vallenix.tutor.live.module.capture

import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.elmedor.android.common.util.DeviceUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScreenCapturePresenter: BaseCoroutineP<ScreenCaptureView>() {


    companion object {
        private const val CAPTURE_SCREEN_SUCCESS_URL = "largeLive/appScreenshot"
    }

    /**
     * A set, so a provider registered twice is kept once.
     */
    private val videoViewProviders = hashSetOf<CaptureStateListener>()
    var episodeId: Int = 0

    private fun captureScreen() = launch {
        v?.showLoading()
        v?.prepareCapture()
        // Gives the prepared UI time to appear before the capture.
        v?.let { delay(it.getDelayMillis()) }
        // Null if the view detached during the delay; then no result is shown or logged.
        val captureSuccess = v?.captureVideoViews(videoViewProviders)
        v?.finishPreparing()
        v?.hideLoading()
        captureSuccess?.let {
            v?.showCaptureResult(it)
            if (it) {
                FrogLogger.logParam("lessonId", episodeId)
                FrogLogger.logEvent(CAPTURE_SCREEN_SUCCESS_URL)
            }
        }
    }


    fun addVideoViewProvider(vararg videoViewProviders: CaptureStateListener) {
        if (videoViewProviders.isNotEmpty()) {
            this.videoViewProviders.addAll(videoViewProviders)
        }
    }

    override fun detach() {
        videoViewProviders.clear()
        super.detach()
    }

    fun onCaptureBtnClick() {
        v?.run {
            checkPermissionAndCapture {
                if (DeviceUtils.isDiskFull()) {
                    v?.showCaptureError()
                } else {
                    captureScreen()
                }
            }
        }
    }

    override fun attach(view: ScreenCaptureView) {
        super.attach(view)
        // Copied at attach so success logs carry the current lesson.
        episodeId = roomInterface.roomConfig.episodeId
        v?.setCaptureButtonVisible(!roomInterface.roomConfig.replay)
    }

    override fun getViewClass(): Class<ScreenCaptureView> {
        return ScreenCaptureView::class.java
    }

}
