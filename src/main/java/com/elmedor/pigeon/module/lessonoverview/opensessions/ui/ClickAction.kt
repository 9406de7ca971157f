/*
 * Adapts an ItemActionListener into a no-argument function that calls onActionClicked.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

class ClickAction(private val listener: ItemActionListener) : () -> Unit {
    override fun invoke() {
        listener.onActionClicked()
    }
}
