package com.elmedor.android.common.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.util.AppContext

/** State of the device's network; [networkReceiver] keeps [networkType] current. */
object NetworkHelper {

    @JvmField
    var networkReceiver: BroadcastReceiver? = null

    /** "wifi", "mobile", other type names in lower case, or "none"; null until first read. */
    @JvmField
    var networkType: String? = null

    private fun activeNetwork(): NetworkInfo? {
        val cm = AppContext.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo
    }

    @JvmStatic
    fun updateNetworkType() {
        val info = activeNetwork()
        networkType = if (info == null || !info.isConnected) "none" else info.typeName.lowercase()
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = activeNetwork()?.isConnected == true

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isWifi(): Boolean = activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    /** Offline-cache downloads run whenever there is a network. */
    @JvmStatic
    fun isDownloadAllowed(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isDebugEnabled(): Boolean = Config.isDebug()
}
