/*
 * Wraps a nullable String callback as a function; a null callback does nothing.
 */
package com.elmedor.pigeon.module.live.outroom.ui

/**
 * 将选中的值转发给可空的回调
 */
class StringCallbackForwarder(private val callback: ((String) -> Unit)?) : (String) -> Unit {

    override fun invoke(value: String) {
        callback?.invoke(value)
    }
}
