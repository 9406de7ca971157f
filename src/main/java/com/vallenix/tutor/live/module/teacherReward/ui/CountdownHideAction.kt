/*
 * Wraps a CountdownViewHolder as a no-argument function that hides its views when invoked.
 */
package com.vallenix.tutor.live.module.teacherReward.ui

internal class CountdownHideAction(private val holder: CountdownViewHolder)
    : () -> Unit {
    override fun invoke() {
        holder.hide()
    }
}
