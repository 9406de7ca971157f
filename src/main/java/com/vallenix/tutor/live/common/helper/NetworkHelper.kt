package com.vallenix.tutor.live.common.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.elmedor.android.common.util.AppContext

/**
 * The device's network as the live room needs it: whether it is up, whether it is the mobile
 * network, and its type number for the engine's config (Android's network type, -1 when offline).
 */
object NetworkHelper {

    @Suppress("DEPRECATION")
    private fun activeNetwork(): NetworkInfo? =
        (AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    @JvmStatic
    fun isNetworkAvailable(): Boolean = activeNetwork()?.isConnected == true

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isMobileNetwork(): Boolean = activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE } == true

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getNetworkType(): Int = activeNetwork()?.takeIf { it.isConnected }?.type ?: -1

    /** Registers the app-wide receiver that tells the listener of each change of the connection. */
    @JvmStatic
    fun initNetworkReceiver(listener: com.vallenix.tutor.live.helper.NetworkChangeNotifyHelper.NetworkListener) {
        com.vallenix.tutor.live.helper.NetworkChangeNotifyHelper(AppContext.context, listener).start()
    }
}
