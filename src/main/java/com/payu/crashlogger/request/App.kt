package com.payu.crashlogger.request

/**
 * @suppress
 */

data class App(
    val app_build: String,
    val app_identifier: String,
    val app_version: String
)
