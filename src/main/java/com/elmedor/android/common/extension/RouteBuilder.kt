package com.elmedor.android.common.extension

import android.net.Uri
import android.os.Bundle

/**
 * Builds the app's route URIs: a path such as "pigeon/user/account" becomes native://pigeon/user/account,
 * which UriRouterRegistry resolves. A string that already has a scheme is kept as it is.
 */
object RouteBuilder {

    const val SCHEME = "native"

    /** Extra of the route options that carries the request code of a route started for a result. */
    const val REQUEST_CODE = "com.elmedor.android.common.router.REQUEST_CODE"

    @JvmStatic
    fun toUrl(path: String): String = if (path.substringBefore('?').contains("://")) path else "$SCHEME://$path"

    @JvmStatic
    fun fullRoute(path: String): String = toUrl(path)

    @JvmStatic
    fun resolvePath(path: String): String = toUrl(path)

    @JvmStatic
    fun toUri(path: String): Uri = Uri.parse(toUrl(path))

    @JvmStatic
    fun build(path: String): Uri = toUri(path)

    @JvmStatic
    fun fromUrl(url: String): Uri = Uri.parse(url)

    @JvmStatic
    fun withRequestCode(requestCode: Int): Bundle = routeOptionsOf(requestCode)
}

/** Route options asking for a result under [requestCode] (-1: no result). */
fun routeOptionsOf(requestCode: Int): Bundle = Bundle().apply { putInt(RouteBuilder.REQUEST_CODE, requestCode) }

fun String.toRouterUri(): Uri = RouteBuilder.toUri(this)

fun String.toRouteUri(): Uri = RouteBuilder.toUri(this)
