package com.elmedor.pigeon.infra.permission

import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import r.j.k.a
import r.r.m

class AppSettingsStopObserver(
        private val host: PermissionsHelper,
        private val request: PermissionRequest,
        private val callback: (granted: Boolean) -> Unit
) : LifecycleEventObserver {
    /**
     * Only ON_STOP counts, and the observer removes itself before checking, so later stops do not
     * run it again.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_STOP) {
            return
        }
        host.fragment.lifecycle.removeObserver(this)
        m.a(host.fragment).e {
            // Granted only if every requested permission is granted; an empty list counts as
            // granted.
            val granted = request.permissions.all {
                a.a(host.fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
            callback.invoke(granted)
        }
    }
}
