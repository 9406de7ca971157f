package com.elmedor.pigeon.infra.permission

import android.content.Context

/** Guides the user to the app's settings page after a permission was denied for good. */
object PermissionGuide {

    @JvmStatic
    fun showSettingsDialog(context: Context, callback: ((Boolean) -> Unit)?) =
        PermissionHelper.showPermissionDeniedDialog(context, callback)
}
