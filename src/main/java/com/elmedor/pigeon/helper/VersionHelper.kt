package com.elmedor.pigeon.helper

import com.elmedor.android.common.helper.AppInfo
import com.elmedor.pigeon.model.common.app.VersionInfo

/** The latest version fetched at start, and which in-app update it calls for. */
object VersionHelper {
    @JvmField
    var latestVersionInfo: VersionInfo? = null

    /**
     * 1 (immediate) when this version is older than the minimum, 0 (flexible) when a newer one
     * exists, -1 when this is the latest.
     */
    @JvmStatic
    fun getUpdateType(versionInfo: VersionInfo): Int {
        val installed = AppInfo.getVersionName()
        return when {
            !versionInfo.minimum.isNullOrBlank() && VersionInfo.versionCompare(installed, versionInfo.minimum) < 0 -> 1
            !versionInfo.current.isNullOrBlank() && VersionInfo.versionCompare(installed, versionInfo.current) < 0 -> 0
            else -> -1
        }
    }
}
