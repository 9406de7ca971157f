/*
 * Kotlin shortcuts that forward resource lookups and toasts to ResourceUtils and ToastUtils.
 */
package com.elmedor.android.common.util

import android.graphics.drawable.Drawable

fun getString(resId: Int, vararg formatArgs: Any?): String = ResourceUtils.getString(resId, *formatArgs)

fun getDrawable(resId: Int): Drawable? = ResourceUtils.getDrawable(resId)

fun showToast(resId: Int) = ToastUtils.show(resId)

/**
 * Without this JVM name, both showToast functions would clash as static methods taking one int.
 */
@JvmName("showToastOf")
fun Int.showToast() = ToastUtils.show(this)

fun Int.toDrawable(): Drawable? = ResourceUtils.getDrawable(this)
