/*
 * Toast payload from JavaScript; message defaults to an empty string.
 */
package com.elmedor.pigeon.module.embeddedweb

data class ToastBean(
    val message: String = "",
): JsBridgeBean()
