/*
 * Adapts a one-argument Boolean callback into a two-argument one, always passing true first.
 */
package com.elmedor.pigeon.module.live.outroom.helper

class BooleanCallbackAdapter(private val callback: ((Boolean, Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(openHWDialog: Boolean) {
        callback?.invoke(true, openHWDialog)
    }
}
