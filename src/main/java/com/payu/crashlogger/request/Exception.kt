package com.payu.crashlogger.request

/**
 * @suppress
 */

data class Exception(
    val values: MutableList<ExceptionEntry>
)
