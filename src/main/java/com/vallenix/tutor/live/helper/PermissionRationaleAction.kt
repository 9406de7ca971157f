package com.vallenix.tutor.live.helper

import android.Manifest
import android.app.Activity

/**
 * What follows the microphone rationale: on consent the permission is requested (code 100, the
 * audio request), else the settings tip shows and the request counts as denied.
 */
class PermissionRationaleAction(
    private val callback: PermissionHelper.PermissionCallback,
    private val activity: Activity,
    val tip: String,
    private val settingTip: String
) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        if (agreed) {
            PermissionHelper.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), callback, 100)
        } else {
            PermissionHelper.showPermissionTip(activity, null, settingTip, null)
            callback.onPermissionDenied()
        }
    }
}
