/*
 * Carries out the Android side of screen capture: loading and error dialogs, result toasts, the
 * storage-permission check and the screenshot itself. captureVideoViews takes a bitmap of view on
 * the Default dispatcher and switches to Main to collect TextureViews from the providers. It then
 * draws each one's current frame onto that bitmap at the view's capture rectangle and saves the
 * result. prepareCapture and finishPreparing show and hide the host's floating view around the
 * capture. setCaptureButtonVisible wires the button to the presenter and registers it with the
 * host.
 */
package com.vallenix.tutor.live.module.capture

import android.Manifest
import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.view.TextureView
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.helper.DialogHelper
import com.vallenix.tutor.live.helper.PermissionCallback
import com.vallenix.tutor.live.helper.ToastOnDenied
import com.vallenix.tutor.live.helper.captureBitmap
import com.vallenix.tutor.live.helper.saveBitmap
import com.vallenix.tutor.live.permission.PermissionRequest2
import com.vallenix.tutor.live.ui.FloatingViewHost
import com.elmedor.android.common.dialog.DialogUtil
import com.elmedor.android.common.extension.captureRect
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenCaptureViewImpl(
    private val activity: FragmentActivity,
    private val view: View,
    private val host: FloatingViewHost,
    private val presenter: ScreenCapturePresenter,
) : ScreenCaptureView {
    private var loadingDialog: Dialog? = null
    private val episodeId = host.episodeId
    private val captureButton: View? by lazy {
        view.findViewById<View>(ViewIds.live_screenshot)
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun showCaptureResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.show(StringResourceIds.live_capture_success_check_in_gallery)
        } else {
            ToastUtils.show(StringResourceIds.live_capture_fail)
        }
    }

    override fun showCaptureError() {
        // No dialog is built for an activity that is finishing.
        if (activity.isFinishing) {
            return
        }
        val dialog = DialogHelper.newBuilder(activity)
        dialog.setTitle(ResourceUtils.getString(StringResourceIds.live_cannot_capture_title))
        dialog.setMessage(ResourceUtils.getString(StringResourceIds.live_disk_full_clean_up_try_again))
        dialog.setCancelable(true)
        dialog.setPositiveButton({ it.dismiss() })
        dialog.show()
    }

    override fun showLoading() {
        if (activity.isFinishing) {
            return
        }
        // Any earlier progress dialog is dismissed first, so only one dialog is held; the new one
        // cannot be cancelled by the user.
        loadingDialog?.dismiss()
        loadingDialog = DialogUtil.showProgress(activity, "", cancelable = false)
    }

    override fun prepareCapture() {
        host.showFloatingView()
    }
    override suspend fun captureVideoViews(views: Set<CaptureStateListener>) = withContext(Dispatchers.Default) {
        // Returns false when the base screenshot cannot be taken.
        val source = activity.captureBitmap(view) ?: return@withContext false
        // With no providers, the plain screenshot is saved as is.
        if (views.isEmpty()) {
            return@withContext source.saveBitmap()
        }
        // The canvas draws straight into source, so frames composited below end up in the saved
        // bitmap.
        val canvas = Canvas(source)
        // Texture views are collected on the main thread
        val textureViews = withContext(Dispatchers.Main) {
            val textureViews = ArrayList<TextureView>()
            views.forEach { provider ->
                provider.getVideoViews()?.forEach { view ->
                    if (view is TextureView) {
                        // Only TextureViews are composited, and other view types returned by
                        // providers are skipped.
                        textureViews.add(view as TextureView)
                    }
                }
            }
            textureViews
        }

        // A view with no frame available (a null bitmap) is skipped.
        textureViews.forEach { textureView ->
            val temp = textureView.bitmap ?: return@forEach
            val dest = textureView.captureRect()
            // The whole frame is scaled into dest, so it fits the view's on-screen area whatever
            // its pixel size.
            canvas.drawBitmap(temp, Rect(0, 0, temp.width, temp.height), dest, null)
            temp.recycle()
        }
        // The result of the save is the Boolean the presenter shows.
        source.saveBitmap()
    }

    override fun finishPreparing() {
        host.hideFloatingView()
    }

    override fun checkPermissionAndCapture(onSuccess: () -> Unit) {
        if (activity.isFinishing) {
            return
        }
        val errorHint = ResourceUtils.getString(StringResourceIds.live_capture_fail)
        // From API 29 (Q) no storage permission is requested. Below that, a denial shows the
        // capture-fail text as a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onSuccess()
        } else {
            PermissionRequest2(activity).apply {
                addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                onDenied = ToastOnDenied(errorHint)
                onGranted = PermissionCallback(onSuccess)
            }.request()
        }
    }


    /**
     * Hiding sets the button GONE. Showing leaves its current visibility, sets the click handler
     * and adds it to host.attachedViews only once, even across repeated attaches.
     */
    override fun setCaptureButtonVisible(isVisible: Boolean) {
        if (!isVisible) {
            captureButton?.visibility = View.GONE
        } else {
            captureButton?.run {
                setOnClickListener { presenter.onCaptureBtnClick() }
                if (!host.attachedViews.contains(this)) {
                    host.attachedViews.add(this)
                }
            }
        }

    }
    /**
     * Read by the presenter as the wait between prepareCapture and the capture.
     */
    override fun getDelayMillis() = CAPTURE_DELAY_MILLIS

    companion object {
        /** Time for the floating bars to show before the capture. */
        private const val CAPTURE_DELAY_MILLIS = 300L
    }
}
