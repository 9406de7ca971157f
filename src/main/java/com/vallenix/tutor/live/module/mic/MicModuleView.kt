/*
 * Implements the mic view for an Android activity: it shows toasts for mic on, mic off and bans,
 * inflates a mic-on status strip on demand, and asks for audio or camera permission. Permission
 * results go back through the onGranted and onDenied lambdas passed in. The request codes used
 * here (100 for audio, 101 for camera) are the same ones showPermissionDeniedTip maps to its tips.
 * Showing the mic-on strip posts a delayed hide on the main-thread handler, so destroy must be
 * called to drop that pending hide when the view goes away.
 */
package com.vallenix.tutor.live.module.mic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveMicOnStatusBinding
import com.vallenix.tutor.live.helper.PermissionHelper
import com.vallenix.tutor.live.helper.PermissionRationaleAction
import com.vallenix.tutor.live.permission.PermissionChecker
import com.vallenix.tutor.live.permission.PermissionRequester
import com.vallenix.tutor.live.permission.PermissionState
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import java.io.IOException

class MicModuleView(
    val rootView: View,
    val activity: Activity
) : MicView {

    /**
     * Built on first access. It inflates the view stub if the stub is still in the hierarchy;
     * otherwise it looks up the container that was already inflated. missingId follows the child
     * lookups, so the thrown exception names whichever of the icon or the text view is missing
     * first. The root must be a LinearLayout or the cast fails.
     */
    val binding: LiveMicOnStatusBinding by lazy {
        val stub: ViewStub? = rootView.findViewById(ViewIds.selfMicOnViewStub)
        val root = stub?.inflate() ?: rootView.findViewById<View>(ViewIds.selfMicOnContainer)
        var missingId = ViewIds.micOnIcon
        val micOnIcon: ImageView? = ViewBindings.findChildViewById(root, missingId)
        if (micOnIcon != null) {
            missingId = ViewIds.micOnTextView
            val micOnText: TextView? = ViewBindings.findChildViewById(root, missingId)
            if (micOnText != null) {
                return@lazy LiveMicOnStatusBinding(root as LinearLayout, micOnIcon, micOnText)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Created lazily on the main looper. In this class it holds only the delayed hide posted by
     * showMicOn, and destroy clears it.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val context = rootView.context

    override fun getContext(): Context = context

    override fun onCancelMicByBan() {
        ToastUtils.showToast(ResourceUtils.getString(StringResourceIds.live_cancel_mic_by_ban))
    }

    override fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun requestAudioPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        val callback = object : PermissionHelper.PermissionCallback() {
            override fun onPermissionDenied() {
                onDenied.invoke()
            }

            override fun onPermissionGranted() {
                onGranted.invoke()
            }
        }
        val tip = ResourceUtils.getString(StringResourceIds.live_permission_no_audio_permission)
        val settingTip = ResourceUtils.getString(StringResourceIds.live_record_permission_hint)
        // When direct requests are allowed, the system dialog is shown with code 100, which
        // showPermissionDeniedTip maps to the audio tip. Otherwise the flow goes through the
        // rationale action, which carries both tip strings.
        if (PermissionChecker.canRequestDirectly()) {
            PermissionHelper.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), callback, 100)
        } else {
            val rationaleAction = PermissionRationaleAction(callback, activity, tip, settingTip)
            // the rationale is only requested once; afterwards the action runs right away
            if (PermissionState.rationaleShown) {
                rationaleAction.invoke(true)
            } else {
                // The flag is set before the request starts, so a second call made while the first
                // rationale is still pending goes straight to invoke.
                PermissionState.rationaleShown = true
                PermissionRequester(activity).request(rationaleAction)
            }
        }
    }

    override fun showPermissionDeniedTip(requestCode: Int) {
        val tip: String
        // Only codes 100 (audio) and 101 (camera) produce a tip; any other code returns without
        // showing anything.
        if (requestCode != 100) {
            if (requestCode != 101) {
                return
            }
            tip = ResourceUtils.getString(StringResourceIds.live_permission_tip_camera)
        } else {
            tip = ResourceUtils.getString(StringResourceIds.live_permission_tip_audio)
        }
        PermissionHelper.showPermissionTip(activity, null, tip, null)
    }

    override fun requestCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        val callback =object : PermissionHelper.PermissionCallback() {
            override fun onPermissionDenied() {
                onDenied.invoke()
            }

            override fun onPermissionGranted() {
                onGranted.invoke()
            }

        }
        // Unlike audio, camera always goes straight to the system request with code 101 and has no
        // rationale step.
        PermissionHelper.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            callback,
            101
        )
    }

    override fun showMicOff(type: MicSubType) {
        // Audio and the two video subtypes get different toasts; any other subtype shows nothing.
        if (type == MicSubType.AUDIO) {
            ToastUtils.showToastRes(StringResourceIds.live_mic_off)
        } else if (type == MicSubType.GROUP_VIDEO || type == MicSubType.VIDEO) {
            ToastUtils.showToastRes(StringResourceIds.live_video_mic_off)
        }
    }

    override fun showMicOn(type: MicSubType) {
        // For the audio or video subtypes, the icon and text are swapped before the strip is
        // shown. Any other subtype keeps the icon and text set last, but the strip is still shown,
        // hidden and vibrated.
        if (type == MicSubType.AUDIO) {
            binding.micOnIcon.setImageResource(DrawableResources.live_audio_mic_on_icon)
            binding.micOnTextView.text = ResourceUtils.getString(StringResourceIds.live_mic_on)
        } else if (type == MicSubType.GROUP_VIDEO || type == MicSubType.VIDEO) {
            binding.micOnIcon.setImageResource(DrawableResources.live_video_mic_on_icon)
            binding.micOnTextView.text = ResourceUtils.getString(StringResourceIds.live_video_mic_on)
        }
        // hide the mic-on hint again after two seconds
        mainHandler.postDelayed({
            binding.root.visibility = View.GONE
        }, 2000L)
        binding.root.visibility = View.VISIBLE
        try {
            // Vibrates for 200 ms. From API 26 it uses VibrationEffect with the default amplitude,
            // and below that the older duration overload. If the vibrator service is missing, the
            // vibration is skipped.
            val vibrator = rootView.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(200L)
                }
            }
        } catch (e: IOException) {
            Logger2.tag("MicModuleView")
            Logger2.error(IllegalStateException("vibrateOnMic", e), "")
        }
    }
}
