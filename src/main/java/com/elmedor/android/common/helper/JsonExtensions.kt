/*
 * Serializes any object with JsonHelper's shared Gson.
 */
package com.elmedor.android.common.helper

fun Any.toJson(): String = JsonHelper.toJson(this)
