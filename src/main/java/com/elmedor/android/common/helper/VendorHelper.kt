package com.elmedor.android.common.helper

import android.os.Build
import com.elmedor.android.common.util.AppContext

/** The store that installed the app (its package name), sent with each request as "vendor". */
object VendorHelper {
    @JvmStatic
    fun getVendor(): String {
        val context = AppContext.context ?: return ""
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
        return installer ?: ""
    }
}
