package com.elmedor.pigeon.infra.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.util.ResourceUtils
import java.io.File

/**
 * Permission chores: the dialog shown after a permission was denied (it offers the app's settings
 * page), opening that page, and handing a file to another app through the app's file provider.
 */
object PermissionHelper {

    /** The file provider's authority, declared in the manifest. */
    @JvmStatic
    fun fileProviderAuthority(context: Context): String = context.packageName + ".fileprovider"

    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, fileProviderAuthority(context), file)

    /** From Android 7 a file goes out as a content uri; before, as a file uri. */
    @JvmStatic
    fun getFileUriByPermissions(context: Context, file: File): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getUriForFile(context, file) else Uri.fromFile(file)

    /**
     * Opens this app's page in the system settings; callback gets whether the page could be
     * opened.
     */
    @JvmStatic
    fun openAppDetailSettingPage(context: Context, callback: ((Boolean) -> Unit)?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val opened = try {
            context.startActivity(intent)
            true
        } catch (e: RuntimeException) {
            false
        }
        callback?.invoke(opened)
    }

    /**
     * Tells that a permission is needed (with what it is used for, when given) and offers the
     * settings page. callback gets true when the user goes to the settings, false on cancel.
     */
    @JvmStatic
    fun showPermissionDeniedDialog(
        context: Context,
        group: PermissionGroup2?,
        usage: String?,
        callback: ((Boolean) -> Unit)?
    ) {
        val rationale = ResourceUtils.getString(PermissionStrings.tutor_permission_rationale)
        DialogBuilder(context)
            .setMessage(if (usage.isNullOrEmpty()) rationale else usage + "\n" + rationale)
            .setPositiveButton(ResourceUtils.getString(PermissionStrings.tutor_ok)) { _, _ ->
                openAppDetailSettingPage(context, null)
                callback?.invoke(true)
            }
            .setNegativeButton(ResourceUtils.getString(PermissionStrings.tutor_cancel)) { _, _ ->
                callback?.invoke(false)
            }
            .setCancelable(false)
            .show()
    }

    @JvmStatic
    fun showPermissionDeniedDialog(context: Context, callback: ((Boolean) -> Unit)?) =
        showPermissionDeniedDialog(context, null, null, callback)

    @JvmStatic
    fun openAppSettings(context: Context) = openAppDetailSettingPage(context, null)

    @JvmStatic
    fun showDeniedDialog(context: Context, callback: ((Boolean) -> Unit)?) =
        showPermissionDeniedDialog(context, null, null, callback)
}
