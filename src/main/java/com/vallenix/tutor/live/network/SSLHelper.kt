package com.vallenix.tutor.live.network

/** Holds the SSL and user-agent settings that the live module's init installs. */
object SSLHelper {

    @JvmStatic
    var sslConfigProvider: LiveNetwork.Config? = null
}
