package com.elmedor.pigeon.module.userCenter.account.avatar

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * The camera permission check of ModifyAvatarFragment, as PermissionsDispatcher writes it for the
 * fragment's @NeedsPermission method; the answer comes back under request code 1.
 */
object AvatarPermissionHelper {
    @JvmField
    val PERMISSION_OPEN_CAMERA = arrayOf(Manifest.permission.CAMERA)

    @JvmStatic
    fun openCameraWithPermissionCheck(fragment: ModifyAvatarFragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PERMISSION_OPEN_CAMERA)) {
            fragment.openCamera()
        } else {
            fragment.requestPermissions(PERMISSION_OPEN_CAMERA, 1)
        }
    }
}
