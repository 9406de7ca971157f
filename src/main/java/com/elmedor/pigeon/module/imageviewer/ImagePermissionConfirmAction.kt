/*
 * Dialog confirm callback that asks the fragment's permissions helper for camera access and runs
 * onGranted through PermissionGrantCallback.
 */
package com.elmedor.pigeon.module.imageviewer

import android.content.DialogInterface
import com.elmedor.pigeon.infra.permission.PermissionGroup2

class ImagePermissionConfirmAction(
    val fragment: ImageFetchFragment,
    val onGranted: () -> Unit
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        fragment.permissionsHelper.request(
            PermissionGroup2.Camera.instance,
            PermissionGrantCallback(onGranted)
        )
    }
}
