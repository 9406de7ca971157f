package com.valdano.intent.sdk.api

/**
 * An installed app that can take the payment: package, label and version code.
 */
data class AppDetails(val packageName: String, val appName: String, val version: Long)
