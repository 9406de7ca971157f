/*
 * Kotlin receiver form of StringUtils.formatPrice, which groups thousands and drops trailing
 * zeros.
 */
package com.elmedor.android.common.util

fun String.formatPrice(): String = StringUtils.formatPrice(this)
