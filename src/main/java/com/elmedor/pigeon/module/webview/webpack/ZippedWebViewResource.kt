/*
 * Names, versions and locates a zipped web resource that WebPack.fromZippedWebViewResource copies
 * from.
 */
package com.elmedor.pigeon.module.webview.webpack

import com.elmedor.pigeon.common.model.BaseData

data class ZippedWebViewResource(
    val name: String = "",
    val version: String = "",
    val url: String? = "",
) : BaseData()
