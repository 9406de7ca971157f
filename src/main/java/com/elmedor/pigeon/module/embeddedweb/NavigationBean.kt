/*
 * Navigation payload from JavaScript; both fields default to empty strings.
 */
package com.elmedor.pigeon.module.embeddedweb

data class NavigationBean(
    val title: String = "",
    val url: String = "",
): JsBridgeBean()
