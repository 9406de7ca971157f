package com.elmedor.android.common.helper

import android.os.Build
import com.elmedor.android.common.util.AppContext

/** The store the app was installed from, sent with API calls as "vendor"; "" when unknown. */
object VendorHelper {
    @JvmStatic
    fun getVendor(): String {
        val context = AppContext.context ?: return ""
        val pm = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            runCatching { pm.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull()
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(context.packageName)
        }
        return installer.orEmpty()
    }
}
