package com.elmedor.pigeon.infra.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks a fragment's permissions by group. Create it while the fragment is created (a field): it
 * registers the request with the fragment. The callback gets whether every permission of the group
 * is granted; when the system no longer asks (denied for good), the user is offered the settings
 * page and the answer comes when they return from it.
 */
class YYPermissionsHelper(val fragment: Fragment) {

    private var pending: Pair<PermissionGroup2, (Boolean) -> Unit>? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val (group, callback) = pending ?: return@registerForActivityResult
        pending = null
        if (result.isNotEmpty() && result.values.all { it }) {
            callback(true)
            return@registerForActivityResult
        }
        val askAgain = group.permissions().any { fragment.shouldShowRequestPermissionRationale(it) }
        val context = fragment.context
        if (askAgain || context == null) {
            callback(false)
            return@registerForActivityResult
        }
        PermissionGuide.showSettingsDialog(context) { toSettings ->
            if (toSettings) {
                fragment.lifecycle.addObserver(AppSettingsStopObserver(this, group, callback))
            } else {
                callback(false)
            }
        }
    }

    fun isGranted(group: PermissionGroup2): Boolean = group.permissions().all {
        ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun request(group: PermissionGroup2, callback: (Boolean) -> Unit) {
        if (isGranted(group)) {
            callback(true)
            return
        }
        pending = group to callback
        launcher.launch(group.permissions())
    }
}
