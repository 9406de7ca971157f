package com.elmedor.android.common.helper

/**
 * Callbacks that outlive one screen (picked-image results, account events) wait here until the
 * code that delivers to them looks them up.
 */
object CallbackRegistry {

    @JvmStatic
    val callbacks: MutableList<Any> = ArrayList()

    @JvmStatic
    val count: Int
        get() = callbacks.size

    @JvmStatic
    fun register(callback: Any?) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback)
    }

    @JvmStatic
    fun unregister(callback: Any?) {
        callbacks.remove(callback)
    }

    @JvmStatic
    fun remove(callback: Any?) = unregister(callback)
}
