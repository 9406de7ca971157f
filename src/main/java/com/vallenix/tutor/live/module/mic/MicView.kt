package com.vallenix.tutor.live.module.mic

import android.content.Context
import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * The mic state the user sees: own mic on or off, the ban tip and the permission requests.
 */
interface MicView : MvpView {
    fun getContext(): Context

    fun onCancelMicByBan()

    fun destroy()

    fun requestAudioPermission(onGranted: () -> Unit, onDenied: () -> Unit)

    fun showPermissionDeniedTip(requestCode: Int)

    fun requestCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit)

    fun showMicOff(type: MicSubType)

    fun showMicOn(type: MicSubType)
}
