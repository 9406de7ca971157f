package com.vallenix.tutor.live.permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * One permission request of the room: the permissions held already run onGranted; else the system
 * is asked, and this try counts as denied (the user tries again once granted).
 */
class PermissionRequest2(private val activity: FragmentActivity) {
    private val permissions = ArrayList<String>()
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null

    fun addPermission(permission: String) {
        permissions.add(permission)
    }

    fun request() {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted?.invoke()
        } else {
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_CODE)
            onDenied?.invoke()
        }
    }

    companion object {
        private const val REQUEST_CODE = 102
    }
}
