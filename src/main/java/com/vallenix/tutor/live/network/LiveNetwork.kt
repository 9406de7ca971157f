package com.vallenix.tutor.live.network

import javax.net.ssl.SSLSocketFactory

/** The live classroom's network settings, as the host app provides them. */
interface LiveNetwork {

    interface Config {
        fun getSslSocketFactory(): SSLSocketFactory?

        fun getUserAgent(): String
    }
}
