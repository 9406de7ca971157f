/*
 * Builds URIs from a scheme and a value, and turns a query string into a map or a Bundle.
 * buildUris pairs each value with two schemes. parseBundle feeds a URI's encoded query through
 * parseQuery, which decodes keys and values as UTF-8.
 */
package com.elmedor.pigeon.infra.router

import android.net.Uri
import android.os.Bundle
import com.elmedor.common.log.Logger2
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object UriHelper2 {
    var uriHandler: ((Uri)->Unit)? = null
    fun buildUri(scheme: String, value: String): Uri {
        return Uri.parse("$scheme://$value")
    }

    @JvmStatic
    fun buildUris(vararg values: String) = arrayOfNulls<Uri>(values.size * 2).apply {
        values.forEachIndexed { index, it ->
            set(index * 2, buildUri("native", it))
            set(
                index * 2 + 1,
                buildUri(
                    "pigeon8015babca6d485a2",
                    it
                )
            )
        }
    }.requireNoNulls()

    /**
     * Pairs split on "&", and a later duplicate key overwrites an earlier one. A pair with no "="
     * is kept as a key with an empty value. A null query
     * gives an empty map.
     */
    fun parseQuery(query: String?): MutableMap<String, String> {
        return hashMapOf<String, String>().apply {
            try {
                // Trailing empty segments are dropped, so "a=1&" yields one pair. Only the first
                // "=" splits a pair, so "k=v=w" maps k to "v=w". A decode error ends parsing
                // silently and keeps the pairs already stored.
                query?.split("&".toRegex())
                    ?.dropLastWhile { it.isEmpty() }
                    ?.forEach {
                        val index = it.indexOf("=")
                        if (index < 0) {
                            put(URLDecoder.decode(it, "UTF-8"), "")
                            return@forEach
                        }
                        put(
                            URLDecoder.decode(it.substring(0, index), "UTF-8"),
                            URLDecoder.decode(it.substring(index + 1), "UTF-8")
                        )
                    }
            } catch (e: Exception) {
            }
        }
    }

    // encoded: read the raw encoded query and keep the values undecoded
    @JvmStatic
    fun parseBundle(uri: Uri?, encoded: Boolean = false) = Bundle().apply {
        // A null URI gives an empty Bundle.
        if (uri == null) return@apply
        parseQuery(if (encoded) uri.encodedQuery else uri.encodedQuery).forEach {
            if (encoded) {
                putString(it.key, it.value)
            } else {
                try {
                    putString(it.key, it.value)
                } catch (e: UnsupportedEncodingException) {
                    Logger2.error("UriHelper")
                    Logger2.throwable(e, "")
                    putString(it.key, it.value)
                }
            }
        }
    }
}
