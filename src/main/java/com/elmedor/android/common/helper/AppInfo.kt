package com.elmedor.android.common.helper

import android.content.pm.PackageManager
import com.elmedor.android.common.util.AppContext

/** Name and version of the installed app. */
object AppInfo {

    @JvmStatic
    val instance: AppInfo
        get() = this

    /** A subtitle the host may set for screens that show one; null means none. */
    @JvmStatic
    var subtitle: String? = null

    @JvmStatic
    fun getVersionName(): String {
        val context = AppContext.context ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun versionName(): String = getVersionName()

    @JvmStatic
    fun getAppName(): String {
        val context = AppContext.context ?: return ""
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
