/*
 * Waits for the host fragment to stop, then detaches itself. When the fragment next resumes, it
 * checks whether every permission in the request is granted and reports that boolean to the
 * callback.
 */
package com.elmedor.pigeon.infra.permission

import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

class AppSettingsStopObserver(
        private val host: YYPermissionsHelper,
        private val request: PermissionGroup2,
        private val callback: (granted: Boolean) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_STOP) {
            return
        }
        // Removing the observer first means one instance runs its check at most once.
        host.fragment.lifecycle.removeObserver(this)
        // The block suspends until the fragment resumes, and it never runs if the fragment's
        // lifecycle is destroyed first.
        host.fragment.lifecycleScope.launchWhenResumed {
            // An empty permission list yields true.
            val granted = request.permissions().all {
                ContextCompat.checkSelfPermission(host.fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
            callback.invoke(granted)
        }
    }
}
