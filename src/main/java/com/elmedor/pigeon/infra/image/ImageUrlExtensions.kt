/*
 * Kotlin entry points that forward each call to the matching static method of ImageExtensions, so
 * Kotlin callers get receivers and default arguments; nothing is computed here, and every result
 * comes straight from ImageExtensions.
 */
@file:JvmName("ImageUrlExtensions")

package com.elmedor.pigeon.infra.image

import android.widget.ImageView
import coil.request.Disposable
import coil.request.ImageRequest

// Kotlin forms of the ImageExtensions members (receivers and defaults), for Kotlin callers.

fun String.toOssUrl(width: Int = 0, height: Int = 0): String = ImageExtensions.toOssUrl(this, width, height)

/**
 * On the JVM this receiver form has the same parameter types as the top-level url overload below
 * (String, int, int), so it needs its own JvmName to avoid a clash.
 */
@JvmName("toOssUrlOrDefaultOf")
fun String.toOssUrlOrDefault(width: Int = 0, height: Int = 0): String =
    ImageExtensions.toOssUrlOrDefault(this, width, height)

fun toOssUrlOrDefault(url: String, width: Int = 0, height: Int = 0): String =
    ImageExtensions.toOssUrlOrDefault(url, width, height)

fun String.toImageUrl(size: Int = 220): String = ImageExtensions.toImageUrl(this, size)

fun ImageView.loadImage(url: String?, defaultResId: Int): Disposable =
    ImageExtensions.loadImage(this, url, defaultResId)

/**
 * Returns the same builder so calls can chain, whatever ImageExtensions.setPlaceholderRes itself
 * returns.
 */
fun ImageRequest.Builder.setPlaceholderRes(drawableResId: Int): ImageRequest.Builder {
    ImageExtensions.setPlaceholderRes(this, drawableResId)
    return this
}

fun ImageRequest.Builder.putOptionalImageExtra(key: String?, value: String? = null): ImageRequest.Builder =
    ImageExtensions.putOptionalImageExtra(this, key, value, 0)

fun putImageExtra(builder: ImageRequest.Builder, key: String?, value: String?): ImageRequest.Builder =
    ImageExtensions.putImageExtra(builder, key, value)
