package com.elmedor.pigeon.module.webview.webpack

import android.os.Bundle
import com.elmedor.pigeon.common.model.BaseData

/**
 * Use for open web page with zipped resource.
 *
 * @param name      zip resource name.
 * @param version   zip resource version.
 * @param title     title of the web page.
 * @param url       alternative url of the resource.
 */
data class WebPack(
    val title: String = "",
    val name: String = "",
    val version: String = "",
    val url: String? = "",
    val query: String = "",
) : BaseData() {

    /**
     * The zip resource directory name, like `name-version`.
     */
    val resourceDirName: String
        get() = "$name-$version"

    /**
     * The zip resource file name, like `name-version.zip`.
     */
    val zipResourceFileName: String
        get() = "$resourceDirName.zip"

    /**
     * Data-class equality covers all five fields. The downloader relies on it to match requests to
     * a finished pack.
     */
    companion object {
        @JvmStatic
        fun fromZippedWebViewResource(resource: ZippedWebViewResource): WebPack {
            // Title and query keep their defaults. Such a pack is not equal to one with the same
            // name and version but a non-empty title or query.
            return WebPack(name = resource.name, version = resource.version, url = resource.url)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): WebPack {
            // Absent keys and null values both fall back to empty strings.
            return WebPack(
                title = bundle.getString("title", ""),
                name = bundle.getString("name", ""),
                version = bundle.getString("version", ""),
                url = bundle.getString("url", ""),
                query = bundle.getString("query", ""),
            )
        }
    }
}
