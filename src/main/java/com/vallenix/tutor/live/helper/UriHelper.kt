package com.vallenix.tutor.live.helper

import android.net.Uri
import com.elmedor.common.log.Logger2

/**
 * Adds query parameters to the live room's page urls.
 */
object UriHelper {

    /**
     * Blank urls come back unchanged; a key that is already there is added a second time.
     */
    @JvmStatic
    fun appendQueryParams(originUrl: String, params: Map<String, String>): String {
        if (originUrl.isBlank()) {
            Logger2.tag("UriHelper")
            Logger2.debug("appendQueryParams with empty url")
            return originUrl
        }
        return try {
            val builder = Uri.parse(originUrl).buildUpon()
            for ((key, value) in params) {
                builder.appendQueryParameter(key, value)
            }
            builder.build().toString()
        } catch (e: UnsupportedOperationException) {
            Logger2.tag("UriHelper")
            Logger2.error(e, "originUrl=$originUrl")
            originUrl
        }
    }

    /** The uri an image url is loaded from; null for a blank url. */
    @JvmStatic
    fun buildImageUrl(url: String): Uri? = if (url.isBlank()) null else Uri.parse(url)
}
