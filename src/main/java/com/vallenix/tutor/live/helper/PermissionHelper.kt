package com.vallenix.tutor.live.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The room's runtime permission requests. A permission already held is reported to the callback
 * at once; otherwise the system asks, and its answer reaches the room activity's
 * onRequestPermissionsResult with the request code.
 */
object PermissionHelper {

    abstract class PermissionCallback {
        abstract fun onPermissionGranted()

        abstract fun onPermissionDenied()
    }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: PermissionCallback, requestCode: Int) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    /** Tells that a permission is needed and offers the app's settings page. */
    @JvmStatic
    fun showPermissionTip(context: Context, title: String?, tip: String?, callback: ((Boolean) -> Unit)?) {
        com.elmedor.pigeon.infra.permission.PermissionHelper.showPermissionDeniedDialog(context, null, tip, callback)
    }
}
