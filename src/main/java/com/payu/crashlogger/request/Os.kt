package com.payu.crashlogger.request

/**
 * @suppress
 */

data class Os(
    val build: String,
    val kernel_version: String,
    val name: String,
    val version: String
)
