package com.payu.crashlogger.request

/**
 * @suppress
 */

data class Contexts(
    val app: App,
    val device: DeviceInfo,
    val os: Os,
)
