package com.elmedor.android.common.util

/**
 * Shared instances by type. This app puts none in, so every type gives null and a caller keeps
 * what is handed to it later (the room screens hand their engine controllers on).
 */
object InstanceProvider {
    @JvmStatic
    fun <T> provide(type: Class<T>): T? = null
}
