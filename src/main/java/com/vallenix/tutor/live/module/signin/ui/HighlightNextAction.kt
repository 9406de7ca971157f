/*
 * Looks at the item after selectedPosition and tells onToggle whether it exists. If it does, that
 * item is redrawn with payload 1.
 */
package com.vallenix.tutor.live.module.signin.ui

class HighlightNextAction(private val adapter: BcSignInAdapter) : () -> Unit {
    override fun invoke() {
        val nextItem = adapter.items.getOrNull(adapter.selectedPosition + 1)
        adapter.onToggle(nextItem != null)
        nextItem?.let { adapter.notifyItemChanged(adapter.selectedPosition + 1, 1) }
    }
}
