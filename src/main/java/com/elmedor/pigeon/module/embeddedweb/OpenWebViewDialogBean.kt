/*
 * Payload for opening a page in a dialog; url defaults to an empty string.
 */
package com.elmedor.pigeon.module.embeddedweb

data class OpenWebViewDialogBean(
    val url: String = "",
): JsBridgeBean()
